/*
 * ARouter provider contract that builds the search Fragment from an optional Bundle of arguments,
 * which may be null.
 */
package com.belvodex.ths.base.service;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.facade.template.IProvider;


import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public interface ISearchService extends IProvider {
    @NonNull
    Fragment createSearchFragment(@Nullable Bundle param);
}
