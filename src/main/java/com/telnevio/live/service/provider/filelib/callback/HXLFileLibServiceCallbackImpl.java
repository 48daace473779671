/*
 * No-op implementation, so a subclass overrides only the method it needs.
 */
package com.telnevio.live.service.provider.filelib.callback;

public class HXLFileLibServiceCallbackImpl implements HXLFileLibServiceCallback {

    /** 文件数量改变 **/
    @Override
    public void onFileNumberChanged(int count) {

    }
}
