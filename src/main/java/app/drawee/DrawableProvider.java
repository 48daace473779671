/*
 * Contract for any object that can hand out one Drawable.
 */
package app.drawee;

import android.graphics.drawable.Drawable;

public interface DrawableProvider {
    Drawable getDrawable();
}
