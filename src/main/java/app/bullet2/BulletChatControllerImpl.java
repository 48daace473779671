/*
 * Drives one bullet-chat channel for a room. The first enableDataChannel builds the channel from
 * the stored config, registers the failure, status and message observers and asks for a token;
 * then, unless already active, it sets the listener and starts the channel. Observers forward each
 * item to the current listener, except no-permission errors, which trigger a token refresh whose
 * success hands the account's user id to the channel as its token. disableDataChannel stops the
 * channel but keeps it, so a later enable restarts the same channel and observers.
 */
package app.bullet2;

import android.text.TextUtils;

import app.bullet.BulletChannel;
import app.bullet.BulletFacade;
import app.chat.BulletChatListener;
import token.TokenApi;
import app.net.TokenRefresher;
import notify.ChatNotification;

import com.telnevio.hxlbullet.beans.ChatError;
import com.telnevio.hxlbullet.beans.ChatMessage;
import com.telnevio.hxlbullet.beans.ChatPayload;
import com.telnevio.hxlbullet.beans.HXLBulletChatBusinessErrorCode;
import com.telnevio.hxlbullet.beans.HXLBulletChatNotificationType;
import com.telnevio.live.service.base.sdk.enumerate.HXLRoleType;
import com.telnevio.liveaddons.core.base.Callback2;
import com.telnevio.liveaddons.core.base.ErrorInfo;
import com.telnevio.liveaddons.core.utils.ListUtil;
import com.telnevio.liveaddons.core.utils.Logger;

import java.util.List;

/**
 * 弹幕聊天控制器实现
 */
public class BulletChatControllerImpl implements BulletChatController
{
    public static String logTag = BulletChatControllerImpl.class.getSimpleName();

    /**
     * Last config given to enableDataChannel; it supplies the channel ids at creation and the room
     * id for every token refresh.
     */
    public BulletChatConfig config;

    /**
     * Null until the first enable; after that it is never replaced.
     */
    public BulletChannel dataChannel;

    /**
     * Built once by getTokenRequest, so every refresh shares the same callback.
     */
    public TokenApi tokenRequest;

    public BulletChatListener listener;

    /**
     * True from a start until the next disable; it blocks a second start and turns disable into a
     * no-op when already off.
     */
    public boolean activated;

    /**
     * <p>
     * Tip     : 弹幕请求错误状态数据监听实现
     * </p>
     */
    public ChatNotification<ChatError> failedObserver = new ChatNotification<ChatError>()
    {
        @Override
        public void receivedNotification(HXLBulletChatNotificationType message, String key, List<ChatError> list)
        {
            Logger.info(logTag, "mFailedObserver->receivedNotification:message=" + message);
            if (!ListUtil.isListNotEmpty(list))
            {
                return;
            }
            for (ChatError error : list)
            {
                // A no-permission error goes to no listener; it requests a fresh token for the
                // current room instead, and other errors reach the listener only while one is set.
                if (error.getErrorCode() == HXLBulletChatBusinessErrorCode.HXLBulletChatNoPermission.getErrorCode())
                {
                    getTokenRequest().refreshToken(new TokenApi.RefreshParams(config.roomId));
                }
                else
                {
                    if (listener != null)
                    {
                        listener.onFailed(error);
                    }
                }
            }
        }
    };
    /**
     * <p>
     * Tip     : 弹幕状态数据监听实现
     * </p>
     */
    public ChatNotification<ChatPayload> statusObserver = new ChatNotification<ChatPayload>()
    {
        @Override
        public void receivedNotification(HXLBulletChatNotificationType message, String key, List<ChatPayload> statusList)
        {
            Logger.info(logTag, "mStatusObserver->receivedNotification:message=" + message);
            // Only null is skipped here; an empty list simply loops zero times.
            if (statusList == null)
            {
                return;
            }
            for (ChatPayload payload : statusList)
            {
                if (listener != null)
                {
                    listener.onStatus(payload);
                }
            }
        }
    };

    /**
     * <p>
     * Tip     : 弹幕消息数据监听实现
     * </p>
     */
    public ChatNotification<ChatMessage> messageObserver = new ChatNotification<ChatMessage>()
    {
        @Override
        public void receivedNotification(HXLBulletChatNotificationType message, String key, List<ChatMessage> list)
        {
            Logger.error(logTag, "mMsgListObserver->receivedNotification:message=" + message);
            // 弹幕消息列表空时无需处理
            if (!ListUtil.isListNotEmpty(list))
            {
                return;
            }
            for (ChatMessage message1 : list)
            {
                if (listener != null)
                {
                    listener.onMessage(message1);
                }
            }
        }
    };

