package com.belvodex.ths.video;

import android.app.Application;

import com.belvodex.ths.base.BaseApplication;

/**
 * Start-up of the video module: it keeps the application for the module's helpers.
 */
public final class VideoApplication {
    private static Application instance;

    private VideoApplication() {
    }

    public static void init() {
        instance = BaseApplication.getApplication();
    }

    public static Application getInstance() {
        return instance;
    }
}
