/*
 * Singleton that starts the analytics pipeline and serialises all event handling onto one
 * background HandlerThread. init wires the config, the persisted session, three timed tasks and
 * the log sink, then queues the launch events. send and sendDelayed post each event as a message,
 * and UmsHandler turns it into a task chosen by TaskFactory on that thread, so events are handled
 * one at a time in posting order. Every public method except getInstance and the getters expects
 * init to have run.
 */
package com.evtanix.ums.polaris;

import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;
import android.util.SparseArray;

import androidx.annotation.NonNull;

import com.evtanix.ums.polaris.base.ActivityLifecycleTracker;
import com.evtanix.ums.polaris.base.AppStateMonitor;
import com.evtanix.ums.polaris.base.BaseTask;
import com.evtanix.ums.polaris.base.DefaultUmsProfile;
import com.evtanix.ums.polaris.base.ExceptionHandler;
import com.evtanix.ums.polaris.base.BaseEvent;
import com.evtanix.ums.polaris.base.UmsProfileType;
import com.evtanix.ums.polaris.base.ExtraParams;
import com.evtanix.ums.polaris.controller.TaskFactory;
import com.evtanix.ums.polaris.log.Logger;
import com.evtanix.ums.polaris.task.InitModulesTask;
import com.evtanix.ums.polaris.task.RegisterExtraTask;
import com.evtanix.ums.polaris.task.SyncTimeTask;
import com.evtanix.ums.polaris.utils.DeviceIdentity;
import com.evtanix.ums.polaris.utils.SystemUtils;

import event.AppCrashEvent;
import event.AppEndEvent;
import event.AppStartEvent;
import event.BaseEvent2;
import event.LoginEvent;
import event.PageEndEvent;
import event.ProfileEvent;
import event.ShareEvent;

import java.io.File;

public class UmsManager {
    /**
     * The only message type UmsHandler acts on; other what values are ignored.
     */
    private static final int MSG_EVENT = 1;
    private UmsConfig config;
    private Handler handler;
    /**
     * Task slots keyed 0, 1 and 2, the keys that updateTaskInterval and
     * UmsConfig.applyOnlineConfig use.
     */
    private SparseArray<BaseTask> tasks = new SparseArray<>(3);
    private UmsSessionState session;

    /**
     * Sends a crash event only when a file exists at the crash log path.
     */
    private void reportCrashIfAny(Context context) {
        String crashLogPath = SystemUtils.getCrashLogPath(context);
        File crashLogFile = new File(crashLogPath);
        if (crashLogFile.exists()) {
            BaseEvent2 event2 = new AppCrashEvent();
            event2.eventName = "app_crashed";
            send(event2);
        }
    }

    /**
     * True only when both stored times still hold -1, their initial values in UmsSessionState.
     */
    private boolean isFreshInstall() {
        long appBootTime = session.getAppBootTime();
        long appEndTime = session.getAppEndTime();
        return appBootTime == -1 && appEndTime == -1;
    }

    /**
     * The device-add profile carries the current wall-clock time under "is_first_visit".
     */
    private void reportDeviceAdd(boolean isFirstVisit) {
        if (isFirstVisit) {
            ProfileEvent deviceAddEvent = new ProfileEvent();
            deviceAddEvent.profileType = UmsProfileType.device_add;
            deviceAddEvent.userInfo = new ExtraParams.Builder().put("is_first_visit", System.currentTimeMillis()).build();
            send(deviceAddEvent);
        }
    }

    /**
     * Holder idiom: the instance is created when getInstance first loads this class, and JVM class
     * initialisation makes that creation thread-safe.
     */
    private static class UmsManagerHolder {
        private static UmsManager INSTANCE = new UmsManager();
    }

    public static UmsManager getInstance() {
        return UmsManagerHolder.INSTANCE;
    }

    public void reportAppEnd() {
        send(new AppEndEvent());
    }

    /**
     * Uses the config set in init, and passes the exception on only when a handler was registered.
     */
    public void reportException(Exception exception) {
        ExceptionHandler handler = config.getExceptionHandler();
        if (handler != null) {
            handler.handle(exception);
        }
    }

    public UmsSessionState getSession() {
        return session;
    }

