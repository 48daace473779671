/*
 * Entrance animation: the view slides down from 250 dp above its resting place while fading in.
 */
package animation.slidein;

import android.animation.ObjectAnimator;
import android.util.DisplayMetrics;
import android.view.View;

public class SlideInFromTop extends com.flyco.animation.BaseAnimatorSet {
    @Override
    public void setAnimation(View view) {
        DisplayMetrics dm = view.getContext().getResources()
                .getDisplayMetrics();

        // The negative start places the view above; for example, density 3 gives -750 px, and
        // alpha rises 0.2 to 1 together.
        animatorSet.playTogether(ObjectAnimator.ofFloat(view, "translationY", -250 * dm.density, 0), ObjectAnimator.ofFloat(view, "alpha", 0.2f, 1f));
    }
}
