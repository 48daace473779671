package androidx.compose.animation.core;

import kotlin.Metadata;

import annotations.NonNull2;

@Metadata(bv = {1, 0, 3}, d1 = "\0\u001e\n\u0002\u0018\u0002\n\0\n\u0002\u0010\0\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0002\bf\u0018\0*\u0004\b\0\u0010\u00012\u00020\u0002J,\u0010\b\u001a\b\u0012\u0004\u0012\u00028\u00010\u0007\"\b\b\u0001\u0010\u0004*\u00020\u00032\u0012\u0010\u0006\u001a\u000e\u0012\u0004\u0012\u00028\0\u0012\u0004\u0012\u00028\u00010\u0005H&\u00a8\u0006\t", d2 = {"Landroidx/compose/animation/core/DecayAnimationSpec;", "T", "", "Landroidx/compose/animation/core/AnimationVector;", "V", "Landroidx/compose/animation/core/TwoWayConverter;", "typeConverter", "Landroidx/compose/animation/core/VectorizedDecayAnimationSpec;", "vectorize", "animation-core_release"}, k = 1, mv = {1, 5, 1})
public interface DecayAnimationSpec<T> {
    @NonNull2
    <V extends AnimationVector> VectorizedDecayAnimationSpec<V> vectorize(@NonNull2 TwoWayConverter<T, V> typeConverter);
}
