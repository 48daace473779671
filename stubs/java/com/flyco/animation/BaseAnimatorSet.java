// Stand-in for FlycoDialog's com.flyco.animation.BaseAnimatorSet (com.flyco.dialog:FlycoDialog_Lib),
// which no registry serves: the base of the dialog show/dismiss animations, with the members its
// subclasses use (the duration and the AnimatorSet they fill in setAnimation).
package com.flyco.animation;

import android.animation.AnimatorSet;
import android.view.View;

public abstract class BaseAnimatorSet {

    protected long duration = 500;

    protected AnimatorSet animatorSet = new AnimatorSet();

    public abstract void setAnimation(View view);
}
