/*
 * Resolves connection errors that need user action. onCreate registers the object with HxPush as
 * an error handler, and onDestory removes it. process stores an activity and, for results from the
 * HMS platform, posts a resolveError call on GlobalHandler with request code 1000. The host
 * activity must forward onActivityResult. A RESULT_OK with an inner code of 0 calls
 * HxPush.start().
 */
package com.evtanix.push.hw.resolve;

import android.app.Activity;
import android.content.Intent;

import com.evtanix.push.core.HxPush;
import com.evtanix.push.core.base.PushResult;
import com.evtanix.push.core.utils.GlobalHandler;
import com.evtanix.push.core.utils.Log4Lib;
import com.evtanix.push.core.utils.Utils;
import com.huawei.hms.api.HuaweiApiAvailability;

/**
 * 鉴权升级
 */
public class HwResolveErrorImp implements com.evtanix.push.core.action.Error, HwResolveError {

    /**
     * 解决错误的Request code
     */
    public static final int REQUEST_HMS_RESOLVE_ERROR = 1000;

    /**
     * activity的持有
     */
    private Activity activity;

    /**
     * 鉴权升级的回调 ，根据Resultcode进行判断
     **/
    @Override
    public boolean onActivityResult(int requestCode, int resultCode, Intent data) {

        // Returns true only when the request code matches, the result is RESULT_OK and the inner
        // code is 0.
        boolean result = false;
        if (requestCode == REQUEST_HMS_RESOLVE_ERROR) {
            if (resultCode == Activity.RESULT_OK) {
                // A missing extra defaults to 0, so it is treated as success.
                int resultCode_in = data.getIntExtra("intent.extra.RESULT", 0);
                if (resultCode_in == 0) {
                    // 成功
                    Log4Lib.i("错误成功解决");
                    HxPush.start();
                    result = true;
                } else if (resultCode_in == 13) {
                    // 鉴权升级被取消
                    Log4Lib.i("解决错误过程被用户取消");
                } else if (resultCode_in == 8) {
                    // 发生内部错误，重试可以解决
                    Log4Lib.i("发生内部错误，重试可以解决");
                } else {
                    // 未知返回码
                    Log4Lib.i("未知返回码");
                }
            } else {
                Log4Lib.i("调用解决方案发生错误");
            }
        }
        return result;
    }

    @Override
    public void onCreate() {
        HxPush.addProcessError(this);
    }

    @Override
    public void onDestory() {
        HxPush.removeProcessError(this);
    }


    @Override
    public boolean process(PushResult pushResult, Activity activity) {
        // The activity is kept for later calls. The one-argument process relies on an activity
        // stored here earlier.
        this.activity = activity;
        return process(pushResult);
    }

    /**
     * 执行鉴权
     *
     * @param pushResult 报错码
     */
    @Override
    public boolean process(PushResult pushResult) {
        if (Utils.PLATFORM_HMS.equals(pushResult.fromPlatform())) {

            // Without a stored activity, nothing can be shown, so the result is reported as
            // unhandled.
            if (null == activity) {
                return false;
            }
            // Posted through GlobalHandler rather than called inline. The long result code is
            // narrowed to int for resolveError.
            GlobalHandler.post(() -> {
                // resultCode是解决错误的返回码，REQUEST_HMS_RESOLVE_ERROR是请求码
                HuaweiApiAvailability.getInstance().resolveError(activity, (int) pushResult.getResultCode(), REQUEST_HMS_RESOLVE_ERROR);
            });
            // True means a resolution was scheduled, not that the error is already resolved.
            return true;
        } else {
            return false;
        }

    }


}
