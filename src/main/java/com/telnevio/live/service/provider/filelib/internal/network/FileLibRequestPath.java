/*
 * Holds the server path used for the shared-file list request.
 */
package com.telnevio.live.service.provider.filelib.internal.network;

public class FileLibRequestPath {
    // 文件相关
    public static final String ACTION_GET_SHARE_FILE_LIST = "/zhibo-file-server/file/get-sharefile-list";
}
