/*
 * Receives chat for a room from a BulletChannel, converts it with MessageConverter and fans it out
 * to registered listeners. Live traffic arrives through mChatMsgObserver once subscribe() has
 * registered it. dealMessageList sends "msg" payloads to ReceiveMessageListeners. "cmd" payloads
 * go to handlers that notify ReceiveCmdMessageListeners or switch the channel's room. History is
 * pulled on demand, filtered against ids collected from delete commands, sorted by send time and
 * may end with a one-time welcome message. Params is shared and mutated: audit commands change
 * chatAudit, which both room-id getters read.
 */
package com.telnevio.live.service.provider.im.internal.handler.receive;

import android.text.TextUtils;

import com.telnevio.bullet.business.BulletBusinessKeys;
import com.telnevio.hxlbullet.beans.ChatMessage;
import com.telnevio.hxlbullet.beans.HXLBulletChatNotificationType;
import com.telnevio.live.service.base.sdk.enumerate.HXLRoleType;
import com.telnevio.live.service.provider.im.HXLIMMessage;
import com.telnevio.live.service.provider.im.HXLIMServiceListener;
import com.telnevio.live.service.provider.im.internal.converter.MessageConverter;
import com.telnevio.liveaddons.core.utils.AppExecutors;
import com.telnevio.liveaddons.core.utils.ListUtil;
import com.telnevio.liveaddons.core.utils.Logger;

import app.bullet.BulletChannel;
import notify.ChatNotification;
import notify.HistoryCallback;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;

public class ReceiveHandler implements IReceiveHandler {

    public static final String TAG = "ReceiveHandler";

    /**
     * Both lists keep insertion order and hold no nulls or duplicates; every callback method walks
     * them in that order.
     */
    public List<HXLIMServiceListener.ReceiveMessageListener> mReceiveMessageListenerList = new ArrayList<HXLIMServiceListener.ReceiveMessageListener>();
    public List<HXLIMServiceListener.ReceiveCmdMessageListener> mReceiveCmdMessageListenerList = new ArrayList<HXLIMServiceListener.ReceiveCmdMessageListener>();

    public Params mParams;
    public BulletChannel mDataChannel;
    public Callback mCallback;

    public List<String> mRequestMsgTypeList = new ArrayList<>();

    /**
     * Read in both history outcomes; only addWelcomeSpeechMessage sets it, and it only ever goes
     * from false to true.
     */
    public boolean isWelcomeSpeechMsgAdded = false;
    /**
     * Set before fetchHistory and cleared only after listeners have been told the outcome, so
     * overlapping pulls are refused.
     */
    public boolean isLoadHistoryMessageListing = false;

    public Comparator<HXLIMMessage> mMessageComparator = new Comparator<HXLIMMessage>() {

        @Override
        public int compare(HXLIMMessage o1, HXLIMMessage o2) {
            long t1 = o1.getSendTime();
            long t2 = o2.getSendTime();
            // Orders by ascending send time through comparisons rather than subtraction, so a
            // large gap between two long timestamps cannot overflow an int result.
            return t1 < t2 ? -1 : (t1 > t2 ? 1 : 0);
        }
    };

    /**
     * Holds the ids targeted by delete_message commands seen in history pulls; it is never
     * cleared, so ids from one pull still filter later pulls.
     */
    public HashSet<String> cacheMessageIdSet = new HashSet<>();

    public ReceiveHandler(Params params, BulletChannel dataChannel, Callback callback) {
        // Only these types are requested in history pulls, so delete commands arrive together with
        // the text messages they target.
        mRequestMsgTypeList.add("txt");
        mRequestMsgTypeList.add("delete_message");
        mParams = params;
        mDataChannel = dataChannel;
        mCallback = callback;
    }


    @Override
    public void addReceiveCmdMessageListener(HXLIMServiceListener.ReceiveCmdMessageListener listener) {
        // Null or already registered listeners are ignored, so adding one twice still gives one
        // callback per event.
        if (listener != null) {
            if (!mReceiveCmdMessageListenerList.contains(listener)) {
                mReceiveCmdMessageListenerList.add(listener);
            }
        }
    }

    @Override
    public void addReceiveMessageListener(HXLIMServiceListener.ReceiveMessageListener listener) {
        if (listener != null) {
            if (!mReceiveMessageListenerList.contains(listener)) {
                mReceiveMessageListenerList.add(listener);
            }
        }
    }

    @Override
    public String getSendRoomId() {
        // While chatAudit is 1, every role sends to the manager room, whereas getReceiveRoomId
        // switches receiving only for roles other than visitor and guest.
        return mParams.chatAudit == 1 ? mParams.managerChatRoomId : mParams.chatRoomId;
    }

