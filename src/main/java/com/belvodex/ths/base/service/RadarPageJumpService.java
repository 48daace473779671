package com.belvodex.ths.base.service;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.belvodex.ths.base.manager.ProviderLookup;

/**
 * The radar pages by index, from the radar module: 0 its first page, otherwise its focus page. An
 * empty page when the radar module is not there.
 */
@Route(path = "/service/radar_page_jump")
public class RadarPageJumpService implements IRadarPageJumpService {

    @Override
    public void init(Context context) {
    }

    @NonNull
    @Override
    public Fragment createFragment(int index) {
        IRadarService radarService = ProviderLookup.getProviderByPath("/radar/radar_service");
        if (radarService == null) {
            return new Fragment();
        }
        return index == 0 ? radarService.createFirstPageFragment(null) : radarService.createFocusFragment(null);
    }
}
