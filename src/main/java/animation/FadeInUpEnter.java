/*
 * Fades a view in while sliding it up from below over 1000 ms, with a small bounce before it
 * settles.
 */
package animation;

import android.animation.ObjectAnimator;
import android.view.View;

import com.flyco.animation.BaseAnimatorSet;

public class FadeInUpEnter extends BaseAnimatorSet {
    public FadeInUpEnter() {
        duration = 1000;
    }

    @Override
    public void setAnimation(View view) {
        float density = view.getContext().getResources().getDisplayMetrics().density;

        // translationY moves from 250 dp (for example 750 px at density 3) to -30 px, then 10 px,
        // then 0. Only the starting offset is multiplied by density.
        animatorSet.playTogether(
                ObjectAnimator.ofFloat(view, "alpha", 0, 1, 1, 1),
                ObjectAnimator.ofFloat(view, "translationY", 250 * density, -30, 10, 0)
        );
    }
}
