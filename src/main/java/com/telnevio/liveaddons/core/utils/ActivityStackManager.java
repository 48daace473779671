/*
 * Keeps a stack of activity instances in the order they were added, for asking about the topmost
 * one and for finishing activities in bulk. Entries enter through addActivity and leave through
 * removeActivity. Of the finishing methods, only finishAll also clears the stack; the others call
 * finish() and leave the entries in place until removeActivity runs. destroyInstance finishes
 * everything and nulls the stack, so every query guards against a null stack.
 */
package com.telnevio.liveaddons.core.utils;

import android.app.Activity;

import java.util.List;
import java.util.Stack;

public class ActivityStackManager {

    private static final String TAG = "ActivityMgr";

    private static ActivityStackManager instance;

    /**
     * Index 0 holds the oldest activity, and peek returns the one pushed most recently.
     */
    private Stack<Activity> activityStack = new Stack<Activity>();

    private ActivityStackManager() {
    }

    /**
     * Creates the instance lazily on the first call; after destroyInstance the next call builds a
     * fresh one.
     */
    public static ActivityStackManager getInstance() {
        if (instance == null) {
            instance = new ActivityStackManager();
        }
        return instance;
    }

    /**
     * Finishes every activity before dropping the stack. Once the stack is null, addActivity on
     * this object ignores new activities, so destroyInstance also discards the instance.
     */
    private void clearStack() {
        finishAll();
        if (activityStack != null) {
            activityStack.clear();
            activityStack = null;
        }
    }

    public static void destroyInstance() {
        if (instance != null) {
            instance.clearStack();
            instance = null;
        }
    }

    /**
     * Compares by reference against the most recently pushed entry, even if that activity is
     * already finishing.
     */
    public boolean isTopActivity(Activity activity) {
        if (activityStack == null || activityStack.size() == 0) {
            return false;
        }

        if (activityStack.peek() == activity) {
            return true;
        }

        return false;
    }

    public boolean isTopClass(Class<?> cls) {
        if (activityStack == null || activityStack.size() == 0) {
            return false;
        }

        if (activityStack.peek().getClass() == cls) {
            return true;
        }

        return false;
    }

    /**
     * Unlike containsClass, this skips activities that are finishing. The class must match
     * exactly, so subclasses do not count.
     */
    public boolean hasActivityOfClass(Class<?> cls) {
        if (activityStack == null || activityStack.size() == 0) {
            return false;
        }
        int size = activityStack.size();
        Activity activity;
        for (int i = 0; i < size; i++) {
            activity = activityStack.get(i);
            if (activity.getClass() == cls && !activity.isFinishing()) {
                return true;
            }
        }

        return false;
    }

    /**
     * Calls finish() on each exact-class match but leaves it in the stack until removeActivity
     * runs.
     */
    public void finishActivitiesOfClass(Class<?> cls) {
        if (activityStack == null || activityStack.size() == 0) {
            return;
        }
        int size = activityStack.size();
        Activity activity;
        for (int i = 0; i < size; i++) {
            activity = activityStack.get(i);
            if (activity.getClass() == cls) {
                activity.finish();
            }
        }
    }

    public void finishAll() {
        if (activityStack == null || activityStack.size() == 0) {
            return;
        }
        int size = activityStack.size();
        Activity activity;
        for (int i = 0; i < size; i++) {
            activity = activityStack.get(i);
            activity.finish();
        }
        activityStack.clear();
    }

    /**
     * Compares by identity, so passing null finishes every tracked activity.
     */
    public void finishOthers(Activity activity) {
        if (activityStack == null || activityStack.size() == 0) {
            return;
        }
        int size = activityStack.size();
        Activity activity2;
        for (int i = 0; i < size; i++) {
            activity2 = activityStack.get(i);
            if (activity2 != activity) {
                activity2.finish();
            }
        }
    }

    public void finishAllExcept(Class<?> cls) {
        if (activityStack == null || activityStack.size() == 0) {
            return;
        }
        int size = activityStack.size();
        Activity activity;
        for (int i = 0; i < size; i++) {
            activity = activityStack.get(i);
            if (activity.getClass() != cls) {
                activity.finish();
            }
        }
    }

    /**
     * Walks from the top down and finishes each activity until it reaches one of class cls; that
     * one and everything beneath it are kept. Example: for stack [A, B, C, D] and cls B, it
     * finishes D, then C, and stops. If nothing matches, every entry is finished.
     */
    public void finishUntilClass(Class<?> cls) {
        if (activityStack == null || activityStack.size() <= 0) {
            return;
        }
        int size = activityStack.size();
        Activity activity;
        for (int i = size - 1; i >= 0; --i) {
            activity = activityStack.get(i);
            if (activity.getClass() == cls) {
                return;
            }
            activity.finish();
        }
    }

    public int getSize() {
        return activityStack != null ? activityStack.size() : 0;
    }

    public Activity getTopActivity() {
        return getTopActivityExcluding(null);
    }

    /**
     * Scans from the top down and returns the first entry that is non-null, not finishing, and
     * whose exact class is not in exclusions; null exclusions means no filtering. Returns null
     * when the stack is null or empty, or when every entry is finishing or excluded.
     */
    public Activity getTopActivityExcluding(List<Class<? extends Activity>> exclusions) {
        Activity activity;
        if (activityStack != null && activityStack.size() > 0) {
            int size = activityStack.size();

            for (int i = size - 1; i >= 0; --i) {
                activity = (Activity) activityStack.get(i);
                if (activity != null && !activity.isFinishing()) {
                    if (exclusions == null) {
                        return activity;
                    }

                    if (!exclusions.contains(activity.getClass())) {
                        return activity;
                    }
                }
            }
        }

        return null;
    }

    /**
     * Counts finishing activities too, unlike hasActivityOfClass.
     */
    public boolean containsClass(Class<?> cls) {
        if (activityStack == null || activityStack.size() == 0) {
            return false;
        }

        int size = activityStack.size();
        Activity activity;
        for (int i = 0; i < size; i++) {
            activity = activityStack.get(i);
            if (activity.getClass() == cls) {
                return true;
            }
        }
        return false;
    }

    /**
     * A second push of the same instance is ignored. Once destroyInstance has nulled this object's
     * stack, nothing is added.
     */
    public void addActivity(Activity activity) {
        if (activityStack != null && !activityStack.contains(activity)) {
            activityStack.push(activity);
        }
    }

    public void removeActivity(Activity activity) {
        if (activityStack != null && activityStack.contains(activity)) {
            activityStack.remove(activity);
        }
    }

}
