package com.evtanix.social.dd.ddshare;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.evtanix.social.core.Logger;
import com.evtanix.social.dd.event.DdBase;

import java.lang.ref.WeakReference;

import kotlin.Metadata;
import kotlin.Unit;

import androidx.annotation.Nullable;

/**
 * 钉钉代理Activity
 */

@Metadata(
   mv = {1, 5, 1},
   bv = {1, 0, 3},
   k = 1,
   d1 = {"\0\u001c\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0005\u0018\u00002\u00020\u0001B\u0007\u00a2\u0006\u0004\b\t\u0010\nJ\u0012\u0010\u0005\u001a\u00020\u00042\b\u0010\u0003\u001a\u0004\u0018\u00010\u0002H\u0014J\u0012\u0010\b\u001a\u00020\u00042\b\u0010\u0007\u001a\u0004\u0018\u00010\u0006H\u0014\u00a8\u0006\u000b"},
   d2 = {"Lcom/evtanix/social/dd/ddshare/DdUnityActivity;", "Landroid/app/Activity;", "Landroid/os/Bundle;", "savedInstanceState", "Lkotlin/u1;", "onCreate", "Landroid/content/Intent;", "intent", "onNewIntent", "<init>", "()V", "lib-dd_release"}
)
public final class DdUnityActivity extends Activity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        onNewIntent(getIntent());
    }

    @Override
    protected void onNewIntent(@Nullable Intent intent) {
        super.onNewIntent(intent);
        this.setIntent(intent);
        WeakReference callbackRef = DdBase.ServiceHolder.getService();
        DdBase base = callbackRef == null ? null : (DdBase) callbackRef.get();
        Unit handled = null;

        if (base != null) {
            base.onActivityResult(1999, -1, intent);
            handled = Unit.INSTANCE;
        }

        if (handled == null) {
            Logger.INSTANCE.log("dd callback service is null");
        }

        this.finish();
    }
}
