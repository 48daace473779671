/*
 * Works out when the app moves between foreground and background by counting started activities
 * through Application lifecycle callbacks, and tells registered listeners. initialize must run
 * first: it resets the shared static collections and the count, then registers the single
 * callbacks object. Before that, addListener, removeListener and addIgnoredClassName do nothing. A
 * start that takes the count from zero to one fires onFront at once. A stop instead schedules a
 * check 500 ms later that fires onBack only if the count is still zero, so moving quickly between
 * activities does not look like leaving the app. isAppInForeground is separate: it asks
 * ActivityManager for process importance and ignores the counter.
 */
package com.telnevio.liveaddons.core.utils;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.zenvivo.android.b2c.privacy.plugin.sdk.PrivacyProxy;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * @brief 判断app进程是否处于前后台
 *
 * 可满足大部分情况判断，会存在一些极端情况activity启动和结束顺序混乱的情况需后续有问题再解决
 */
public class AppFrontBackHelper {

    private static final String TAG = "AppFrontBackHelper";

    private AppFrontBackHelper() {
    }

    /**
     * 前后台监听回调类
     */
    public interface AppFrontBackListener {

        /**
         * APP切换回家
         *
         * @param activityClass
         */
        void onFront(Activity activityClass);

        /**
         * APP切换走
         *
         * @param activityClass
         */
        void onBack(Activity activityClass);

    }

    /**
     * Set by initialize and never cleared in this class, so a second initialize call does nothing.
     */
    private static boolean initialized;
    /**
     * Notified in registration order; null entries are skipped when events are sent.
     */
    private static List<AppFrontBackListener> listeners = new ArrayList<AppFrontBackListener>();
    /**
     * Keyed by activity instance, so two live instances of the same activity class are each
     * decremented on stop.
     */
    private static Map<String, String> startedActivityNames = new HashMap();
    /**
     * Exact names from Class.getName whose starts and stops are left out of the count entirely.
     */
    private static List<String> ignoredClassNames = new ArrayList();

    /**
     * 添加忽略计数的类名
     *
     * @param className
     */
    public static void addIgnoredClassName(String className) {
        // Configuration is rejected before initialize because initialize clears the ignored list
        // and would wipe it anyway.
        if (!initialized) {
            Logger.e(TAG, "--> register() initialize first !");
            return;
        }
        if (TextUtils.isEmpty(className)) {
            Logger.e(TAG, "--> addRemoveStatisticsClassName() className is null !");
            return;
        }
        if (!ignoredClassNames.contains(className)) {
            ignoredClassNames.add(className);
        }
    }

    /**
     * Moves the activity's whole task to the front, with MOVE_TASK_WITH_HOME putting the home
     * activity behind it. moveTaskToFront requires the REORDER_TASKS permission.
     */
    public static void bringToFront(Activity activity) {
        ActivityManager activityManager = (ActivityManager) activity.getSystemService(Context.ACTIVITY_SERVICE);
        activityManager.moveTaskToFront(activity.getTaskId(), ActivityManager.MOVE_TASK_WITH_HOME);
    }

    public static void clearListeners() {
        if (listeners != null) {
            listeners.clear();
        }
    }

