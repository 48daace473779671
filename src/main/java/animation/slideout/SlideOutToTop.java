package animation.slideout;

import android.animation.ObjectAnimator;
import android.util.DisplayMetrics;
import android.view.View;

public class SlideOutToTop extends com.flyco.animation.a_2 {
    @Override
    public void h(View view) {
        DisplayMetrics dm = view.getContext().getResources()
                .getDisplayMetrics();

        // Ends 250dp above its start, scaled by density. The final translation and alpha 0 stay
        // set afterwards.
        b.playTogether(
                ObjectAnimator.ofFloat(view, "translationY", 0, -250 * dm.density),
                ObjectAnimator.ofFloat(view, "alpha", 1f, 0f));
    }
}
