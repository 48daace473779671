package androidx.compose.ui.layout;

import kotlin.Metadata;

import annotations.NonNull2;

@Metadata(bv = {1, 0, 3}, d1 = "\0\f\n\u0002\u0018\u0002\n\u0002\u0010\0\n\u0002\b\u0004\bf\u0018\u00002\u00020\u0001R\u0016\u0010\u0004\u001a\u00020\u00018&@&X\u00a6\u0004\u00a2\u0006\u0006\u001a\u0004\b\u0002\u0010\u0003\u00a8\u0006\u0005", d2 = {"Landroidx/compose/ui/layout/LayoutIdParentData;", "", "getLayoutId", "()Ljava/lang/Object;", "layoutId", "ui_release"}, k = 1, mv = {1, 5, 1})
public interface LayoutIdParentData {
    @NonNull2
    Object getLayoutId();
}