    @Override
    public void pullHistoryMessageList(long timestamp, int size) {
        // A call made while a pull is in flight is dropped with a warning and produces no listener
        // callback.
        if (isLoadHistoryMessageListing) {
            Logger.warn(TAG, "is pulling history message list");
            return;
        }

        if (mDataChannel != null) {
            isLoadHistoryMessageListing = true;
            // History is always read from chatRoomId, whatever the audit state; with a null
            // mDataChannel nothing is requested and the flag stays false.
            mDataChannel.fetchHistory(mParams.chatRoomId, timestamp, mRequestMsgTypeList, size, new HistoryCallback() {
                @Override
                public void onFailed(int errorCode) {
                    // A pending welcome message turns a failed pull into a success carrying only
                    // that message, or an empty list if the callback returns none; otherwise the
                    // error code is passed on.
                    if (checkIfNeedAddWelcomeSpeechMessage()) {
                        List<HXLIMMessage> messageList = new ArrayList<>();
                        addWelcomeSpeechMessage(messageList);
                        callbackOnPullHistoryMessageListSuccess(messageList);
                    } else {
                        callbackOnPullHistoryMessageListFailed(errorCode);
                    }
                    isLoadHistoryMessageListing = false;
                }

                @Override
                public void onSuccess(final List<ChatMessage> chatMessageList) {
                    // Conversion, filtering and sorting run on the fixed executor; listeners are
                    // then called back on the main executor.
                    AppExecutors.getInstance().getFixedExecutor().execute(new Runnable() {
                        @Override
                        public void run() {
                            final List<HXLIMMessage> messageList = new ArrayList<>();
                            String myUserId = mParams.userId;
                            if (ListUtil.isListNotEmpty(chatMessageList)) {
                                for (ChatMessage chatMsg : chatMessageList) {
                                    if (chatMsg == null) {
                                        continue;
                                    }
                                    HXLIMMessage message = MessageConverter.convert(myUserId, chatMsg);
                                    // Sender fields are rewritten before filtering, so the
                                    // self-sent exemption in checkMessageNeedRemove compares with
                                    // the extra JSON's source code when one is present.
                                    rewriteSenderName(message);
                                    // Drops every cmd payload, and any msg whose id was listed by
                                    // a delete command seen earlier in this loop or in a previous
                                    // pull, unless the current user sent it.
                                    if (!checkMessageNeedRemove(message)) {
                                        messageList.add(message);
                                    } else {
                                        Logger.warn(TAG, "pullHistoryMessageList message is removed messageId=" + message.getMessageId());
                                    }
                                }
                            }

                            // Collections.sort is stable, so messages with equal send times keep
                            // their fetched order.
                            Collections.sort(messageList, mMessageComparator);

                            // Appended after sorting, so the welcome message is always last
                            // whatever its own send time.
                            if (checkIfNeedAddWelcomeSpeechMessage()) {
                                addWelcomeSpeechMessage(messageList);
                            }

                            AppExecutors.getInstance().getMainExecutor().execute(new Runnable() {
                                @Override
                                public void run() {
                                    callbackOnPullHistoryMessageListSuccess(messageList);
                                    // Cleared after the callbacks run, so a listener that calls
                                    // pullHistoryMessageList from inside its success callback is
                                    // turned away.
                                    isLoadHistoryMessageListing = false;
                                }
                            });
                        }
                    });
                }
            });
        }
    }

    @Override
    public void removeReceiveCmdMessageListener(HXLIMServiceListener.ReceiveCmdMessageListener listener) {
        mReceiveCmdMessageListenerList.remove(listener);
    }

    @Override
    public void removeReceiveMessageListener(HXLIMServiceListener.ReceiveMessageListener listener) {
        mReceiveMessageListenerList.remove(listener);
    }

    @Override
    public void subscribe() {
        if (mDataChannel != null) {
            // unSubscribe passes the same observer instance, type and empty topic when removing
            // it.
            mDataChannel.addObserver(mChatMsgObserver, HXLBulletChatNotificationType.HXLBulletCHatMessageType, "");
        }
    }

    @Override
    public void unSubscribe() {
        if (mDataChannel != null) {
            mDataChannel.removeObserver(mChatMsgObserver, HXLBulletChatNotificationType.HXLBulletCHatMessageType, "");
        }
    }


    /**
     * Each delivered item is converted with the current userId; null items become null entries,
     * which dealMessageList skips.
     */
    public ChatNotification<ChatMessage> mChatMsgObserver = new ChatNotification<ChatMessage>() {
        @Override
        public void receivedNotification(HXLBulletChatNotificationType type, String topic, List<ChatMessage> itemList) {
            if (ListUtil.isListNotEmpty(itemList)) {
                List<HXLIMMessage> messageList = new ArrayList<>();
                for (ChatMessage chatMessage : itemList) {
                    messageList.add(MessageConverter.convert(mParams.userId, chatMessage));
                }

                dealMessageList(messageList);
            }
        }
    };

