package app.listener2;

import android.view.View;

import annotations.NonNull2;
import annotations.Nullable2;

/**
 * Callback with clicked text; view may be null.
 */
public interface OnViewTextClickListener {
    void onViewText(@Nullable2 View view, @NonNull2 String text);
}
