package app.animation2;

import android.animation.ObjectAnimator;
import android.view.View;

import com.flyco.animation.BaseAnimatorSet;

/**
 * Fade in
 */
public class FadeInAnimator extends BaseAnimatorSet {
    @Override
    public void setAnimation(View view) {
        // The fade runs for duration ms, from fully transparent to fully opaque, on the shared animatorSet.
        animatorSet.playTogether(
                ObjectAnimator.ofFloat(view, "alpha", 0, 1).setDuration(duration)
        );
    }
}
