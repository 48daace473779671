/*
 * ARouter provider contract that builds the radar's first-page and focus fragments, each from
 * optional arguments and annotated never to return null.
 */
package com.belvodex.ths.base.service;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.facade.template.IProvider;

public interface IRadarService extends IProvider {
    @NonNull
    Fragment createFirstPageFragment(@Nullable Bundle param);

    @NonNull
    Fragment createFocusFragment(@Nullable Bundle param);
}
