package androidx.compose.animation.core;

import kotlin.Metadata;

@Metadata(bv = {1, 0, 3}, d1 = "\0\n\n\0\n\u0002\u0018\u0002\n\u0002\b\u0002*\u001e\b\0\u0010\u0002\u001a\u0004\b\0\u0010\0\"\b\u0012\u0004\u0012\u00028\u00000\u00012\b\u0012\u0004\u0012\u00028\u00000\u0001\u00a8\u0006\u0003", d2 = {"V", "Ljava/util/concurrent/atomic/AtomicReference;", "AtomicReference", "animation-core_release"}, k = 2, mv = {1, 5, 1})
public final class ActualJvmKt {
}
