package com.belvodex.ths.commonui.adapter;

import kotlin.Metadata;

@Metadata(
        bv = {1, 0, 3},
        mv = {1, 5, 1},
        k = 1,
        d1 = {"\0\u001e\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0010\0\n\u0002\b\u0002\n\u0002\u0010\b\n\0\n\u0002\u0018\u0002\n\u0002\b\u0003\bf\u0018\0*\u0004\b\0\u0010\u0001*\u0004\b\u0001\u0010\u00022\u00020\u0003J'\u0010\t\u001a\u00020\b2\u0006\u0010\u0004\u001a\u00028\u00012\u0006\u0010\u0005\u001a\u00028\u00002\u0006\u0010\u0007\u001a\u00020\u0006H&\u00a2\u0006\u0004\b\t\u0010\n\u00a8\u0006\u000b"},
        d2 = {"Lcom/belvodex/ths/commonui/adapter/a;", "T", "VB", "", "viewBinding", "data", "", "index", "Lkotlin/u1;", "a", "(Ljava/lang/Object;Ljava/lang/Object;I)V", "commonui_release"}
)
public interface ItemBinder<T, VB> {
    void bindItem(VB viewBinding, T data, int index);
}
