/*
 * Listener for state changes, idle or active, and for received data with its size.
 */
package app.listener;

public interface Callback2 {
    public static final int STATE_IDLE = 0;
    public static final int STATE_ACTIVE = 1;

    void onStateChanged(int state);

    void onDataReceived(String data, int size);
}
