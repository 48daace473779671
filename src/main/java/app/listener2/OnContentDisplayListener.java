/*
 * Callback that receives a non-null content string to display.
 */
package app.listener2;

import androidx.annotation.NonNull;

public interface OnContentDisplayListener {
    void showContent(@NonNull String content);
}
