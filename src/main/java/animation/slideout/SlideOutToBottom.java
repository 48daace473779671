/*
 * Exit animation: the view slides 250 dp down from its current place while fading out completely.
 */
package animation.slideout;

import android.animation.ObjectAnimator;
import android.util.DisplayMetrics;
import android.view.View;

public class SlideOutToBottom extends com.flyco.animation.BaseAnimatorSet {

    @Override
    public void setAnimation(View view) {
        DisplayMetrics dm = view.getContext().getResources()
                .getDisplayMetrics();

        // The view ends fully transparent and offset, and ObjectAnimator leaves it there until the
        // properties are reset; for example, density 2 ends at 500 px.
        animatorSet.playTogether(
                ObjectAnimator.ofFloat(view, "translationY", 0, 250 * dm.density),
                ObjectAnimator.ofFloat(view, "alpha", 1f, 0f));
    }
}
