package com.belvodex.ths.base.service;

import com.alibaba.android.arouter.facade.template.IProvider;
import com.belvodex.ths.base.bean.ItemBean;

import kotlin.Metadata;

import annotations.NonNull2;

@Metadata(bv = {1, 0, 3}, d1 = {"\0\u0016\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0002\bf\u0018\u00002\u00020\u0001J\u0010\u0010\u0005\u001a\u00020\u00042\u0006\u0010\u0003\u001a\u00020\u0002H&\u00a8\u0006\u0006"}, d2 = {"Lcom/belvodex/ths/base/service/IPageJumpService;", "Lcom/alibaba/android/arouter/facade/template/IProvider;", "Lcom/belvodex/ths/base/bean/ItemBean;", "itemBean", "Lkotlin/u1;", "B", "base_release"}, k = 1, mv = {1, 5, 1})
public interface IPageJumpService extends IProvider {
    void openItemPage(@NonNull2 ItemBean itemBean);
}
