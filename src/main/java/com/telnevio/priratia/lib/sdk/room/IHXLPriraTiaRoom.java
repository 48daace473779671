package com.telnevio.priratia.lib.sdk.room;

import com.telnevio.live.service.base.sdk.HXLBaseService;
import com.telnevio.priratia.lib.sdk.room.callback.HXLDataStatsCallback;
import com.telnevio.priratia.lib.sdk.room.callback.HXLPriraTiaCommonCallback;
import com.telnevio.priratia.lib.sdk.room.callback.HXLRoomErrorCallback;
import com.telnevio.priratia.lib.sdk.room.callback.HXLRoomInfoCallback;

/**
 * @desc 所有房间类型的基接口
 */
public interface IHXLPriraTiaRoom<T> {

    /**
     * 进入房间
     */
    void enterRoom(HXLPriraTiaCommonCallback liveCallback);

    /**
     * 退出房间
     */
    void exitRoom(HXLPriraTiaCommonCallback liveCallback);

    /**
     * 重新拉取房间信息
     * @param callback
     */
    void reRequestRoomInfo(HXLPriraTiaCommonCallback callback);

    /**
     * 获取房间信息
     * @return
     */
    T getRoomInfo();

    /**
     * 获取对应的服务
     * @param tClass
     * @param <T>
     * @return
     */
    <T> T getService(Class<T> tClass);

    /**
     * 设置直播房间信息回调接口
     * @param callback
     */
    void setRoomInfoCallback(HXLRoomInfoCallback callback);

    /**
     * 设置直播房间错误回调接口
     * @param callback
     */
    void setRoomErrorCallback(HXLRoomErrorCallback callback);

    /**
     * 启动上报观看时长数据
     */
    void enableDataStats(boolean isEnable, HXLDataStatsCallback callback);

    /**
     * 获取房间的service构建参数
     * @return BaseServiceParamsCallback
     */
    HXLBaseService.BaseServiceParamsCallback getBaseServiceParamsCallback();
}
