/*
 * Manages a chat-room session for the current live room and feeds its messages into two adapters,
 * one for portrait and one for landscape. enterChatRoom takes the IM service from the room held by
 * LiveRoomManager, enters with an audit value read from the room info, registers the receive
 * listener and pulls history; exitChatRoom reverses these steps and clears the service. A non-null
 * imService marks an open session and gates sending and history pulls. Incoming and historical
 * messages go to both adapters, after which the optional refresh listener is notified.
 */
package com.belvodex.ths.video.im;

import android.app.Activity;
import android.text.TextUtils;
import android.widget.Toast;

import com.telnevio.live.service.provider.im.HXLIMMessage;
import com.telnevio.live.service.provider.im.HXLIMServiceConfig;
import com.telnevio.live.service.provider.im.HXLIMServiceListener;
import com.telnevio.live.service.provider.im.IHXLIMService;
import com.telnevio.priratia.lib.sdk.room.live.HXLPriraTiaLiveRoom;
import com.telnevio.priratia.lib.sdk.room.live.HXLPriraTiaLiveRoomInfo;
import com.belvodex.ths.base.utils.LogUtils;
import com.belvodex.ths.video.adapter.IMAdapter;
import com.belvodex.ths.video.adapter.ImLandScapeAdapter;
import com.belvodex.ths.video.LiveRoomManager;

import java.util.List;

public class IMChatManager {

    private static final String TAG = "IMServiceActivity";
    /**
     * Stays null with the no-argument constructor; it is passed to the service on entry, to the
     * toasts and to IMAdapter.
     */
    private Activity activity;
    private IHXLIMService imService;
    private IMAdapter imAdapter;
    private ImLandScapeAdapter landScapeAdapter;
    private OnRefreshListener refreshListener;
    private OnSendListener sendListener;

    public  interface OnRefreshListener {
        void onDataChanged(); // 刷新RecyclerView的回调接口
    }
    // 定义一个内部回调接口
    public interface OnSendListener {
        void onMessageSent(HXLIMMessage message); // 消息发送成功后的回调
    }
    public IMChatManager() {
    }

    public IMChatManager(Activity activity) {
        this.activity = activity;
    }

    //消息监听
    private HXLIMServiceListener.ReceiveMessageListener receiveListener = new HXLIMServiceListener.ReceiveMessageListener() {
            @Override
            public void onPullHistoryMessageListFailed(int errorCode) {
                // 拉取失败时不做处理
            }

            // History is older than what is shown, so both adapters prepend it; the portrait
            // adapter's first message then becomes the cursor for the next pull.
            @Override
            public void onPullHistoryMessageListSuccess(List<HXLIMMessage> list) {
                getImAdapter().prependMessages(list);
                getLandScapeAdapter().prependMessages(list);
                if(refreshListener !=null){
                    refreshListener.onDataChanged();
                }

            }

            @Override
            public void onReceivedMessage(HXLIMMessage message) {
                getImAdapter().addMessage(message);
                getLandScapeAdapter().addMessage(message);
                if(refreshListener !=null){
                    refreshListener.onDataChanged();
                }
            }

    };
    // 进入聊天室
    public void enterChatRoom() {
        // An existing service means a session is already open, so repeated calls do nothing; a
        // service set through setImService also blocks entry this way.
        if (imService != null) {
            return;
        }
        // 获取直播实例
        HXLPriraTiaLiveRoom liveRoom = LiveRoomManager.getInstance().getRoom();
        if (liveRoom!=null) {
            // 获取IM服务对象
            imService = liveRoom.getService(IHXLIMService.class);
        }
        // Reached when there is no room or the room offers no IM service; nothing is entered or
        // registered.
        if (imService == null) {
            return;
        }
        // 进入聊天室
        imService.enterChatRoom(activity, buildServiceConfig());
        // 设置消息接收监听
        imService.addReceiveMessageListener(receiveListener);
        // 初始化聊天后, 获取初始的消息列表
        pullHistoryMessages();
    }

