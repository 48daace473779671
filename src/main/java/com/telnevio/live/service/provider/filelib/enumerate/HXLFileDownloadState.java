package com.telnevio.live.service.provider.filelib.enumerate;

/**
 * Download states of HXLFileLibService.<br>
 * 文件下载状态
 *
 */
public enum HXLFileDownloadState {
    /**
     * Default<br>
     * 默认
     */
    STATE_INIT(0),

    /**
     * Pending<br>
     * 下载队列中
     */
    STATE_PENDING(1),

    /**
     * Start download<br>
     * 开始下载
     */
    STATE_START(2),

    /**
     * Downloading<br>
     * 正在下载
     */
    STATE_PROGRESS(3),

    /**
     * Stop download<br>
     * 停止下载
     */
    STATE_STOP(4),

    /**
     * Complete<br>
     * 下载完成
     */
    STATE_COMPLETE(5),

    /**
     * Error<br>
     * 下载出错
     */
    STATE_ERROR(6);

    /**
     * Numeric code of the state, fixed per constant (0 to 6 in declaration order); code that
     * stores or compares states by number depends on these values staying put.
     */
    private int value;

    HXLFileDownloadState(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
