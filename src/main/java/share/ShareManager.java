/*
 * Keeps a ShareParams and a ShareCallback set in advance and hands them to ShareHelper on each
 * share call. Nothing is checked here: with no callback the helper does nothing, and with no
 * params it reports an error.
 */
package share;

import android.app.Activity;

/**
 * 分享管理类
 */
public class ShareManager {

    private ShareParams params;
    private ShareCallback callback;

    public void setCallback(ShareCallback callback) {
        this.callback = callback;
    }

    public void setParams(ShareParams params) {
        this.params = params;
    }

    /**
     * 分享
     *
     * @param activity activity
     */
    public void share(Activity activity) {
        ShareHelper.share(activity, params, callback);
    }

    /**
     * 分享到平台
     *
     * @param activity activity
     * @param platform 平台
     */
    public void shareToPlatform(Activity activity, int platform) {
        ShareHelper.shareToPlatform(activity, params, callback, platform);
    }
}
