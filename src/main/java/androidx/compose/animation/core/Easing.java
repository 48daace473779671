package androidx.compose.animation.core;

import androidx.compose.runtime.Stable;

import kotlin.Metadata;

@Metadata(bv = {1, 0, 3}, d1 = "\0\u0010\n\u0002\u0018\u0002\n\u0002\u0010\0\n\u0002\u0010\u0007\n\u0002\b\u0003\b\u00e7\u0080\u0001\u0018\u00002\u00020\u0001J\u0010\u0010\u0004\u001a\u00020\u00022\u0006\u0010\u0003\u001a\u00020\u0002H&\u00a8\u0006\u0005", d2 = {"Landroidx/compose/animation/core/Easing;", "", "", "fraction", "transform", "animation-core_release"}, k = 1, mv = {1, 5, 1})
@Stable
public interface Easing {
    float transform(float fraction);
}
