/*
 * Holds the process-wide application context and ChatConfig behind static accessors and builds
 * channels from them. init must run first; each later init replaces the whole instance, and every
 * accessor throws IllegalStateException until init has run.
 */
package com.telnevio.hxlbullet.internal;

import android.content.Context;

import com.telnevio.hxlbullet.beans.ChatConfig;

import java.util.Objects;

import app.bullet.BulletChannel;

public class BulletSdk {

    private Context appContext;
    private ChatConfig config;

    private static BulletSdk instance;

    public static void init(Context context, ChatConfig config) {
        Objects.requireNonNull(context, "initialize context is null");
        Objects.requireNonNull(config, "initialize config is null");

        instance = new BulletSdk();
        // The application context is stored instead of the caller's context, so an activity passed
        // in is not kept.
        instance.appContext = context.getApplicationContext();
        instance.config = config;
    }

    private static BulletSdk getInstance() {
        if (instance == null) {
            throw new IllegalStateException("SDK not initialized!");
        }

        return instance;
    }

    public static Context getAppContext() {
        return getInstance().appContext;
    }

    public static ChatConfig getConfig() {
        return getInstance().config;
    }

    public static BulletChannel createDataChannel(BulletChannel.BulletConfig params) {
        if (instance == null) {
            throw new IllegalStateException("SDK not initialized!");
        }

        if (params == null) {
            // A null params is reported as IllegalStateException, not NullPointerException.
            throw new IllegalStateException("create dataChannel with null params !");
        }

        return BulletChannelImpl.create(getInstance().appContext, params);
    }
}
