/*
 * Exit animation: the view slides 250 dp right from its current place while fading out completely.
 */
package animation.slideout;

import android.animation.ObjectAnimator;
import android.util.DisplayMetrics;
import android.view.View;

public class SlideOutToRight extends com.flyco.animation.BaseAnimatorSet {
    @Override
    public void setAnimation(View view) {
        DisplayMetrics dm = view.getContext().getResources()
                .getDisplayMetrics();

        // Translation and fade share one timeline; for example, density 2 ends at 500 px and alpha
        // 0, and both values remain afterwards.
        animatorSet.playTogether(
                ObjectAnimator.ofFloat(view, "translationX", 0, 250 * dm.density),
                ObjectAnimator.ofFloat(view, "alpha", 1f, 0f));
    }
}
