/*
 * ARouter provider contract that builds a non-null Fragment for a given integer index.
 */
package com.belvodex.ths.base.service;

import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.facade.template.IProvider;


import androidx.annotation.NonNull;

public interface IRadarPageJumpService extends IProvider {
    @NonNull
    Fragment createFragment(int index);
}
