/*
 * Grows a view to 1.25 times its size while fully fading it out by the midpoint, then collapses
 * the invisible view to zero scale.
 */
package app.animation3;

import android.animation.ObjectAnimator;
import android.view.View;

import com.flyco.animation.BaseAnimatorSet;

/**
 * 缩小隐藏
 * Center of ZoomOut to hide the view
 */
public class ZoomOutAnimator extends BaseAnimatorSet
{
    @Override
    public void setAnimation(View view)
    {
        animatorSet.playTogether(
                ObjectAnimator.ofFloat(view, "scaleX", 1.0f, 1.25f, 0),
                ObjectAnimator.ofFloat(view, "scaleY", 1.0f, 1.25f, 0),
                ObjectAnimator.ofFloat(view, "alpha", 1.0f, 0f, 0f)
        );
    }
}
