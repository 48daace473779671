package app.animation2;

import android.animation.ObjectAnimator;
import android.view.View;

import com.flyco.animation.a_2;

/**
 * Fade in
 */
public class FadeInAnimator extends a_2 {
    @Override
    public void h(View view) {
        // The fade runs for a ms, from fully transparent to fully opaque, on the shared set b.
        b.playTogether(
                ObjectAnimator.ofFloat(view, "alpha", 0, 1).setDuration(a)
        );
    }
}
