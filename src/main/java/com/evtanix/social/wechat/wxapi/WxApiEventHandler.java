package com.evtanix.social.wechat.wxapi;

import com.evtanix.social.core.Command;
import com.evtanix.social.core.SocialCallback;
import com.evtanix.social.core.SocialRuntime;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;

import kotlin.Metadata;

import androidx.annotation.Nullable;

@Metadata(
   mv = {1, 5, 1},
   bv = {1, 0, 3},
   k = 1,
   d1 = {"\0\u001a\n\0\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0002\b\n\u0018\u00002\u00020\u0001J\u0012\u0010\u0005\u001a\u00020\u00042\b\u0010\u0003\u001a\u0004\u0018\u00010\u0002H\u0016J\u0012\u0010\u0007\u001a\u00020\u00042\b\u0010\u0003\u001a\u0004\u0018\u00010\u0006H\u0016\u00a8\u0006\b"},
   d2 = {"com/evtanix/social/wechat/wxapi/WxUnityActivity$a", "Lcom/tencent/mm/opensdk/openapi/IWXAPIEventHandler;", "Lcom/tencent/mm/opensdk/modelbase/BaseReq;", "p0", "Lkotlin/u1;", "onReq", "Lcom/tencent/mm/opensdk/modelbase/BaseResp;", "onResp", "lib-wechat_release"}
)
/**
 * 微信 接收到返回, 直接拦截调用
 */
public final class WxApiEventHandler implements IWXAPIEventHandler {
    WxApiEventHandler() {
    }

    @Override
    public void onReq(@Nullable BaseReq p0) {
        SocialCallback callback = SocialRuntime.INSTANCE.getCallback();
        if (callback != null) {
            callback.onWxMessage(Command.RECEIVE_REP_FROM_WX, p0);
        }

    }

    @Override
    public void onResp(@Nullable BaseResp p0) {
        SocialCallback callback = SocialRuntime.INSTANCE.getCallback();
        if (callback != null) {
            callback.onWxMessage(Command.RECEIVE_RESP_FROM_WX, p0);
        }

    }
}
