/*
 * Callback that receives the new float ad count when it changes.
 */
package com.telnevio.live.service.provider.floatads;

public interface HXLFloatAdsServiceCallback {

    void onFloatAdsCountChanged(int newSize);
}
