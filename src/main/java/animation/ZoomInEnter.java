/*
 * Fades a view in over 700 ms while it grows from half size, overshoots, undershoots slightly, and
 * ends at exactly 1.
 */
package animation;

import android.animation.ObjectAnimator;
import android.view.View;

import com.flyco.animation.BaseAnimatorSet;

public class ZoomInEnter extends BaseAnimatorSet {
    public ZoomInEnter() {
        duration = 700;

    }

    @Override
    public void setAnimation(View view) {
        // Both axes share the keyframes 0.5, 1.05, 0.95 and 1, so the aspect ratio holds
        // throughout; alpha reaches 1 after the first third.
        animatorSet.playTogether(
                ObjectAnimator.ofFloat(view, "alpha", 0, 1, 1, 1),
                ObjectAnimator.ofFloat(view, "scaleX", .5f, 1.05f, .95f, 1),
                ObjectAnimator.ofFloat(view, "scaleY", .5f, 1.05f, .95f, 1)
        );
    }
}
