/*
 * Builds the POST request for one page of a room's shared files and hands it to
 * FileLibRequestExecutor, expecting an HXLFileListPage payload.
 */
package com.telnevio.live.service.provider.filelib.internal.network;

import com.telnevio.live.service.provider.filelib.internal.model.HXLFileListPage;
import com.telnevio.liveaddons.http.request.HttpRequest;
import com.telnevio.liveaddons.http.request.RequestMethod;

import callback.ResultCallback;

public class FileLibRequest {
    public static class GetFileListParams {
        public String roomId;
        public int pageNumber;
        public int pageSize;
    }

    public static void getFileList(GetFileListParams params, ResultCallback<HXLFileListPage> cb) {
        HttpRequest request = new HttpRequest(FileLibRequestPath.ACTION_GET_SHARE_FILE_LIST, RequestMethod.POST);
        // Field names are mapped to the server's keys: roomId becomes liveRoomId and pageNumber
        // becomes pageNum.
        request.addParam("liveRoomId", params.roomId);
        request.addParam("pageNum", params.pageNumber);
        request.addParam("pageSize", params.pageSize);

        FileLibRequestExecutor.execute(request, HXLFileListPage.class, cb);
    }
}
