package app.animation;

import android.animation.ObjectAnimator;
import android.view.View;

public class ScaleAlphaAnimator extends com.flyco.animation.BaseAnimatorSet {

    @Override
    public void setAnimation(View view) {
        // Scale runs through keyframes 2.0, 1.5, 1.0 while alpha fades from 0 to 1. All three
        // animators share the same duration, this.duration, so they finish together.
        animatorSet.playTogether(ObjectAnimator.ofFloat(view, "scaleX", new float[]{2.0F, 1.5F, 1.0F}).setDuration(this.duration), ObjectAnimator.ofFloat(view, "scaleY", new float[]{2.0F, 1.5F, 1.0F}).setDuration(this.duration), ObjectAnimator.ofFloat(view, "alpha", new float[]{0.0F, 1.0F}).setDuration(this.duration));
    }
}
