/*
 * Entrance animation: the view slides up from 250 dp below its resting place to zero offset while
 * fading in.
 */
package animation.slidein;

import android.animation.ObjectAnimator;
import android.util.DisplayMetrics;
import android.view.View;

public class SlideInFromBottom extends com.flyco.animation.BaseAnimatorSet {

    @Override
    public void setAnimation(View view) {
        DisplayMetrics dm = view.getContext().getResources()
                .getDisplayMetrics();

        // Both animators run together; for example, density 3 gives a 750 px starting offset, and
        // alpha rises from 0.2 to 1.
        animatorSet.playTogether(ObjectAnimator.ofFloat(view, "translationY", 250 * dm.density, 0), ObjectAnimator.ofFloat(view, "alpha", 0.2f, 1f));
    }
}
