/*
 * The height comes as a plain int, and the update time as ready-made text.
 */
package app.listener2;

/**
 * Tells the hot-list host about a list page: its content height and its update time.
 */
public interface HotListCallback {
    void setContentHeight(int height);

    void setUpdateTime(String text);
}
