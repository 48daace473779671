/*
 * Does nothing for every HxToastView call; HXToast returns it for a null context so callers can
 * chain calls without null checks.
 */
package com.evtanix.android.view;

import android.view.View;

public class NoOpToast implements HxToastView {
    public NoOpToast() {
    }

    @Override
    public void cancel() {

    }

    @Override
    public void setDismissListener(OnDismissListener dismissListener) {

    }

    @Override
    public void setDuration(int duration) {

    }

    @Override
    public void setGravity(int gravity) {

    }

    @Override
    public void setView2(View view) {

    }

    @Override
    public void show() {

    }

    @Override
    public void showDelayed() {

    }
}
