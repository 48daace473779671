package wechat.support;

import android.os.Build;

import com.evtanix.social.wechat.WeChat;

import kotlin.Metadata;

@Metadata(bv = {1, 0, 3}, d1 = "\0\b\n\u0002\u0010\u000b\n\u0002\b\u0005\u001a\b\u0010\u0001\u001a\u00020\0H\0\u001a\b\u0010\u0002\u001a\u00020\0H\0\u001a\b\u0010\u0003\u001a\u00020\0H\0\u001a\b\u0010\u0004\u001a\u00020\0H\0\u00a8\u0006\u0005", d2 = {"",
        "c", "b", "d", "a", "lib-wechat_release"}, k = 2, mv = {1, 5, 1})
public final class WeChatUtils {
    public static final boolean isWxApiOlderThan620() {
        return WeChat.INSTANCE.getApi().getWXAppSupportAPI() < 620756998;
    }

    public static final boolean isNougatOrLater() {
        return Build.VERSION.SDK_INT >= 24;
    }

    public static final boolean isWxApiAtLeast570() {
        return WeChat.INSTANCE.getApi().getWXAppSupportAPI() >= 570425345;
    }

    public static final boolean isWxApiAtLeast654() {
        return WeChat.INSTANCE.getApi().getWXAppSupportAPI() >= 654314752;
    }
}