    @Override
    public void disableDataChannel()
    {
        Logger.info(logTag, "disableDataChannel");
        // The channel object and its observers survive disabling.
        if (activated)
        {
            if (dataChannel != null)
            {
                dataChannel.stop();
            }
            // With the listener cleared, notifications arriving later are dropped by the
            // observers.
            this.listener = null;
            activated = false;
        }
    }

    @Override
    public void enableDataChannel(BulletChatConfig config, BulletChatListener listener)
    {
        Logger.info(logTag, "enableDataChannel");
        // Stored before creation because channel setup reads it; on later calls it only changes
        // the room used by refreshes, since the channel keeps its first ids.
        this.config = config;
        // 按需创建DataChannel
        checkAndCreateDataChannel();
        // 防止DataChannel的重复开启
        if (activated)
        {
            Logger.warn(logTag, "enableDataChannel dataChannel activated");
            return;
        }
        // Set before start so notifications that arrive at once are delivered.
        this.listener = listener;

        dataChannel.start(0);

        activated = true;
    }

    public final TokenApi getTokenRequest()
    {
        if (tokenRequest == null)
        {
            tokenRequest = new TokenRefresher(new Callback2<TokenApi.RefreshResult>()
            {
                @Override
                public void onSuccess(TokenApi.RefreshResult data)
                {
                    String token;
                    // A null result, a null account or an empty user id is only logged, leaving
                    // the channel's token unchanged.
                    if (data != null && data.account != null)
                    {
                        token = data.account.getUserId();
                    }
                    else
                    {
                        token = null;
                    }
                    if (TextUtils.isEmpty(token))
                    {
                        Logger.error(logTag, "getBulletTokenHandler onSuccess token is null");
                    }
                    else
                    {
                        // Both refresh requests in this class are made after the channel exists.
                        dataChannel.setToken(token);
                    }
                }

                @Override
                public void onFailed(ErrorInfo errorInfo)
                {
                    Logger.error(logTag, "getBulletTokenHandler onFailed errorInfo=" + errorInfo);
                }
            });
        }
        return tokenRequest;
    }

    /**
     * Needs config set. Only a role other than visitor or guest, in channel mode 1, gets
     * config.userId; a guest in mode 1, or any role in mode 0, gets visitorId.
     */
    public final String resolveUserId()
    {
        BulletChatConfig config = this.config;
        final HXLRoleType roleType = config.roleType;
        final boolean privateMode = config.channelMode == 1;
        final boolean isNotVisitorRole = roleType != HXLRoleType.VISITOR && roleType != HXLRoleType.GUEST;
        if (isNotVisitorRole && privateMode)
        {
            return config.userId;
        }
        return config.visitorId;
    }

    public final void addFailedObserver()
    {
        Logger.info(logTag, "addFailedObserver");
        dataChannel.addObserver(
                failedObserver,
                HXLBulletChatNotificationType.HXLBulletFailed,
                ""
        );
    }

    public final void addStatusObserver()
    {
        Logger.info(logTag, "addStatusObserver");
        dataChannel.addObserver(
                statusObserver,
                HXLBulletChatNotificationType.HXLBulletChatStatusType,
                "hilive"
        );
    }

    public final void addMessageObserver()
    {
        Logger.info(logTag, "addMessageObserver");
        dataChannel.addObserver(
                messageObserver,
                HXLBulletChatNotificationType.HXLBulletCHatMessageType,
                "cmd"
        );
    }

    /**
     * Its body runs once; observers are registered before the first token request, so a
     * no-permission failure from that request is already heard.
     */
    public final void checkAndCreateDataChannel()
    {
        Logger.info(logTag, "checkAndCreateDataChannel");
        if (dataChannel == null)
        {
            BulletChannel.BulletConfig config = new BulletChannel.BulletConfig();
            // The channel id comes from the role and mode rules in resolveUserId, the poller from
            // the room id.
            config.channelId = resolveUserId();
            config.poller = this.config.roomId;
            dataChannel = BulletFacade.createService(config);

            // 添加观察者
            addFailedObserver();
            addStatusObserver();
            addMessageObserver();

            // 获取弹幕权限
            getTokenRequest().refreshToken(new TokenApi.RefreshParams(this.config.roomId));
        }
    }

    @Override
    public BulletChannel getDataChannel()
    {
        return dataChannel;
    }
}
