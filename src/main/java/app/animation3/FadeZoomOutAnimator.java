/*
 * Fades and shrinks a view at once: alpha hits 0 at the midpoint while scale drops from 1 to 0.3,
 * then to 0 unseen.
 */
package app.animation3;

import android.animation.ObjectAnimator;
import android.view.View;

import com.flyco.animation.BaseAnimatorSet;

/**
 * Gradual Zoom Out
 */
public class FadeZoomOutAnimator extends BaseAnimatorSet
{
    @Override
    public void setAnimation(View view)
    {
        animatorSet.playTogether(
                ObjectAnimator.ofFloat(view, "alpha", 1.0f, 0f, 0f),
                ObjectAnimator.ofFloat(view, "scaleX", 1.0f, 0.3f, 0),
                ObjectAnimator.ofFloat(view, "scaleY", 1.0f, 0.3f, 0)
        );
    }
}
