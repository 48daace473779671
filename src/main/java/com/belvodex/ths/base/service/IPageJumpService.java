/*
 * ARouter provider contract for opening the page that shows a given ItemBean.
 */
package com.belvodex.ths.base.service;

import com.alibaba.android.arouter.facade.template.IProvider;
import com.belvodex.ths.base.bean.ItemBean;


import androidx.annotation.NonNull;

public interface IPageJumpService extends IProvider {
    void openItemPage(@NonNull ItemBean itemBean);
}
