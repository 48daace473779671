package com.belvodex.ths.core.adapter;

import com.belvodex.ths.core.bean.CircleBean;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;

/**
 * 关注事件监听，用于关注有关的所有事件返回
 */
public interface CircleActionListener {

    /**
     * 关注操作回调
     *
     * @param data 成员数据Bean
     */
    void onCircleClicked(@NotNull CircleBean data);

    /**
     * 发起关注请求，结果通过回调返回
     *
     * @param data     成员数据Bean
     * @param callback 回调函数
     */
    void requestCircleAction(@NotNull CircleBean data, @NotNull Function1<? super Boolean, Unit> callback);

}