    /**
     * The one callbacks object shared by all initialize calls. Its startCount is the number of
     * counted activities between start and stop. Its handler is built with the no-argument Handler
     * constructor when this class is loaded, so it binds to that thread's Looper.
     */
    private static ActivityCountCallbacks lifecycleCallbacks = new ActivityCountCallbacks() {

        @Override
        public void onActivityStarted(Activity activity) {

            String activityClassName = activity.getClass().getName();
            if (ignoredClassNames.contains(activityClassName)) {
                Logger.d(TAG, "--> onActivityStarted remove Statistics activityClassName:" + activityClassName);
                return;
            }
            startCount += 1;
            startedActivityNames.put(activityClassName + "@" + System.identityHashCode(activity), activityClassName);

            if (handler != null) {
                // Cancels any pending background check, so a stop followed by another start within
                // 500 ms never reports onBack.
                handler.removeCallbacksAndMessages(null);
            }

            Logger.d(TAG, "ActivityLifecycleCallbacks onActivityStarted activityClassName=" + activityClassName + ",activityStartCount=" + startCount);

            //判断应用进程状态
            if (startCount == 1) {
                for (AppFrontBackListener listener : listeners) {
                    if (listener == null) {
                        continue;
                    }
                    listener.onFront(activity);
                }
            }
        }

        @Override
        public void onActivityStopped(Activity activity) {
            String activityClassName = activity.getClass().getName();
            if (ignoredClassNames.contains(activityClassName)) {
                Logger.d(TAG, "--> onActivityStopped remove Statistics activityClassName:" + activityClassName);
                return;
            }

            String activityKey = activityClassName + "@" + System.identityHashCode(activity);
            // Only instances whose start was counted are decremented. An activity started before
            // initialize is logged here and skipped, which keeps the count from dropping below its
            // true value.
            if (startedActivityNames.containsKey(activityKey)) {
                startedActivityNames.remove(activityKey);
                startCount -= 1;
                if (handler != null) {
                    // Replaces any earlier pending check, so only the latest stop schedules
                    // onBack. The stopped activity travels as msg.obj and is handed to the
                    // listeners.
                    handler.removeCallbacksAndMessages(null);
                    Message msg = handler.obtainMessage();
                    msg.what = MSG_DISPATCH_BACK;
                    msg.obj = activity;
                    handler.sendMessageDelayed(msg, 500); // 500毫秒延迟，避免竞态条件导致onBack误触发
                }
                Logger.d(TAG, "ActivityLifecycleCallbacks onActivityStopped activityClassName=" + activityClassName + ",activityStartCount=" + startCount);
            } else {
                Logger.w(TAG, "--> onActivityStopped not counted in statistics ! activityClassName:" + activityClassName);
            }
        }

        @Override
        public void onActivityCreated(Activity activity, Bundle bundle) {
        }

        @Override
        public void onActivityDestroyed(Activity activity) {
        }

        @Override
        public void onActivityPaused(Activity activity) {
        }

        @Override
        public void onActivityResumed(Activity activity) {
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
        }

        private Handler handler = new Handler() {
            @Override
            public void handleMessage(@NonNull Message msg) {
                super.handleMessage(msg);
                if (msg.what == MSG_DISPATCH_BACK && msg.obj != null && msg.obj instanceof Activity) {
                    Activity act = (Activity) msg.obj;
                    dispatchBack(act);
                }
            }
        };

        // Re-reads the count when the message arrives. A start during the delay has either removed
        // this message or raised the count, so onBack fires only when no counted activity remains
        // started.
        private void dispatchBack(Activity activity) {
            if (startCount == 0) {
                for (AppFrontBackListener listener : listeners) {
                    if (listener == null) {
                        continue;
                    }
                    listener.onBack(activity);
                }
            }
        }

        private static final int MSG_DISPATCH_BACK = 1;

    };

    /**
     * 初始化
     *
     * @param application
     */
    public static void initialize(Application application) {
        if (application == null) {
            Logger.e(TAG, "--> initialize() application is null !");
            return;
        }

        if (!initialized) {
            listeners.clear();
            startedActivityNames.clear();
            ignoredClassNames.clear();
            // Unregistering first makes sure the same callbacks object is never registered twice
            // on the application.
            application.unregisterActivityLifecycleCallbacks(lifecycleCallbacks);
            // The count starts from zero, so activities already started before this call are not
            // counted.
            lifecycleCallbacks.resetCount();
            application.registerActivityLifecycleCallbacks(lifecycleCallbacks);
            initialized = true;
        }
    }

    /**
     * 判断APP是否处于前台
     *
     * @param context
     * @return
     */
    public static boolean isAppInForeground(Context context) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (am == null) {
            return false;
        }
        // Returns a list of application processes that are running on the device.
        List<ActivityManager.RunningAppProcessInfo> appProcesses = PrivacyProxy.getRunningAppProcesses(am);
        if (appProcesses == null || appProcesses.size() == 0) {
            return false;
        }
        for (ActivityManager.RunningAppProcessInfo appProcess : appProcesses) {
            // Compares the process name with the package name, so only a process named exactly
            // after the package is recognised as the app.
            if (appProcess.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND
                    && appProcess.processName.equals(context.getPackageName())) {
                return true;
            }
        }
        return false;
    }

    /**
     * 注册前后台监听器
     *
     * @param listener
     */
    public static void addListener(AppFrontBackListener listener) {
        if (!initialized) {
            Logger.e(TAG, "--> register() initialize first !");
            return;
        }
        // A listener equal to one already registered is not added again.
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    /**
     * 解绑前后台监听器
     *
     * @param listener
     */
    public static void removeListener(AppFrontBackListener listener) {
        if (!initialized) {
            Logger.e(TAG, "--> register() initialize first !");
            return;
        }
        listeners.remove(listener);
    }

    /**
     * Activity计数器
     */
    public abstract static class ActivityCountCallbacks implements Application.ActivityLifecycleCallbacks {

        /**
         * Raised on each counted start and lowered on each counted stop; resetCount sets it back
         * to zero.
         */
        public int startCount = 0;

        public void resetCount() {
            this.startCount = 0;
        }

    }

}
