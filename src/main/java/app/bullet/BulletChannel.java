package app.bullet;

import notify.ChatNotifier;
import notify.MessageApi;

public interface BulletChannel extends ChatNotifier, MessageApi {

    /**
     * Handed to BulletFacade.createService when creating a channel: the receiver id the channel
     * polls and sends as, and the room it polls.
     */
    class BulletConfig {
        public String channelId;
        public String poller;
    }

    void start(long delay);

    void stop();

    void setToken(String token);

    void setChannel(String channelId);

    long getTimestamp();
}
