package app.listener2;

import annotations.NonNull2;

/**
 * Callback delivering content text, never null.
 */
public interface OnContentListener {
    void onContent(@NonNull2 String content);
}
