/*
 * Defines the callbacks a download reports to: an error with an int code, completion, stopping,
 * and byte progress. It also has a nested holder that turns those codes into user-facing messages.
 * An implementer gets error codes from DownloadErrors and can pass them to getErrorMessage to pick
 * the text to show.
 */
package com.belvodex.ths.update;

/**
* download process listener
*/
public interface DownloadListener {

    /**
     * error type
     */
    class DownloadErrors {
        /**
         * Error codes run from 0 to 8 and travel as plain ints, so nothing stops a caller from
         * sending a value outside this range.
         */
        public static final int ERROR_NONE = 0;
        public static final int ERROR_STARTED = 1;
        public static final int ERROR_PAUSED = 2;
        public static final int ERROR_CANCELLED = 3;
        public static final int ERROR_FILE_IO = 4;
        public static final int ERROR_NETWORK_DISCONNECTED = 5;
        public static final int ERROR_RESOURCE = 6;
        public static final int ERROR_RETRY_LATER = 7;
        public static final int ERROR_UNKNOWN = 8;

        public static final String MSG_RETRY_LATER = "\u4e0b\u8f7d\u5931\u8d25\uff0c\u8bf7\u7a0d\u540e\u91cd\u8bd5";
        public static final String MSG_NETWORK_DISCONNECTED = "\u7f51\u7edc\u65ad\u5f00\uff0c\u7a0d\u540e\u7ee7\u7eed\u4e0b\u8f7d";
        public static final String MSG_RESOURCE_ERROR = "\u4e0b\u8f7d\u5931\u8d25\uff0c\u8bf7\u6c42\u8d44\u6e90\u51fa\u9519";
        public static final String MSG_FILE_ERROR = "\u4e0b\u8f7d\u5931\u8d25\uff0c\u6587\u4ef6\u64cd\u4f5c\u5931\u8d25";
        public static final String MSG_LENGTH_FAILED = "\u83b7\u53d6\u7f51\u7edc\u6587\u4ef6\u957f\u5ea6\u5931\u8d25";

        /**
         * Only file, network and resource failures get their own message. Every other code,
         * including values outside 0 to 8, falls through to the retry-later text; for example, 7
         * and 42 both return MSG_RETRY_LATER.
         */
        public static String getErrorMessage(int code) {
            switch (code) {
                case ERROR_FILE_IO:
                    return MSG_FILE_ERROR;
                case ERROR_NETWORK_DISCONNECTED:
                    return MSG_NETWORK_DISCONNECTED;
                case ERROR_RESOURCE:
                    return MSG_RESOURCE_ERROR;
                case ERROR_NONE:
                case ERROR_STARTED:
                case ERROR_PAUSED:
                case ERROR_CANCELLED:
                case ERROR_RETRY_LATER:
                case ERROR_UNKNOWN:
                default:
                    return MSG_RETRY_LATER;
            }
        }
    }

    /**
     * download error
     */
    void onNotifyDownLoadError(int code, SiteInfoBean siteInfoBean);

    /**
     * download finished
     */
    void onNotifyFinish(SiteInfoBean siteInfoBean);

    /**
     * download stopped
     */
    void onNotifyStoped(boolean isCallback);

    /**
     * download progress bar
     */
    void onNotifyProgress(String realUrl, boolean finished, long curPosition, long endPosition);
}
