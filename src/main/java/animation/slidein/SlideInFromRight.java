/*
 * Entrance animation: the view slides left from 250 dp right of its resting place while fading in.
 */
package animation.slidein;

import android.animation.ObjectAnimator;
import android.util.DisplayMetrics;
import android.view.View;

public class SlideInFromRight extends com.flyco.animation.BaseAnimatorSet {
    @Override
    public void setAnimation(View view) {
        DisplayMetrics dm = view.getContext().getResources()
                .getDisplayMetrics();

        // Density scales the offset; for example, density 1.5 gives a 375 px start, and alpha
        // climbs from 0.2 to 1 in parallel.
        animatorSet.playTogether(ObjectAnimator.ofFloat(view, "translationX", 250 * dm.density, 0), ObjectAnimator.ofFloat(view, "alpha", 0.2f, 1f));
    }
}
