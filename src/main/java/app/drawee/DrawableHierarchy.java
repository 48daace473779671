/*
 * Extends DrawableProvider with calls to show an image, load progress, a failure or retry state,
 * and to reset.
 */
package app.drawee;

import android.graphics.drawable.Drawable;

public interface DrawableHierarchy extends DrawableProvider {
    void setImage(Drawable drawable);

    void setProgress(float progress, boolean immediate);

    void setFailure(Throwable throwable);

    void setRetry(Throwable throwable);

    void setFinalImage(Drawable drawable, float progress, boolean immediate);

    void reset();
}
