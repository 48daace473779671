/*
 * Listener told the new file count when the number of files changes.
 */
package com.telnevio.live.service.provider.filelib.callback;

public interface HXLFileLibServiceCallback {

    /** 文件数量改变 **/
    void onFileNumberChanged(int count);
}
