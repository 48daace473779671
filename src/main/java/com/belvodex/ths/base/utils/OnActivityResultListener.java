package com.belvodex.ths.base.utils;

import android.content.Intent;

import kotlin.Metadata;

import annotations.Nullable2;

@Metadata(bv = {1, 0, 3}, d1 = {"\0\u001c\n\u0002\u0018\u0002\n\u0002\u0010\0\n\u0002\u0010\b\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0002\bf\u0018\u00002\u00020\u0001J\u001a\u0010\u0007\u001a\u00020\u00062\u0006\u0010\u0003\u001a\u00020\u00022\b\u0010\u0005\u001a\u0004\u0018\u00010\u0004H&\u00a8\u0006\b"}, d2 = {"Lcom/belvodex/ths/base/utils/d0;", "", "", "resultCode", "Landroid/content/Intent;", "data", "Lkotlin/u1;", "a", "base_release"}, k = 1, mv = {1, 5, 1})
public interface OnActivityResultListener {
    void onResult(int resultCode, @Nullable2 Intent data);
}
