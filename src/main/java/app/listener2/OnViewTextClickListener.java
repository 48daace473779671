/*
 * Callback for a text click; the view may be null.
 */
package app.listener2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public interface OnViewTextClickListener {
    void onViewText(@Nullable View view, @NonNull String text);
}