    private void dealMessageList(List<HXLIMMessage> messageList) {
        if (!ListUtil.isListNotEmpty(messageList)) {
            Logger.error(TAG, "dealMessageList messageList is null");
            return;
        }

        HXLIMMessage message;
        for (HXLIMMessage m : messageList) {
            if (m == null) {
                continue;
            }

            message = m;
            String payloadType = message.getPayloadType();
            // Payload types other than "cmd" and "msg" are ignored.
            if ("cmd".equals(payloadType)) {
                dealCmdMessage(message);
            } else if ("msg".equals(payloadType)) {
                dealMsgMessage(message);
            }
        }
    }

    private void dealMsgMessage(HXLIMMessage message) {
        // Rewriting first means the self-send check compares against the body's source code when
        // present, not the raw score.
        rewriteSenderName(message);
        if (!checkIgnoreSelfSendMessage(message)) {
            callbackOnReceivedMessage(message);
        }
    }

    private void dealCmdMessage(HXLIMMessage message) {
        // Only cmd messages whose sender code equals
        // BulletBusinessKeys.VersionConfig.DEFAULT_VERSION are acted on; no sender rewrite runs on
        // this path, so the code compared is the one converted from the score.
        if (!BulletBusinessKeys.VersionConfig.DEFAULT_VERSION.equals(message.getSenderCode())) {
            Logger.error(TAG, "dealCmdMessage this cmd message not send by system, sender is=" + message.getSenderCode());
            return;
        }

        String msgType = message.getMessageType();
        if ("mute_member".equals(msgType)) {
            dealMuteMemberMessage(message.getBody());
        } else if ("un_mute_member".equals(msgType)) {
            dealUnMuteMemberMessage(message.getBody());
        } else if ("over_all_mute".equals(msgType)) {
            dealAllMuteMessage();
        } else if ("un_over_all_mute".equals(msgType)) {
            dealAllUnMuteMessage();
        } else if ("chat_audit".equals(msgType)) {
            dealChatAuditMessage(1);
        } else if ("un_chat_audit".equals(msgType)) {
            dealChatAuditMessage(0);
        } else if ("audit_pass".equals(msgType)) {
            // audit pass needs no handling
        } else if ("delete_message".equals(msgType)) {
            dealDeleteMessage(message.getBody());
        }
    }

    private void dealChatAuditMessage(int chatAudit) {
        // Stored before getReceiveRoomId runs, since that getter reads it; getSendRoomId reads it
        // too, so the send room changes even when mDataChannel is null.
        mParams.chatAudit = chatAudit;
        if (mDataChannel != null) {
            String roomId = getReceiveRoomId();
            Logger.info(TAG, "dealChatAuditMessage chatAudit=" + chatAudit + ",receiveRoomId=" + roomId);
            mDataChannel.setChannel(roomId);
        }
    }

    private String getReceiveRoomId() {
        HXLRoleType roleType = mParams.roleType;
        // Example: a VISITOR with chatAudit 1 still receives from chatRoomId but sends to
        // managerChatRoomId, while any other role with chatAudit 1 does both in managerChatRoomId.
        return roleType != HXLRoleType.VISITOR && roleType != HXLRoleType.GUEST && mParams.chatAudit == 1 ?
                mParams.managerChatRoomId : mParams.chatRoomId;
    }

    private void dealDeleteMessage(HXLIMMessage.Body body) {
        if (body == null) {
            Logger.error(TAG, "dealDeleteMessage body is null");
            return;
        }

        String targetMsgId = body.getTargetMsgId();
        for (HXLIMServiceListener.ReceiveCmdMessageListener listener : mReceiveCmdMessageListenerList) {
            // A fresh params object is built per listener, so a listener changing its fields
            // cannot affect what the next one receives.
            HXLIMServiceListener.DeleteMessageParams params = new HXLIMServiceListener.DeleteMessageParams();
            params.selfCode = mParams.userId;
            params.roleType = mParams.roleType;
            params.deletedMsgId = targetMsgId;
            listener.deleteMessage(params);
        }
    }

    private void dealMuteMemberMessage(HXLIMMessage.Body body) {
        if (body == null) {
            Logger.error(TAG, "dealMuteMemberMessage body is null");
            return;
        }

        // Only the member named by the body's receiver code reacts; mute commands aimed at others
        // do nothing here.
        if (TextUtils.equals(mParams.userId, body.getReceiverCode())) {
            for (HXLIMServiceListener.ReceiveCmdMessageListener listener : mReceiveCmdMessageListenerList) {
                listener.selfMute();
            }
        }
    }

