/*
 * Exposes an on-demand (点播) pull-stream room through IHXLPriraTiaRoom, with room info typed as
 * HXLPriraTiaDemandRoomInfo. A caller builds it from HXLPriraTiaRoomParams, can register error and
 * room-info callbacks, turn data stats on or off, enter, fetch room info or services, and exit.
 * Nothing here checks state or call order, so any ordering rules come from DemandPriraTiaRoom.
 */
package com.telnevio.priratia.lib.sdk.room.demand;

import app.room.DemandPriraTiaRoom;

import com.telnevio.live.service.base.sdk.HXLBaseService;
import com.telnevio.priratia.lib.sdk.room.HXLPriraTiaRoomParams;
import com.telnevio.priratia.lib.sdk.room.IHXLPriraTiaRoom;
import com.telnevio.priratia.lib.sdk.room.callback.HXLDataStatsCallback;
import com.telnevio.priratia.lib.sdk.room.callback.HXLPriraTiaCommonCallback;
import com.telnevio.priratia.lib.sdk.room.callback.HXLRoomErrorCallback;
import com.telnevio.priratia.lib.sdk.room.callback.HXLRoomInfoCallback;

/***
 * 拉流点播房间对象
 */
public class HXLPriraTiaDemandRoom implements IHXLPriraTiaRoom<HXLPriraTiaDemandRoomInfo> {

    /**
     * 拉流点播房间对象
     */
    public DemandPriraTiaRoom mPriraTiaLiveRoomInternal;

    /**
     * Each room owns one DemandPriraTiaRoom built from the params, and every public method below
     * forwards to it unchanged, so this wrapper adds no state or checks of its own.
     */
    public HXLPriraTiaDemandRoom(HXLPriraTiaRoomParams params) {
        // The delegate is created eagerly, so constructing this wrapper also constructs the
        // underlying room from the same params.
        mPriraTiaLiveRoomInternal = new DemandPriraTiaRoom(params);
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
        // Hands back the delegate's callback object as is; this class neither caches nor wraps it.
        return mPriraTiaLiveRoomInternal.getBaseServiceParamsCallback();
    }

    @Override
    public HXLPriraTiaDemandRoomInfo getRoomInfo() {
        // The return type here fixes the generic parameter of IHXLPriraTiaRoom to
        // HXLPriraTiaDemandRoomInfo.
        return mPriraTiaLiveRoomInternal.getRoomInfo();
    }

    /***
     *  获取指定业务服务
     */
    @Override
    public <T> T getService(Class<T> tClass) {
        // The lookup uses a Class token, so the result is already typed as T; what comes back for
        // a class with no service is decided by the delegate.
        return mPriraTiaLiveRoomInternal.getService(tClass);
    }

    /**
     * 重新请求房间信息
     */
    @Override
    public void reRequestRoomInfo(HXLPriraTiaCommonCallback callback) {
        mPriraTiaLiveRoomInternal.reRequestRoomInfo(callback);
    }

    @Override
    public void setRoomErrorCallback(HXLRoomErrorCallback roomErrorCallback) {
        // The callback is held by the delegate, not by this wrapper.
        mPriraTiaLiveRoomInternal.setRoomErrorCallback(roomErrorCallback);
    }

    @Override
    public void setRoomInfoCallback(HXLRoomInfoCallback roomInfoCallback) {
        // Like the error callback, this is stored only in the delegate.
        mPriraTiaLiveRoomInternal.setRoomInfoCallback(roomInfoCallback);
    }
}
