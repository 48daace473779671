/*
 * Holds the context and pull-stream config until init runs. init then copies three config fields
 * into a new ChatConfig and passes it to BulletFacade.init. create is only a shorthand for the
 * constructor.
 */
package auth;

import android.content.Context;

import app.bullet.BulletFacade;
import app.callbacks.Callback;

import com.telnevio.hxlbullet.beans.ChatConfig;
import com.telnevio.priratia.lib.sdk.HXLPriraTiaConfig;

/**
 * Start-up step that sets up the bullet data channel with the app's identity from the
 * pull-stream config: appName, the data channel app id and its server address.
 */
public class AuthInitializer implements Callback {

    public Context context;
    public HXLPriraTiaConfig config;

    public AuthInitializer(Context context, HXLPriraTiaConfig config) {
        this.context = context;
        this.config = config;
    }

    public static AuthInitializer create(Context context, HXLPriraTiaConfig config) {
        return new AuthInitializer(context, config);
    }

    @Override
    public void init() {
        // config is read only here, so it must be non-null by the time init runs; the constructor
        // does not check it.
        ChatConfig chatConfig = new ChatConfig();
        chatConfig.setUserName(config.appName);
        // The data channel app id serves as the chat user id, so every user of the app shares this
        // id.
        chatConfig.setUserId(config.dataChannelAppId);
        chatConfig.setServerUrl(config.dataChannelServerAddress);
        BulletFacade.init(context, chatConfig);
    }
}