    private void dealUnMuteMemberMessage(HXLIMMessage.Body body) {
        if (body == null) {
            Logger.error(TAG, "dealUnMuteMemberMessage body is null");
            return;
        }

        if (TextUtils.equals(mParams.userId, body.getReceiverCode())) {
            for (HXLIMServiceListener.ReceiveCmdMessageListener listener : mReceiveCmdMessageListenerList) {
                listener.selfUnMute();
            }
        }
    }

    private void dealAllMuteMessage() {
        for (HXLIMServiceListener.ReceiveCmdMessageListener listener : mReceiveCmdMessageListenerList) {
            listener.allMute();
        }
    }

    private void dealAllUnMuteMessage() {
        for (HXLIMServiceListener.ReceiveCmdMessageListener listener : mReceiveCmdMessageListenerList) {
            listener.allUnMute();
        }
    }

    private boolean checkIgnoreSelfSendMessage(HXLIMMessage message) {
        // mParams.userId must be non-null while ignoreSelfSendMessage is true, since equals is
        // called on it.
        return mParams.ignoreSelfSendMessage
               && mParams.userId.equals(message.getSenderCode());
    }

    private boolean checkIfNeedAddWelcomeSpeechMessage() {
        // True only while no welcome message has been offered and a welcome speech text is set.
        boolean needAdd = !isWelcomeSpeechMsgAdded && !TextUtils.isEmpty(mParams.welcomeSpeech);
        Logger.info(TAG, "checkIfNeedAddWelcomeSpeechMessage needAdd=" + needAdd);
        return needAdd;
    }

    private void addWelcomeSpeechMessage(List<HXLIMMessage> messageList) {
        final HXLIMMessage welcomeMessage = mCallback != null ? mCallback.getWelcomeSpeechMessage() : null;
        if (welcomeMessage != null) {
            // Inserting at size() appends, placing the welcome message after every history
            // message.
            messageList.add(messageList.size(), welcomeMessage);
        } else {
            Logger.error(TAG, "addWelcomeSpeechMessage welcomeMessage is null");
        }

        // Marked as added even when the callback produced nothing, so a null welcome message is
        // not retried on later pulls.
        isWelcomeSpeechMsgAdded = true;
    }

    private void rewriteSenderName(HXLIMMessage message) {
        if (message == null) {
            Logger.error(TAG, "rewriteSenderName message is null>error!");
            return;
        }

        HXLIMMessage.Body body = message.getBody();
        if (body == null) {
            return;
        }

        // A non-empty source code replaces the sender code, and the received flag is recomputed
        // against the current user so that it matches the new sender.
        if (!TextUtils.isEmpty(body.getSourceCode())) {
            message.setSenderCode(body.getSourceCode());
            message.setReceived(HXLIMMessage.isReceivedMessage(message.getSenderCode(), mParams.userId));
        }
        // A non-empty source name likewise overrides the sender name; otherwise the name from the
        // ChatMessage stays.
        if (!TextUtils.isEmpty(body.getSourceName())) {
            message.setSenderName(body.getSourceName());
        }
    }

    private boolean checkMessageNeedRemove(HXLIMMessage message) {
        if ("msg".equals(message.getPayloadType())) {
            return cacheMessageIdSet.contains(message.getMessageId())
                   && !TextUtils.equals(mParams.userId, message.getSenderCode()); // 排除自己发送的消息
        } else {
            // Every non-msg payload is removed from history; a delete_message command first
            // records its target id so that a matching msg met later is filtered.
            if ("delete_message".equals(message.getMessageType()) && message.getBody() != null) {
                String deleteMessageId = message.getBody().getTargetMsgId();
                cacheMessageIdSet.add(deleteMessageId);
            }
            return true;
        }
    }

    private void callbackOnReceivedMessage(HXLIMMessage message) {
        if (ListUtil.isListNotEmpty(mReceiveMessageListenerList)) {
            for (HXLIMServiceListener.ReceiveMessageListener listener : mReceiveMessageListenerList) {
                listener.onReceivedMessage(message);
            }
        }
    }

    private void callbackOnPullHistoryMessageListSuccess(List<HXLIMMessage> messageList) {
        // In a pull, this runs on the main executor on success; on failure it runs on the thread
        // that delivers onFailed.
        if (ListUtil.isListNotEmpty(mReceiveMessageListenerList)) {
            for (HXLIMServiceListener.ReceiveMessageListener listener : mReceiveMessageListenerList) {
                listener.onPullHistoryMessageListSuccess(messageList);
            }
        }
    }

    private void callbackOnPullHistoryMessageListFailed(int errorCode) {
        if (ListUtil.isListNotEmpty(mReceiveMessageListenerList)) {
            for (HXLIMServiceListener.ReceiveMessageListener listener : mReceiveMessageListenerList) {
                listener.onPullHistoryMessageListFailed(errorCode);
            }
        }
    }


}
