/*
 * Wraps a live pull-stream room (拉流直播) behind IHXLPriraTiaRoom, so callers can treat live and
 * on-demand rooms through one interface. Entering, exiting, service lookup, data stats and
 * callback registration are all passed unchanged to one LiveRoom made from the caller's params.
 * Room info comes back typed as HXLPriraTiaLiveRoomInfo.
 */
package com.telnevio.priratia.lib.sdk.room.live;

import app.live.LiveRoom;

import com.telnevio.live.service.base.sdk.HXLBaseService;
import com.telnevio.priratia.lib.sdk.room.HXLPriraTiaRoomParams;
import com.telnevio.priratia.lib.sdk.room.IHXLPriraTiaRoom;
import com.telnevio.priratia.lib.sdk.room.callback.HXLDataStatsCallback;
import com.telnevio.priratia.lib.sdk.room.callback.HXLPriraTiaCommonCallback;
import com.telnevio.priratia.lib.sdk.room.callback.HXLRoomErrorCallback;
import com.telnevio.priratia.lib.sdk.room.callback.HXLRoomInfoCallback;

/**
 * Live counterpart of the demand room: the same interface, but backed by LiveRoomInternal and
 * typed to HXLPriraTiaLiveRoomInfo.
 */
public class HXLPriraTiaLiveRoom implements IHXLPriraTiaRoom<HXLPriraTiaLiveRoomInfo> {

    /**
     * 拉流直播房间对象
     */
    public LiveRoom mPriraTiaLiveRoomInternal;

    public HXLPriraTiaLiveRoom(HXLPriraTiaRoomParams params) {
        // The wrapper has no other fields, so all room state lives in this single delegate, which
        // is built as soon as the wrapper is.
        mPriraTiaLiveRoomInternal = new LiveRoom(params);
    }

    /**
     * 拉流房间数据统计
     */
    @Override
    public void enableDataStats(boolean enable, HXLDataStatsCallback dataStatsCallback) {
        mPriraTiaLiveRoomInternal.enableDataStats(enable, dataStatsCallback);
    }

    /**
     * 拉流房间进入
     */
    @Override
    public void enterRoom(HXLPriraTiaCommonCallback callback) {
        mPriraTiaLiveRoomInternal.enterRoom(callback);
    }

    /**
     * 拉流房间退出
     */
    @Override
    public void exitRoom(HXLPriraTiaCommonCallback callback) {
        mPriraTiaLiveRoomInternal.exitRoom(callback);
    }

    @Override
    public HXLBaseService.BaseServiceParamsCallback getBaseServiceParamsCallback() {
        // Returned straight from the delegate, with no caching or wrapping.
        return mPriraTiaLiveRoomInternal.getBaseServiceParamsCallback();
    }

    @Override
    public HXLPriraTiaLiveRoomInfo getRoomInfo() {
        // Whatever object the delegate holds is returned directly, so its fields reflect the
        // delegate's latest data.
        return mPriraTiaLiveRoomInternal.getRoomInfo();
    }

    /***
     *  获取指定业务服务
     */
    @Override
    public <T> T getService(Class<T> tClass) {
        // Typed by the Class token passed in; the handling of unknown classes is left to the
        // delegate.
        return mPriraTiaLiveRoomInternal.getService(tClass);
    }

    @Override
    public void reRequestRoomInfo(HXLPriraTiaCommonCallback callback) {
        // The outcome is reported only through the callback, since this method returns nothing.
        mPriraTiaLiveRoomInternal.reRequestRoomInfo(callback);
    }

    @Override
    public void setRoomErrorCallback(HXLRoomErrorCallback roomErrorCallback) {
        // The callback is stored by the delegate, not here.
        mPriraTiaLiveRoomInternal.setRoomErrorCallback(roomErrorCallback);
    }

    @Override
    public void setRoomInfoCallback(HXLRoomInfoCallback roomInfoCallback) {
        // Also kept only by the delegate.
        mPriraTiaLiveRoomInternal.setRoomInfoCallback(roomInfoCallback);
    }
}
