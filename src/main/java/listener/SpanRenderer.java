/*
 * Renders onto a Spannable between start and end, given the content string and an index.
 */
package listener;

import android.content.Context;
import android.text.Spannable;

public interface SpanRenderer {
    void render(Context context, Spannable spannable, String content, int start, int end, int index);
}
