package share;

/**
 * 分享回调
 */
public interface ShareCallback {

    /**
     * 分享开始
     */
    void onShareStarted();

    /**
     * 分享失败
     */
    void onShareError(String error);
}