    public UmsConfig getConfig() {
        return config;
    }

    /**
     * Order matters: the session must be loaded before config.init and the launch events read it,
     * the tasks must exist before config.init applies cached intervals, and the handler must exist
     * before any send, or the event is dropped.
     */
    public void init(UmsConfig umsConfig) {
        this.config = umsConfig;
        this.session = new UmsSessionState();
        session.init(umsConfig.getApplication());

        tasks.put(0, new SyncTimeTask());
        tasks.put(1, new RegisterExtraTask());
        tasks.put(2, new InitModulesTask());

        // Reads the app key, debug settings and cached online config, so it must come before
        // createLogger below uses debugMode.
        umsConfig.init();

        DeviceIdentity.initTelephony(umsConfig.getApplication());

        Logger.setSink(umsConfig.createLogger());

        // Every event and every started task runs on this one looper thread.
        HandlerThread thread2 = new HandlerThread("UmsThread");
        thread2.start();
        handler = new UmsHandler(thread2.getLooper());

        for (int i = 0; i < tasks.size(); i++) {
            tasks.valueAt(i).start(handler);
        }
        // Reapplies the batch interval after the tasks start, so slot 2 ends up with either the
        // default or the cached online value.
        updateTaskInterval(2, umsConfig.getBatchIntervalMillis());

        // Launch events are queued in this order: share, device add on first visit, login, page
        // end, the previous session's app end, then app start.
        BaseEvent shareEvent = new ShareEvent();
        send(shareEvent);

        // 如果是首次访问则上报设备激活
        reportDeviceAdd(session.isFirstVisit());

        BaseEvent loginEvent = new LoginEvent();
        send(loginEvent);

        BaseEvent initialPageEvent = new PageEndEvent();
        send(initialPageEvent);
        // The previous session's end event is stamped with the stored end time instead of the
        // current time.
        if (!isFreshInstall()) {
            BaseEvent umsEvent = new AppEndEvent();
            umsEvent.endTime = session.getAppEndTime();
            send(umsEvent);
        }
        BaseEvent event = new AppStartEvent();
        send(event);

        // Lifecycle tracking and the default profile are set up after the launch events are
        // queued.
        umsConfig.getApplication().registerActivityLifecycleCallbacks(new ActivityLifecycleTracker());

        if (umsConfig.getProfile() == null) {
            umsConfig.setProfile(new DefaultUmsProfile());
        }
        reportCrashIfAny(umsConfig.getApplication());

        AppStateMonitor.getInstance().register(umsConfig.getApplication());

        Logger.info("Ums Init Success");
    }

    /**
     * Events sent before init are logged and discarded, not buffered.
     */
    public void send(BaseEvent umsEvent) {
        if (handler == null) {
            Logger.error("UmsManager is not init !!!!!");
            return;
        }
        Message msg = handler.obtainMessage();
        msg.what = MSG_EVENT;
        msg.obj = umsEvent;
        handler.sendMessage(msg);
    }

    /**
     * Same as send but delivered after delay milliseconds on the worker thread.
     */
    public void sendDelayed(BaseEvent userEvent, long delay) {
        if (handler == null) {
            Logger.error("UmsManager is not init !!!!!");
            return;
        }
        Message msg = handler.obtainMessage();
        msg.what = MSG_EVENT;
        msg.obj = userEvent;
        handler.sendMessageDelayed(msg, delay);
    }

    /**
     * An unknown key is ignored silently.
     */
    public void updateTaskInterval(int key, long interval) {
        BaseTask task = tasks.get(key);
        if (task != null) {
            task.setIntervalMillis(interval);
        }
    }

    private class UmsHandler extends Handler {
        public UmsHandler(Looper looper) {
            super(looper);
        }

        @Override
        public void handleMessage(@NonNull Message msg) {
            if (msg.what == MSG_EVENT) {
                // 在子线程中处理事件数据
                BaseEvent one = (BaseEvent) msg.obj;
                // TaskFactory picks the task from the event; a null task means the event is
                // dropped.
                BaseTask task2 = new TaskFactory(one).createTask();
                if (task2 != null) {
                    task2.execute(one);
                }
            }
        }
    }
}
