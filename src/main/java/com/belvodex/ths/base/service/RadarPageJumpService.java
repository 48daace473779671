/*
 * ARouter provider at "/service/radar_page_jump" that builds the radar tab fragment for an index.
 */
package com.belvodex.ths.base.service;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.belvodex.ths.core.ui.radarnew.RadarWebFragment;

/**
 * The radar home page's tab pages by index: the radar web pages (0 the radar page, otherwise the focus page).
 */
@Route(path = "/service/radar_page_jump")
public class RadarPageJumpService implements IRadarPageJumpService {

    @Override
    public void init(Context context) {
    }

    @NonNull
    @Override
    public Fragment createFragment(int index) {
        // The fragment handed back is whatever newInstance returns, which need not be the instance
        // created on this line; the index is passed through unchanged.
        return new RadarWebFragment().newInstance(index);
    }
}
