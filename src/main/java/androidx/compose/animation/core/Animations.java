package androidx.compose.animation.core;

import kotlin.Metadata;

import annotations.NonNull2;

@Metadata(bv = {1, 0, 3}, d1 = "\0\u0016\n\u0002\u0018\u0002\n\u0002\u0010\0\n\u0002\u0010\b\n\0\n\u0002\u0018\u0002\n\u0002\b\u0002\b`\u0018\u00002\u00020\u0001J\u0011\u0010\u0005\u001a\u00020\u00042\u0006\u0010\u0003\u001a\u00020\u0002H\u00a6\u0002\u00a8\u0006\u0006", d2 = {"Landroidx/compose/animation/core/Animations;", "", "", "index", "Landroidx/compose/animation/core/FloatAnimationSpec;", "get", "animation-core_release"}, k = 1, mv = {1, 5, 1})
public interface Animations {
    @NonNull2
    FloatAnimationSpec get(int index);
}
