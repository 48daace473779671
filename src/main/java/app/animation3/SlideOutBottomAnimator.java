/*
 * Hides a view downward: it shrinks to a tenth, rises 60 pixels by the midpoint, then falls by its
 * own height while fading out in the second half.
 */
package app.animation3;

import android.animation.ObjectAnimator;
import android.view.View;

import com.flyco.animation.BaseAnimatorSet;

/**
 * top to bottom sliding hides
 */
public class SlideOutBottomAnimator extends BaseAnimatorSet
{
    public SlideOutBottomAnimator()
    {
        duration = 600;
    }

    @Override
    public void setAnimation(View view)
    {
        // measure(0, 0) passes unspecified specs, so the height is the view's own wish even before
        // layout; a 200 px view ends 200 px lower.
        view.measure(0, 0);//测量View尺寸
        int measuredHeight = view.getMeasuredHeight();
        animatorSet.playTogether(
                ObjectAnimator.ofFloat(view, "alpha", 1.0f, 1.0f, 0f),
                ObjectAnimator.ofFloat(view, "scaleX", 1.0f, 0.475f, 0.1f),
                ObjectAnimator.ofFloat(view, "scaleY", 1.0f, 0.475f, 0.1f),
                ObjectAnimator.ofFloat(view, "translationY", 0, -60f, measuredHeight)
        );
    }
}
