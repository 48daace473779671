/*
 * Registered at router path /radar/radar_service as the radar module's IRadarService, handing out
 * radar fragments. Each create call builds a new fragment and ignores its Bundle, so any arguments
 * passed in are dropped.
 */
package com.belvodex.ths.radar.service;

import android.content.Context;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.runtime.internal.StabilityInferred;
import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.belvodex.ths.base.service.IRadarService;
import com.belvodex.ths.radar.view.RadarFirstPageFragment;
import com.belvodex.ths.radar.view.RadarFocusFragment;

/**
 * 雷达的对接服务
 */
@Route(path = "/radar/radar_service")
@StabilityInferred(parameters = 0)
public final class RadarService implements IRadarService{
    @NonNull
    @Override
    public Fragment createFirstPageFragment(@Nullable Bundle param) {
        //雷达首页
        return new RadarFirstPageFragment();
    }

    @NonNull
    @Override
    public Fragment createFocusFragment(@Nullable Bundle param) {
        //雷达关注
        return new RadarFocusFragment();
    }

    /**
     * The body is empty, so callers need no set-up call before the create methods work.
     */
    @Override
    public void init(@Nullable Context context) {

    }
}
