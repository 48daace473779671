package app.listener2;

import android.view.View;

import annotations.NonNull2;
import annotations.Nullable2;

/**
 * Callback with changed text; view may be null.
 */
public interface OnViewTextChangedListener {
    void onViewTextChanged(@Nullable2 View view, @NonNull2 String text);
}
