/*
 * Exit animation: the view slides 250 dp up from its current place while fading out completely.
 */
package animation.slideout;

import android.animation.ObjectAnimator;
import android.util.DisplayMetrics;
import android.view.View;

public class SlideOutToTop extends com.flyco.animation.BaseAnimatorSet {
    @Override
    public void setAnimation(View view) {
        DisplayMetrics dm = view.getContext().getResources()
                .getDisplayMetrics();

        // The negative target moves the view upward; for example, density 1.5 ends at -375 px with
        // alpha 0, and both values remain afterwards.
        animatorSet.playTogether(
                ObjectAnimator.ofFloat(view, "translationY", 0, -250 * dm.density),
                ObjectAnimator.ofFloat(view, "alpha", 1f, 0f));
    }
}
