/*
 * A single callback with no arguments, so a listener learns only that the removal happened.
 */
package com.evtanix.android.view;

/**
 * Told when a toast is removed.
 */
public interface OnDismissListener {
    void onDismiss();
}
