/*
 * Contract for the float ad service. It combines initialize, release and refresh behavior over
 * HXLFloatAds lists, with listeners added and removed for refresh results. Initialization takes no
 * real parameters.
 */
package com.telnevio.live.service.provider.floatads;

import android.content.Context;

import com.telnevio.live.service.base.sdk.base.IInitialize;
import com.telnevio.live.service.base.sdk.base.Refreshable;
import com.telnevio.live.service.base.sdk.base.Releasable;

import ui.paging.ListLoadCallback;

public interface IHXLFloatAdsService extends IInitialize<Void>, Releasable, Refreshable<HXLFloatAds> {

    /**
     * The only value a Void parameter can hold is null, so params carries nothing.
     */
    void initializeService(Context context, Void params);

    @Override
    void refresh();

    @Override
    void releaseService();

    /**
     * 添加刷新回调
     */
    @Override
    void addRefreshCallback(ListLoadCallback<HXLFloatAds> refreshCallback);

    /**
     * 移除刷新回调
     */
    @Override
    void removeRefreshCallback(ListLoadCallback<HXLFloatAds> refreshCallback);

}
