/*
 * Callback that is handed a non-null content string.
 */
package app.listener2;

import androidx.annotation.NonNull;

public interface OnContentListener {
    void onContent(@NonNull String content);
}
