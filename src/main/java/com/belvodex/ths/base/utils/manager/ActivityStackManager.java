/*
 * Tracks activities in a static stack so they can be finished singly, by class, or all together.
 * Finishing through this class also removes them from the stack. exitApp finishes everything,
 * kills background processes for the package and exits the VM.
 */
package com.belvodex.ths.base.utils.manager;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;

import com.belvodex.ths.base.BaseApplication;
import com.belvodex.ths.base.utils.LogUtils;

import java.util.ArrayList;
import java.util.Stack;

/**
 * Activity栈管理器
 */
public class ActivityStackManager {

    /**
     * Created lazily by push, so every other method throws NullPointerException if called before
     * the first push.
     */
    protected static Stack<Activity> activityStack;
    private static ActivityStackManager instance;


    public static ActivityStackManager getInstance() {
        if (instance == null) {
            instance = new ActivityStackManager();
        }
        return instance;
    }

    public void push(Activity activity) {
        if (activityStack == null) {
            activityStack = new Stack<Activity>();
        }
        activityStack.add(activity);
    }

    /**
     * 退出应用程序
     */
    public void exitApp() {
        try {
            finishAllActivities();
            ActivityManager activityMgr = (ActivityManager) BaseApplication
                    .getApplication().getSystemService(Context.ACTIVITY_SERVICE);
            activityMgr.killBackgroundProcesses(BaseApplication
                    .getApplication().getPackageName());
            System.exit(0);
        } catch (Exception e) {
            LogUtils.printStackTrace(e);
        }

    }

    public Activity currentActivity() {
        // lastElement throws NoSuchElementException when the stack is empty.
        return activityStack.lastElement();
    }

    /**
     * 关闭当前Activity
     */
    public void finishCurrentActivity() {
        Activity activity = activityStack.lastElement();
        finishActivity(activity);
    }

    /**
     * 关闭activity
     */
    public void finishActivity(Activity activity) {
        if (activity != null) {
            activityStack.remove(activity);
            activity.finish();
        }
    }

    /**
     * 关闭指定class的所有Activity
     */
    public void finishActivitiesByClass(Class<?> cls) {
        // iterate over a copy, finishActivity removes from the stack
        for (Activity activity : new ArrayList<>(activityStack)) {
            // Exact class match only; instances of subclasses are left open.
            if (activity.getClass().equals(cls)) {
                finishActivity(activity);
            }
        }
    }

    /**
     * 关闭所有Activity
     */
    public void finishAllActivities() {
        // Finishes in push order without removing, so the index loop stays valid. The single clear
        // afterwards empties the stack.
        for (int i = 0; i < activityStack.size(); i++) {
            if (null != activityStack.get(i)) {
                activityStack.get(i).finish();
            }
        }
        activityStack.clear();
    }

}
