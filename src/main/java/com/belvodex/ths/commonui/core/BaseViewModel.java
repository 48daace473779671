/*
 * ViewModel that borrows the host page's lifecycle instead of having its own. attach must run
 * before anything reads getContext or getLifecycle. It stores the Application and the host
 * lifecycle and registers this object as an observer, and onStateChanged maps the host's events to
 * the overridable hooks. ON_START and ON_STOP have no hook.
 */
package com.belvodex.ths.commonui.core;

import android.app.Application;
import android.content.Context;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModel;

/**
 * A ViewModel that follows its host page: attach gives it the Application and the host's
 * lifecycle, onInit runs once, then onCreate, onResume, onPause and onDestroy follow the host.
 * It is the lifecycle owner of work started for the page (the host's lifecycle).
 */
public abstract class BaseViewModel extends ViewModel implements LifecycleEventObserver, LifecycleOwner {
    /**
     * The Application, not the page, so holding it does not tie the ViewModel to one activity
     * instance.
     */
    private Application application;
    private Lifecycle hostLifecycle;

    public void attach(LifecycleOwner host, Application application) {
        this.application = application;
        this.hostLifecycle = host.getLifecycle();
        host.getLifecycle().addObserver(this);
        onInit();
    }

    public Context getContext() {
        return application;
    }

    @NonNull
    @Override
    public Lifecycle getLifecycle() {
        // Anything observed with this owner stops with the host page, not when the ViewModel is
        // cleared.
        return hostLifecycle;
    }

    protected void onInit() {
    }

    protected void onCreate() {
    }

    protected void onResume() {
    }

    protected void onPause() {
    }

    protected void onDestroy() {
    }

    @Override
    public void onStateChanged(@NonNull LifecycleOwner source, @NonNull Lifecycle.Event event) {
        switch (event) {
            case ON_CREATE:
                onCreate();
                break;
            case ON_RESUME:
                onResume();
                break;
            case ON_PAUSE:
                onPause();
                break;
            case ON_DESTROY:
                // Unregisters first so no later event reaches this object, then runs the hook.
                source.getLifecycle().removeObserver(this);
                onDestroy();
                break;
            default:
                break;
        }
    }
}
