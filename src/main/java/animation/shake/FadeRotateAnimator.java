/*
 * Rotates a view through swings that shrink from 10 to 6 to 3 degrees each way and settle at 0,
 * played together with an alpha animation held at 1.
 */
package animation.shake;

import android.animation.ObjectAnimator;
import android.view.View;

public class FadeRotateAnimator extends com.flyco.animation.BaseAnimatorSet {


    public FadeRotateAnimator() {
        duration = 1000L;
    }

    @Override
    public void setAnimation(View view) {
        animatorSet.playTogether(
                ObjectAnimator.ofFloat(view , "alpha" , 1 , 1,1,1,1,1,1,1),
                ObjectAnimator.ofFloat(view , "rotation" , 0 , 10,-10,6,-6,3,-3,0)
        );
    }
}
