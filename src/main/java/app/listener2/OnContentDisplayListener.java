package app.listener2;

import annotations.NonNull2;

/**
 * Callback with text to show, never null.
 */
public interface OnContentDisplayListener {
    void showContent(@NonNull2 String content);
}
