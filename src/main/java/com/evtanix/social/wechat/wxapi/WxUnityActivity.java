package com.evtanix.social.wechat.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.evtanix.social.core.Logger;
import com.evtanix.social.wechat.WeChat;
import com.evtanix.social.wechat.event.WxBase;

import java.lang.ref.WeakReference;

import kotlin.Metadata;
import kotlin.Unit;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

@Metadata(
   mv = {1, 5, 1},
   bv = {1, 0, 3},
   k = 1,
   d1 = {"\0#\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\b\u0007*\u0001\t\u0018\u00002\u00020\u0001B\u0007\u00a2\u0006\u0004\b\r\u0010\u000eJ\u0012\u0010\u0005\u001a\u00020\u00042\b\u0010\u0003\u001a\u0004\u0018\u00010\u0002H\u0014J\u0012\u0010\b\u001a\u00020\u00042\b\u0010\u0007\u001a\u0004\u0018\u00010\u0006H\u0014R\u0016\u0010\f\u001a\u00020\t8\u0002@\u0002X\u0082\u0004\u00a2\u0006\u0006\n\u0004\b\n\u0010\u000b\u00a8\u0006\u000f"},
   d2 = {"Lcom/evtanix/social/wechat/wxapi/WxUnityActivity;", "Landroid/app/Activity;", "Landroid/os/Bundle;", "savedInstanceState", "Lkotlin/u1;", "onCreate", "Landroid/content/Intent;", "intent", "onNewIntent", "com/evtanix/social/wechat/wxapi/WxUnityActivity$a", "a", "Lcom/evtanix/social/wechat/wxapi/WxUnityActivity$a;", "handler", "<init>", "()V", "lib-wechat_release"}
)
/**
 * 微信代理Activity
 */
public final class WxUnityActivity extends Activity {
    @NonNull
    private final WxApiEventHandler handler = new WxApiEventHandler();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.onNewIntent(this.getIntent());
    }

    @Override
    protected void onNewIntent(@Nullable Intent intent) {
        super.onNewIntent(intent);
        this.setIntent(intent);
        WeakReference callbackRef = WxBase.Companion.getService();
        WxBase base = callbackRef == null ? null : (WxBase) callbackRef.get();
        Object handled = null;
        if (base != null) {
            base.onActivityResult(1999, -1, intent);
            handled = Unit.INSTANCE;
        }

        if (handled == null) {
            Logger.INSTANCE.log("wx callback service is null");
            WeChat.INSTANCE.getApi().handleIntent(intent, this.handler);
        }

        this.finish();
    }
}
