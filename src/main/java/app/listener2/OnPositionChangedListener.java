/*
 * Callback that reports a new position as an int index.
 */
package app.listener2;

public interface OnPositionChangedListener {

    void onPositionChanged(int position);
}
