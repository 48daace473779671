package com.telnevio.priratia.lib.sdk;

import app.sdk.PriraTiaSdk;

import android.content.Context;

import com.telnevio.priratia.lib.sdk.room.HXLPriraTiaRoomParams;
import com.telnevio.priratia.lib.sdk.room.demand.HXLPriraTiaDemandRoom;
import com.telnevio.priratia.lib.sdk.room.live.HXLPriraTiaLiveRoom;

/**
 * @desc 拉流SDK开放接口类
 */
public class HXLPriraTiaLib {

    public static final String TAG = "HXLPriraTiaLib";

    /**
     * Passes user and config objects through unchanged; room creation below goes through the same
     * PriraTiaSdk.
     */
    public static void initialize(Context context, HXLPriraTiaUserInfo users, HXLPriraTiaConfig config){
        PriraTiaSdk.initialize(context, users, config);
    }

    /**
     * 创建直播房间
     * @param params
     * @return
     */
    public static HXLPriraTiaLiveRoom createPriraTiaLiveRoom(HXLPriraTiaRoomParams params){
        // Every call asks PriraTiaSdk for a room; this class keeps no reference to rooms it
        // returns.
        return PriraTiaSdk.createLiveRoom(params);
    }

    /**
     * 创建回放房间
     * @param params
     * @return
     */
    public static HXLPriraTiaDemandRoom createPriraTiaDemandRoom(HXLPriraTiaRoomParams params){
        return PriraTiaSdk.createDemandRoom(params);
    }

    /**
     * 释放直播回放sdk
     */
    public static void release() {
        // Delegates teardown of the whole SDK.
        PriraTiaSdk.release();
    }
}
