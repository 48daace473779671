/*
 * Static pass-through to BulletSdk: init sets the SDK up with a context and chat config, and
 * createService turns a BulletConfig into a BulletChannel.
 */
package app.bullet;

import android.content.Context;

import com.telnevio.hxlbullet.beans.ChatConfig;
import com.telnevio.hxlbullet.internal.BulletSdk;

public class BulletFacade {
    public static BulletChannel createService(BulletChannel.BulletConfig bulletConfig) {
        return BulletSdk.createDataChannel(bulletConfig);
    }

    public static void init(Context context, ChatConfig chatConfig) {
        BulletSdk.init(context, chatConfig);
    }

}
