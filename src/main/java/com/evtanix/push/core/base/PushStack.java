/*
 * Every channel implements the full lifecycle: start, stop, pause, resume, enable, disable and
 * destroy. It also covers token registration and aliases, plus boolean hooks for errors, taps and
 * incoming messages.
 */
package com.evtanix.push.core.base;

/**
 * One push channel (vendor or own).
 */
public interface PushStack {
    void start();

    void stop();

    void register(String token);

    void register(String action, String cachedToken, String token);

    void unregister(String token);

    void alias(String alias);

    void unalias(String alias);

    void pause();

    void resume();

    void disable();

    void enable();

    void destroy();

    String description();

    boolean parseError(PushResult pushResult);

    boolean onNotificationMessageClicked(PushResponse msg);

    boolean pushMessage(PushResponse msg);
}
