/*
 * Hides a view upward: it shrinks to a tenth, drops 60 pixels by the midpoint, then rises by its
 * own height while fading out in the second half.
 */
package app.animation3;

import android.animation.ObjectAnimator;
import android.view.View;

import com.flyco.animation.BaseAnimatorSet;

/**
 * bottom to top sliding hides
 */
public class SlideOutTopAnimator extends BaseAnimatorSet
{
    public SlideOutTopAnimator()
    {
        duration = 600;
    }

    @Override
    public void setAnimation(View view) {
        // Unspecified measure specs give the view's own height, so a 200 px view ends at
        // translationY -200.
        view.measure(0, 0);//测量View尺寸
        int measuredHeight = view.getMeasuredHeight();
        animatorSet.playTogether(
                ObjectAnimator.ofFloat(view, "alpha", 1.0f, 1.0f, 0f),
                ObjectAnimator.ofFloat(view, "scaleX", 1.0f, 0.475f, 0.1f),
                ObjectAnimator.ofFloat(view, "scaleY", 1.0f, 0.475f, 0.1f),
                ObjectAnimator.ofFloat(view, "translationY", 0, 60f, -measuredHeight)
        );
    }
}
