/*
 * Shakes a view vertically over a duration of 1000: CycleInterpolator(5) turns progress t into f =
 * sin(2π·5·t), so translationY = -10 + 20·f swings five times between -30 and 10, starting and
 * ending at -10.
 */
package animation.shake;

import android.animation.ObjectAnimator;
import android.view.View;
import android.view.animation.CycleInterpolator;

public class ShakeYAnimator extends com.flyco.animation.BaseAnimatorSet {


    public ShakeYAnimator() {
        duration = 1000L;
    }

    @Override
    public void setAnimation(View view) {
        ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(view , "translationY" , -10, 10);
        objectAnimator.setInterpolator(new CycleInterpolator(5));
        animatorSet.playTogether(objectAnimator);
    }
}