    private HXLIMServiceConfig buildServiceConfig() {
        HXLIMServiceConfig serviceConfig = new HXLIMServiceConfig();
        serviceConfig.initialChatAudit = getChatAudit();
        return serviceConfig;
    }
    private int getChatAudit() {
        // Defaults to 0 when there is no room or no room info.
        int chatAudit = 0;
        HXLPriraTiaLiveRoom liveRoom = LiveRoomManager.getInstance().getRoom();
        if (liveRoom != null) {
            HXLPriraTiaLiveRoomInfo roomInfo = liveRoom.getRoomInfo();
            if (roomInfo != null) {
                chatAudit = roomInfo.getChatAudit();
            }
        }
        return chatAudit;
    }

    // 退出聊天
    public void exitChatRoom() {
        // The listener is removed before exiting so no further messages reach the adapters; a
        // second call finds imService null and does nothing.
        if (imService != null) {
            // 移出消息接收监听
            imService.removeReceiveMessageListener(receiveListener);
            // 退出聊天室
           imService.exitChatRoom();
            // 清空IM服务对象引用
            imService = null;
        }
    }

    // 发送消息
    public void sendTextMessage(String text) {
        // Without an entered session the text is dropped silently, before the empty check runs.
        if (!isServiceReady()) {
            return;
        }
        if (TextUtils.isEmpty(text)) {
            Toast.makeText(activity, "消息内容不能为空", Toast.LENGTH_SHORT).show();
            return;
        }
        HXLIMMessage textMessage = imService.getMessageBuilder().createTextMessage(text);
        imService.sendMessage(textMessage, new HXLIMServiceListener.SendMessageCallback() {
            @Override
            public void onSendError(int errorCode) {
                // 发送失败时不做处理
            }

            @Override
            public void onSendSuccess(HXLIMMessage message) {
                // The listener is optional and only hears about successful sends.
                if (sendListener != null) {
                    sendListener.onMessageSent(textMessage);
                }
            }
        });
    }

    // 拉取历史消息记录
    public void pullHistoryMessages() {

        if (!isServiceReady()) {
            return;
        }
        // If parsing fails, count stays 0, and the check below shows a toast and returns early.
        int count = 0;
        try {
            count =Integer.parseInt("20");
        } catch (Exception e) {
            LogUtils.printStackTrace(e);
        }
        if (count == 0) {
            Toast.makeText(activity, "拉取消息条数不能为0", Toast.LENGTH_SHORT).show();
            return;
        }
        // Paging is keyed on the oldest message in the portrait adapter; with an empty list, as on
        // the first pull after entering, time 0 is sent.
        HXLIMMessage firstMessage = getImAdapter().getFirstMessage();
        long time = firstMessage != null ? firstMessage.getSendTime() : 0;
        imService.pullHistoryMessageList(time, count);
    }
    private boolean isServiceReady() {
        return imService != null;
    }

    /**
     * Created lazily and reused, so messages build up across calls; exitChatRoom leaves both
     * adapters' contents in place.
     */
    public IMAdapter getImAdapter() {
        if(imAdapter==null){
            imAdapter = new IMAdapter(activity);
        }
        return imAdapter;
    }
    public ImLandScapeAdapter getLandScapeAdapter(){
        if(landScapeAdapter ==null){
            landScapeAdapter = new ImLandScapeAdapter();
        }
        return landScapeAdapter;
    }
    public IHXLIMService getImService() {
        return imService;
    }

    /**
     * Replaces the service without entering the room or registering the receive listener.
     */
    public void setImService(IHXLIMService imService) {
        this.imService = imService;
    }

    public void setRefreshListener(OnRefreshListener refreshListener) {
        this.refreshListener = refreshListener;
    }

    public void setSendListener(OnSendListener sendListener) {
        this.sendListener = sendListener;
    }
}
