/*
 * Hides a view leftward over 1000: it shrinks to a tenth, nudges 42 pixels right by the midpoint,
 * then moves left by its own width while fading out.
 */
package app.animation3;

import android.animation.ObjectAnimator;
import android.view.View;

import com.flyco.animation.BaseAnimatorSet;

/**
 * right to left sliding hides
 */
public class SlideOutRightAnimator extends BaseAnimatorSet
{

    public SlideOutRightAnimator()
    {
        duration = 1000;
    }

    @Override
    public void setAnimation(View view) {
        // Unspecified measure specs give the width the view asks for, so a 300 px view ends at
        // translationX -300.
        view.measure(0, 0);//测量View尺寸
        int measuredWidth = view.getMeasuredWidth();
        animatorSet.playTogether(
                ObjectAnimator.ofFloat(view, "alpha", 1.0f, 1.0f, 0f),
                ObjectAnimator.ofFloat(view, "scaleX", 1.0f, 0.475f, 0.1f),
                ObjectAnimator.ofFloat(view, "scaleY", 1.0f, 0.475f, 0.1f),
                ObjectAnimator.ofFloat(view, "translationX", 0, 42, -measuredWidth)
        );
    }
}
