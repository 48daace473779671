/*
 * Exit animation: the view slides 250 dp left from its current place while fading out completely.
 */
package animation.slideout;

import android.animation.ObjectAnimator;
import android.util.DisplayMetrics;
import android.view.View;

public class SlideOutToLeft extends com.flyco.animation.BaseAnimatorSet {
    @Override
    public void setAnimation(View view) {
        DisplayMetrics dm = view.getContext().getResources()
                .getDisplayMetrics();

        // The negative target moves the view left; for example, density 3 ends at -750 px with
        // alpha 0, and both values stay after finishing.
        animatorSet.playTogether(
                ObjectAnimator.ofFloat(view, "translationX", 0, -250 * dm.density),
                ObjectAnimator.ofFloat(view, "alpha", 1f, 0f));
    }
}
