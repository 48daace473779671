package app.bullet;

import chat.ChatNotifier;
import chat.MessageApi;

public interface BulletChannel extends ChatNotifier, MessageApi {

    /**
     * Key/value pair handed to BulletFacade.createService when creating a channel.
     */
    class BulletConfig {
        public String key;
        public String value;
    }

    void start();

    void setToken(String token);

    void setDelay(long delay);

    void setUserId(String userId);

    long getTimestamp();
}
