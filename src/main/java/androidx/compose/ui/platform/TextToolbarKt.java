package androidx.compose.ui.platform;

import kotlin.Metadata;

@Metadata(bv = {1, 0, 3}, d1 = "\0\f\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\b\u0002*\u0018\b\0\u0010\u0002\"\b\u0012\u0004\u0012\u00020\u00010\u00002\b\u0012\u0004\u0012\u00020\u00010\0\u00a8\u0006\u0003", d2 = {"Lkotlin/Function0;", "Lkotlin/u1;", "ActionCallback", "ui_release"}, k = 2, mv = {1, 5, 1})
public final class TextToolbarKt {
}
