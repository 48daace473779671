/*
 * Like service contract: initialize with a context, send likes with like(count), and hear count
 * changes through registered callbacks. Release undoes initialization.
 */
package com.telnevio.live.service.provider.like;

import android.content.Context;

import com.telnevio.live.service.base.sdk.base.IInitialize;
import com.telnevio.live.service.base.sdk.base.Releasable;

/**
 * @ProjectName: StarLive_Android
 * @Description: 点赞服务
 *
 * 该服务的职责是：监听点赞数变化（主动调用点赞接口并不意味着就是点赞数增加，需要通过实时数据信道的点赞包/点赞推送进行校验），
 * 根据该逻辑，
 * 1. 不向外暴露实时数据信道的入口
 * 2. 增加点赞数的推送回调
 */
public interface IHXLLikeService extends IInitialize<Void>, Releasable {

    void initializeService(Context context, Void initParams);

    @Override
    void releaseService();

    void like(int count);

    void addLikeServiceCallback(HXLLikeServiceCallback l);

    void removeLikeServiceCallback(HXLLikeServiceCallback l);
}
