/*
 * Singleton that maps page keys to fully qualified activity class names and starts those
 * activities by Intent. Every public start method ends in navigate(page, bundle) or
 * startForResult, and both build their Intent in intentFor by loading the class by name. navigate
 * starts from the application context and so adds FLAG_ACTIVITY_NEW_TASK; startForResult uses the
 * caller's Activity so that the result returns to it. The table is filled in the constructor and
 * only read afterwards.
 */
package com.belvodex.ths.base.router;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.belvodex.ths.YSApplication;
import com.belvodex.ths.base.utils.LogUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * Opens the app's pages by name ("WebActivity/", "LoginActivity", ...). A page whose class is not
 * in the app is logged and not opened.
 */
public final class Router {
    private static final String TAG = "Router";
    private static final Router INSTANCE = new Router();

    /**
     * Key to class name; the lookup is an exact match, so a key ending in a slash such as
     * "WebActivity/" must be passed with the slash.
     */
    private final Map<String, String> pages = new HashMap<>();

    private Router() {
        // Package prefix shared by most pages; "YSActivity/" is the one entry outside it.
        String ui = "com.belvodex.ths.core.ui.";
        pages.put("YSActivity/", "com.belvodex.ths.YSActivity");
        pages.put("WebActivity/", ui + "WebActivity");
        pages.put("NoShareWebActivity/", ui + "NoShareWebActivity");
        pages.put("CheckVersionActivity/", ui + "CheckVersionActivity");
        pages.put("CompanyNoticeActivity/", ui + "index.companynotice.CompanyNoticeActivity");
        pages.put("LoginActivity", ui + "LoginActivity");
        pages.put("SettingActivity", ui + "SettingActivity");
        pages.put("ClearAccountActivity", ui + "ClearAccountActivity");
        pages.put("VideoViewActivity", ui + "VideoViewActivity");
        pages.put("CommentReplyAllActivity", ui + "CommentReplyAllActivity");
        pages.put("CommentMineReplyActivity", ui + "CommentMineReplyActivity");
        pages.put("TopicActivity", ui + "index.topic.TopicActivity");
        pages.put("PrivacySetting", ui + "mine.PrivacySetting");
        pages.put("AppointmentListActivity", ui + "mine.AppointmentListActivity");
        pages.put("BrowsingRecordsActivity", ui + "mine.ReadRecordsActivity");
        pages.put("MessageCenterContainerActivity", ui + "msgcenter.MessageCenterContainerActivity");
        pages.put("PushMessageDetailActivity", ui + "msgcenter.PushMessageDetailActivity");
        pages.put("PushSettingActivity", ui + "mine.PushSettingActivity");
        pages.put("LikeListActivity", ui + "mine.LikeListActivity");
        pages.put("ShowLoginOutDialog", ui + "mine.ShowLoginOutDialog");
        pages.put("IdentitySelectActivity", ui + "IdentitySelectActivity");
        pages.put("ShowImageActivity", ui + "ShowImageActivity");
    }

    public static Router getInstance() {
        return INSTANCE;
    }

    public void navigate(String page) {
        navigate(page, null);
    }

    public void navigate(String page, Bundle bundle) {
        Intent intent = intentFor(YSApplication.getApplication(), page, bundle);
        if (intent != null) {
            // Android refuses to start an activity from a non-Activity context unless it starts in
            // a new task.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            YSApplication.getApplication().startActivity(intent);
        }
    }

    /**
     * This and the aliases below all delegate to navigate(page, bundle) and behave exactly like
     * it.
     */
    public void navigateWithBundle(String page, Bundle bundle) {
        navigate(page, bundle);
    }

    public void open(String page, Bundle bundle) {
        navigate(page, bundle);
    }

    public void openActivity(String page) {
        navigate(page, null);
    }

    public void openActivityWithArgs(String page, Bundle bundle) {
        navigate(page, bundle);
    }

    public void jump(String page, Bundle bundle) {
        navigate(page, bundle);
    }

    public void startPage(String page, Bundle bundle) {
        navigate(page, bundle);
    }

    /** Opens the page for a result when the context is an Activity, else as navigate does. */
    public void startForResult(String page, Bundle bundle, Context context, int requestCode) {
        // Only an Activity can receive the result, so any other context, null included, falls back
        // to a plain start and the request code is dropped.
        if (!(context instanceof Activity)) {
            navigate(page, bundle);
            return;
        }
        Intent intent = intentFor(context, page, bundle);
        // A null Intent means the page class could not be loaded; nothing starts, and intentFor
        // has already logged it.
        if (intent != null) {
            ((Activity) context).startActivityForResult(intent, requestCode);
        }
    }

    public void startActivityForResult(String page, Bundle bundle, Context context, int requestCode) {
        startForResult(page, bundle, context, requestCode);
    }

    private Intent intentFor(Context context, String page, Bundle bundle) {
        String className = pages.get(page);
        try {
            // An unknown key gives a null name, which becomes the empty string so that
            // Class.forName throws ClassNotFoundException; one catch then handles both unknown
            // keys and classes missing from the app.
            Class<?> cls = Class.forName(className == null ? "" : className);
            Intent intent = new Intent(context, cls);
            if (bundle != null) {
                // A null bundle adds no extras.
                intent.putExtras(bundle);
            }
            return intent;
        } catch (ClassNotFoundException e) {
            LogUtils.printError(TAG, "no page " + page);
            return null;
        }
    }
}
