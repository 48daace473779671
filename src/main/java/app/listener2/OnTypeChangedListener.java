/*
 * Callback that reports a changed type as an int code.
 */
package app.listener2;

public interface OnTypeChangedListener {
    void onTypeChanged(int type);
}
