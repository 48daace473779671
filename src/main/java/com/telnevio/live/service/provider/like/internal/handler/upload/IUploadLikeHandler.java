/*
 * Contract for sending a viewer's likes to the server. initialize stores user and room details,
 * uploadLikeCount records new likes and release stops pending work. UploadParams carries one batch
 * sent to the server, and InitParams holds the fixed user and room details.
 */
package com.telnevio.live.service.provider.like.internal.handler.upload;

import android.content.Context;

import com.telnevio.live.service.base.sdk.enumerate.HXLRoomType;
import com.telnevio.live.service.provider.like.internal.handler.observe.IObserveLikeHandler;

public interface IUploadLikeHandler {

    void initialize(Context context, InitParams params);

    void release();

    void setObserveLikeHandler(IObserveLikeHandler handler);

    void uploadLikeCount(int addLikes);

    class UploadParams {
        public String userId;

        public String username;

        public String roomId;

        public int addLikes;

        public HXLRoomType roomType;
    }

    class InitParams {
        public String userId;

        public String username;

        public String roomId;

        public HXLRoomType roomType;
    }

}
