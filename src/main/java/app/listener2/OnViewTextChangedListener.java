/*
 * Callback for text changes; the view may be null.
 */
package app.listener2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public interface OnViewTextChangedListener {
    void onViewTextChanged(@Nullable View view, @NonNull String text);
}
