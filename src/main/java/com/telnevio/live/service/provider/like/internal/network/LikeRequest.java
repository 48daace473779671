/*
 * Builds the POST that reports a viewer's new likes for a room, with os fixed to "android", and
 * hands it to RequestExecutor with a String response type.
 */
package com.telnevio.live.service.provider.like.internal.network;

import com.telnevio.live.service.provider.like.internal.handler.upload.IUploadLikeHandler;
import com.telnevio.liveaddons.http.request.HttpRequest;
import com.telnevio.liveaddons.http.request.RequestMethod;

import callback.ResultCallback;

public class LikeRequest {

    /** 上传观众点赞信息 */
    public static void uploadLikesInfo(IUploadLikeHandler.UploadParams params, final ResultCallback callback) {
        HttpRequest request = new HttpRequest(LikeRequestPath.ACTION_UPLOAD_LIKES_INFO, RequestMethod.POST);
        request.addParam("roomId", params.roomId);
        request.addParam("userId", params.userId);
        request.addParam("os", "android");
        request.addParam("nickname", params.username);
        // addLikes is left out when it is zero or less, while room, user, nickname and room type
        // are sent in every request.
        if (params.addLikes > 0) {
            request.addIntParam("addLikes", params.addLikes);
        }
        request.addIntParam("roomType", params.roomType.getValue());
        RequestExecutor.execute(request, String.class, callback);
    }
}
