/*
 * Carries one file download's URL, save path, byte counts and state, and converts integer state
 * codes to HXLFileDownloadState.
 */
package com.telnevio.live.service.provider.filelib;

import com.telnevio.live.service.provider.filelib.enumerate.HXLFileDownloadState;

public class HXLDownloadInfo {

    /** 文件地址 **/
    public String fileUrl;
    /** 保存路径 **/
    public String filePath;
    /** 已下载字节数 **/
    public long downloadBytes;
    /** 总字节数 **/
    public long totalBytes;
    /** 下载状态 **/
    public HXLFileDownloadState downloadState;

    /**
     * Compares the code with each state's getValue in turn and returns the first match; a code
     * matching none of the seven states falls back to STATE_INIT rather than null.
     */
    public static HXLFileDownloadState getFileDownloadStateByValue(int value) {
        HXLFileDownloadState state = HXLFileDownloadState.STATE_INIT;
        if (value == HXLFileDownloadState.STATE_INIT.getValue()) {
            state = HXLFileDownloadState.STATE_INIT;
        } else if (value == HXLFileDownloadState.STATE_PENDING.getValue()) {
            state = HXLFileDownloadState.STATE_PENDING;
        } else if (value == HXLFileDownloadState.STATE_START.getValue()) {
            state = HXLFileDownloadState.STATE_START;
        } else if (value == HXLFileDownloadState.STATE_PROGRESS.getValue()) {
            state = HXLFileDownloadState.STATE_PROGRESS;
        } else if (value == HXLFileDownloadState.STATE_STOP.getValue()) {
            state = HXLFileDownloadState.STATE_STOP;
        } else if (value == HXLFileDownloadState.STATE_COMPLETE.getValue()) {
            state = HXLFileDownloadState.STATE_COMPLETE;
        } else if (value == HXLFileDownloadState.STATE_ERROR.getValue()) {
            state = HXLFileDownloadState.STATE_ERROR;
        }
        return state;
    }

    @Override
    public String toString() {
        // Renders every field for logging; a null URL or path appears as null inside the quotes.
        return "HXLDownloadInfo{" +
                "fileUrl='" + fileUrl + '\'' +
                ", filePath='" + filePath + '\'' +
                ", downloadBytes=" + downloadBytes +
                ", totalBytes=" + totalBytes +
                ", downloadState=" + downloadState +
                '}';
    }
}
