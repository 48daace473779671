/*
 * Fades a view in while sliding it left from its right side over 1000 ms, with a small bounce
 * before it settles.
 */
package animation;

import android.animation.ObjectAnimator;
import android.view.View;

import com.flyco.animation.BaseAnimatorSet;

public class FadeInRightEnter extends BaseAnimatorSet {
    public FadeInRightEnter() {
        duration = 1000;
    }

    @Override
    public void setAnimation(View view) {
        float density = view.getContext().getResources().getDisplayMetrics().density;

        // This mirrors the left entry. translationX moves from 250 dp (for example 500 px at
        // density 2) to -30 px, then 10 px, then 0, and alpha is full after the first third.
        animatorSet.playTogether(
                ObjectAnimator.ofFloat(view, "alpha", 0, 1, 1, 1),
                ObjectAnimator.ofFloat(view, "translationX", 250 * density, -30, 10, 0)
        );
    }
}
