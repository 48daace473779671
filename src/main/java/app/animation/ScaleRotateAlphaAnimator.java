/*
 * Plays scale keyframes 2.0, 1.5, 1.0 on both axes, rotation from 45 degrees to 0 and alpha from 0
 * to 1 together, so the view shrinks, straightens and fades in at once.
 */
package app.animation;

import android.animation.ObjectAnimator;
import android.view.View;

public class ScaleRotateAlphaAnimator extends com.flyco.animation.BaseAnimatorSet {

    @Override
    public void setAnimation(View view) {
        animatorSet.playTogether(ObjectAnimator.ofFloat(view, "scaleX", new float[]{2.0F, 1.5F, 1.0F}), ObjectAnimator.ofFloat(view, "scaleY", new float[]{2.0F, 1.5F, 1.0F}), ObjectAnimator.ofFloat(view, "rotation", new float[]{45.0F, 0.0F}), ObjectAnimator.ofFloat(view, "alpha", new float[]{0.0F, 1.0F}));
    }
}
