/*
 * Controller contract for an image view: onAttach and onDetach hooks, visibility, touch handling,
 * content description, an optional DrawableProvider and an Animatable accessor.
 */
package app.drawee;

import android.graphics.drawable.Animatable;
import android.view.MotionEvent;

import javax.annotation.Nullable;

public interface ImageController {
    String getContentDescription();

    void setContentDescription(String contentDescription);

    void setVisible(boolean visible);

    @Nullable
    DrawableProvider getInfo();

    void setInfo(@Nullable DrawableProvider info);

    void onAttach();

    void onDetach();

    boolean onTouchEvent(MotionEvent event);

    Animatable getAnimatable();
}
