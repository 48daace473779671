/*
 * Starts and stops the push service, obtains a push token over HTTP, and turns opened push
 * notifications into screen navigation. The token lives in one static field: the HTTP callback
 * writes it, and fetchMessage reads it before asking the server for a message's details. If the
 * token is still empty, fetchMessage retries once a second, up to five times. handlePushIntent
 * works out which kind of payload the bundle holds, then either handles the inline content or
 * fetches the details by message id. Both paths end in handleMessageDetail or handleMessageStruct,
 * which open a video room, a news web page or the detail screen. Registered listeners are told the
 * token result on the main thread.
 */
package com.belvodex.ths.push;

import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.core.app.NotificationManagerCompat;

import com.alibaba.android.arouter.launcher.ARouter;
import com.evtanix.push.core.HxPush;
import com.evtanix.push.core.IPushInfoHandler;
import com.evtanix.push.core.entity.PushMessage;
import com.evtanix.push.core.security.DefaultPushMessageDecryptHandler;
import com.evtanix.push.core.security.DefaultRegisterEncryptHandler;
import com.evtanix.push.hw.HwResponseConvertor;
import com.evtanix.push.mi.MiResponseConvertor;
import com.evtanix.push.security.PushSafeHelper;
import com.xiaomi.mipush.sdk.MiPushMessage;
import com.belvodex.ths.R;
import com.belvodex.ths.YSApplication;
import com.belvodex.ths.base.bean.ItemBean;
import com.belvodex.ths.base.eventbus.WebEvent;
import com.belvodex.ths.base.manager.MainThreadRunner;
import com.belvodex.ths.base.net.work.BaseObserver;
import com.belvodex.ths.base.router.Router;
import com.belvodex.ths.base.utils.CommonUtils;
import com.belvodex.ths.base.utils.GsonUtils;
import com.belvodex.ths.base.utils.HardwareConfigManager;
import com.belvodex.ths.base.utils.LogUtils;
import com.belvodex.ths.base.utils.NetworkUtils;
import com.belvodex.ths.base.utils.NumberUtils;
import com.belvodex.ths.base.utils.UserAccountUtils;
import com.belvodex.ths.core.bean.MessageDetail;
import com.belvodex.ths.core.bean.PushMessageStruct;
import com.belvodex.ths.core.model.MessageCenterModel;
import com.belvodex.ths.core.ui.web.WebRouter;

import java.io.IOException;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.regex.PatternSyntaxException;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class PushUtils {
    public static final String TAG = "PushUtils";
    public static final String HL_MSG_TYPE = "hl";
    // 资讯 栏目分类
    public static final String COLUMN_TOPIC = "1003";
    public static final String COLUMN_ARTICLE = "1002";
    public static final String COLUMN_FLASH = "1001";
    /**
     * 推送消息的内容中， url 地址带的 articleId 值
     */
    public static final String KEY_ARTICLE_ID = "articleId";
    /**
     * 推送消息的内容中， url 地址带的 topicId 值
     */
    public static final String KEY_TOPIC_ID = "topicId";
    public static final String KEY_ROOM_ID = "roomId";
    /**
     * Listeners told of each token result; addListener skips null and duplicate entries, and the
     * list is walked by index in notifyTokenResult.
     */
    private static List<PushTokenListener> listeners = new ArrayList<>();
    /**
     * Stays null until a 200 response arrives; a 200 without a "msg-token" header stores null.
     */
    private static String token;
    /**
     * Captures the word characters before the literal "ths" suffix of a biTag value, so
     * "biTag":"12345ths" yields the id "12345".
     */
    private static final Pattern BI_TAG_PATTERN
            = Pattern.compile("\"biTag\":\"(\\w+)ths\"");
    private static final int HTTP_OK = 200;


    /**
     * Built from the runtime package name, so a package "com.example" gives
     * "com.example.action.ACTION_HEXIN_PUSH".
     */
    public static String getPushAction() {
        return YSApplication.getAppContext().getPackageName() + ".action.ACTION_HEXIN_PUSH";
    }

    public static String getToken() {
        return token;
    }

    /**
     * Only stores the token; listeners are notified separately by the HTTP callback.
     */
    static void updateToken(final String newToken) {
        saveToken(newToken);
    }

    public static void addListener(PushTokenListener listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    /**
     * With the token cleared, later fetchMessage calls wait and retry until a new token is stored.
     */
    public static void clearToken() {
        LogUtils.printError(TAG, "clear pushToken");
        token = null;
    }


    /**
     * 请求推送token
     *
     * @param context context
     */
    public static void requestPushToken(final Context context, String phone) {
        // Sends the request asynchronously and returns at once; the result reaches listeners
        // through notifyTokenResult on the main thread.
        LogUtils.printError(TAG, "initPushToken");

        try {
            //拼接请求体
            String json = "{"
                    + "\"stationType\": " + "\"SJ\","
                    + "\"loginStr\": "
                    + "\"" + PushSafeHelper.buildLoginParams(phone, "") + "\""
                    + "}";

            // The endpoint comes from the push_get_token string resource, and the body carries a
            // station type of "SJ" plus the login string built from the phone number.
            RequestBody requestBody = RequestBody.create(
                    MediaType.parse("application/json; charset=utf-8"), json);
            String urls = context.getResources().getString(R.string.push_get_token);
            Request request = new Request.Builder().url(urls).post(requestBody).build();
            OkHttpClient httpClient = new OkHttpClient();
            httpClient.newCall(request).enqueue(new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    // A network failure is only logged; listeners get no callback in this case.
                    LogUtils.printDebug(TAG, "onFailure");
                }

                @Override
                public void onResponse(Call call, final Response response)
                        throws IOException {
                    // Only status 200 counts as success; the token is read from the "msg-token"
                    // response header, and the body is read just for logging.
                    if (response.code() == HTTP_OK) {
                        LogUtils.printDebug(TAG, "responseString:"
                                + response.body().string());
                        LogUtils.printDebug(TAG,
                                "responseHeader:" + response.headers().names().toString());
                        PushUtils.updateToken(response.headers().get("msg-token"));
                        LogUtils.printDebug(TAG, "mToken received:" + !TextUtils.isEmpty(token));
                        // OkHttp runs this callback on a background thread, so listener
                        // notification is posted to the main thread.
                        MainThreadRunner.runOnMainThread(()-> notifyTokenSuccess());
                    } else {
                        MainThreadRunner.runOnMainThread(()->notifyTokenFailure());
                    }
                }

                // Reads the static token when the posted task runs, not when the response arrived.
                private void notifyTokenSuccess() {
                    notifyTokenResult(true, token);
                }

                private void notifyTokenFailure() {
                    notifyTokenResult(false, null);
                }
            });
        } catch (Exception e) {
            // A failure while building or enqueuing the request, such as a bad URL resource, is
            // logged and no listener is called.
            LogUtils.printStackTrace(e);
        }
    }

    /**
     * 打开设置中的通知开关
     */
    public static void openNotificationSettings(Context context) {
        // API 26 and above take the package under the platform extra; older releases use the
        // app_package and app_uid extras. Any failure to start the activity is logged.
        try {
            Intent intent = new Intent();
            intent.setAction("android.settings.APP_NOTIFICATION_SETTINGS");
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                intent.putExtra("android.provider.extra.APP_PACKAGE", context.getPackageName());
            } else { // 8.0 以下
                intent.putExtra("app_package", context.getPackageName());
                intent.putExtra("app_uid", context.getApplicationInfo().uid);
            }
            context.startActivity(intent);
        } catch (Exception e) {
            LogUtils.printStackTrace(e);
        }
    }

    /**
     * 检查通知开关，如果被关闭，跳转到设置页开启
     */
    public static void checkNotificationEnabled(Context context) {
        if (!NotificationManagerCompat.from(context).areNotificationsEnabled()) {
            openNotificationSettings(context);
        }
    }

    /**
     * 分析推送消息，并执行跳转
     */
    public static void handlePushIntent(Context context, Bundle bundle) {
        // The keys are checked in this order and only the first match is handled; the bundle must
        // not be null.
        if (bundle.containsKey("com.evtanix.push.extra.push")) {
            // 核心方式拉起
            PushMessage message = PushMessage.toParcelable(
                    bundle.getByteArray("com.evtanix.push.extra.push"));
            // If the content parses as MessageDetail JSON it is handled directly; empty content
            // falls back to fetching by msgId, and other non-empty content opens the detail screen
            // with the original bundle.
            MessageDetail messageDetail =
                    GsonUtils.fromJsonClass(message.content, MessageDetail.class);
            if (messageDetail != null) {
                handleMessageDetail(context, messageDetail);
            } else {
                if (TextUtils.isEmpty(message.content)) {
                    // 接口拉取
                    handleMessageById(context, message.msgId);
                } else {
                    // 详情页
                    Router.getInstance().navigate(
                            "PushMessageDetailActivity", bundle);
                }
            }
        } else if (bundle.containsKey("key_push_message_struct")) {
            // Nothing happens unless msgId is non-empty; with inline content the struct is handled
            // directly, otherwise details are fetched by id.
            Serializable serializable = bundle.getSerializable("key_push_message_struct");
            if (serializable instanceof PushMessageStruct) {
                PushMessageStruct pushMessageStruct = (PushMessageStruct) serializable;
                String msgid = pushMessageStruct.msgId;
                String content = pushMessageStruct.content;
                if (!TextUtils.isEmpty(msgid)) {
                    if (!TextUtils.isEmpty(content)) {
                        handleMessageStruct(context, pushMessageStruct);
                    } else {
                        // 接口拉取
                        handleMessageById(context, msgid);
                    }
                }
            }
        } else if (bundle.containsKey("key_message")) {
            Serializable serializable = bundle.getSerializable("key_message");
            if (serializable instanceof MiPushMessage) {
                MiPushMessage miPushMessage = (MiPushMessage) serializable;
                // The message id is read from the "id" entry of the message extras.
                String messageId = miPushMessage.getExtra().get("id");
                // 接口拉取
                handleMessageById(context, messageId);
            }
        } else if (bundle.containsKey("_hw_from")) {
            String messageId = null;
            String analyticInfo = bundle.getString("analyticInfo");
            try {
                // When the pattern finds no match, messageId stays null and the empty check below
                // skips fetching.
                Matcher matcher = BI_TAG_PATTERN.matcher(analyticInfo);
                if (matcher.find()) {
                    messageId = matcher.group(1);
                }
            } catch (PatternSyntaxException | IllegalStateException
                    | IndexOutOfBoundsException err) {
                err.printStackTrace();
            }
            if (!TextUtils.isEmpty(messageId)) {
                // 接口拉取
                handleMessageById(context, messageId);
            }
        }
    }

    /**
     * Returns true whenever roomId is an integer, even when no network is available and navigation
     * is skipped, so callers stop processing the message. For example,
     * "...?roomId=42&wakeUpCommentInputAndKeyboard=1" opens room 42 and passes "1" through.
     */
    public static boolean jumpToVideoRoom(String content) {
        if (TextUtils.isEmpty(content)) {
            return false;
        }
        Map<String, String> params = CommonUtils.parseUrlParams(content);
        if (params == null || !params.containsKey(KEY_ROOM_ID)) {
            return false;
        }
        String roomId = params.get(KEY_ROOM_ID);
        if (NumberUtils.isInteger(roomId)) {

            if (NetworkUtils.isNetworkAvailable()) {
                    ARouter.getInstance()
                            .build("/video/video_landscape_activity")
                            .withTransition(R.anim.activity_right_in, R.anim.anim_no)
                            .withInt("roomId", Integer.parseInt(roomId))
                            .withString("wakeUpCommentInputAndKeyboard",
                                    params.get("wakeUpCommentInputAndKeyboard"))
                            .navigation();

            }
            return true;
        } else {
            return false;
        }
    }

    /**
     * Order of decisions: a video-room link wins, then "hl" messages in columns 1001, 1002 and
     * 1003 open as news items with types 4, 2 and 1. Everything else opens the detail screen with
     * the detail stored under "_push_message_detail".
     */
    public static void handleMessageDetail(Context context, MessageDetail messageDetail) {
        if (messageDetail == null) return;
        if (jumpToVideoRoom(messageDetail.content)) return;
        Bundle bundle = new Bundle();
        bundle.putSerializable("_push_message_detail", messageDetail);
        if (HL_MSG_TYPE.equals(messageDetail.msgType)) {
            ItemBean item = new ItemBean();
            item.title = messageDetail.title;
            item.content = messageDetail.intro;
            item.jumpUrl = messageDetail.content;
            Bundle bundle1 = new Bundle();
            if (COLUMN_FLASH.equals(messageDetail.column)) {
                item.setNewsType(4);
                item.articleId = getQueryParam(messageDetail.content, KEY_ARTICLE_ID);
                item.bmp = BitmapFactory.decodeResource(context.getResources(),
                        R.drawable.ic_share_default_flashnews);
            } else if (COLUMN_ARTICLE.equals(messageDetail.column)) {
                item.setNewsType(2);
                item.articleId = getQueryParam(messageDetail.content, KEY_ARTICLE_ID);
                item.bmp = BitmapFactory.decodeResource(context.getResources(), R.mipmap.ic_launcher);
            } else if (COLUMN_TOPIC.equals(messageDetail.column)) {
                item.setNewsType(1);
                item.topicId = getQueryParam(messageDetail.content, KEY_TOPIC_ID);
                item.bmp = BitmapFactory.decodeResource(context.getResources(), R.mipmap.ic_launcher);
            } else {
                // 其他类型 命令执行跳转到详情
                Router.getInstance().navigate("PushMessageDetailActivity", bundle);
                return;
            }
            // topicId和articleId 都为空
            if (TextUtils.isEmpty(item.topicId) && TextUtils.isEmpty(item.articleId)) {
                Router.getInstance().navigate("PushMessageDetailActivity", bundle);
                return;
            }
            bundle1.putSerializable("WebEvent", new WebEvent(3, item));
            // The item is opened with a second bundle carrying the WebEvent; the detail bundle is
            // not used on this path.
            WebRouter.INSTANCE.openItem(item, bundle1, context);
        } else {
            Router.getInstance().navigate("PushMessageDetailActivity", bundle);
        }
    }

    /**
     * Unlike handleMessageDetail, an "hl" struct with an unknown forum, or one whose URL holds no
     * id, is still opened as a web item, with no news type set.
     */
    private static void handleMessageStruct(Context context, PushMessageStruct pushMessageStruct) {
        if (pushMessageStruct == null) return;
        String content = pushMessageStruct.content;
        String contentType = pushMessageStruct.contentType;
        String forum = pushMessageStruct.forum;
        String title = pushMessageStruct.title;
        String intro = pushMessageStruct.intro;
        // A null content becomes an empty string before the video-room check and the query
        // parsing.
        if (content == null) {
            content = "";
        }
        if (jumpToVideoRoom(content)) return;
        if (HL_MSG_TYPE.equals(contentType)) {
            ItemBean item = new ItemBean();
            item.title = title;
            item.content = intro;
            item.jumpUrl = content;
            Bundle bundle1 = new Bundle();
            if (COLUMN_FLASH.equals(forum)) {
                item.setNewsType(4);
                item.articleId = getQueryParam(content, KEY_ARTICLE_ID);
                item.bmp = BitmapFactory.decodeResource(context.getResources(), R.drawable.ic_share_default_flashnews);
            } else if (COLUMN_ARTICLE.equals(forum)) {
                item.setNewsType(2);
                item.articleId = getQueryParam(content, KEY_ARTICLE_ID);
                item.bmp = BitmapFactory.decodeResource(context.getResources(), R.mipmap.ys_ic_launcher);
            } else if (COLUMN_TOPIC.equals(forum)) {
                item.setNewsType(1);
                item.topicId = getQueryParam(content, KEY_TOPIC_ID);
                item.bmp = BitmapFactory.decodeResource(context.getResources(), R.mipmap.ys_ic_launcher);
            }
            bundle1.putSerializable("WebEvent",
                    new WebEvent(3, item));
            WebRouter.INSTANCE.openItem(item, bundle1, context);
        } else {
            // 跳转到消息详情
            Bundle bundle = new Bundle();
            // The detail screen receives the struct under the same key that handlePushIntent
            // reads.
            bundle.putSerializable("key_push_message_struct", pushMessageStruct);
            Router.getInstance()
                    .navigate("PushMessageDetailActivity", bundle);
        }

    }

    private static String getQueryParam(String url, String param) {
        String params = "";
        if (null == url || !url.contains(param)) {
            return params;
        }
        url = url.substring(url.indexOf(param));
        String[] split = url.split("&");
        for (String s : split) {
            if (s.split("=").length > 1) {
                String key = s.split("=")[0];
                if (TextUtils.equals(key, param)) {
                    String[] split1 = s.split("=");
                    if (split1.length > 1) {
                        return split1[1];
                    }
                }
            }
        }
        return params;
    }

    /**
     * Re-enters fetchMessage with the reduced count; it is used only from the delayed task in
     * fetchMessage.
     */
    private static void retryFetchMessage(Context context, String messageId, int retryCount) {
        fetchMessage(context, messageId, retryCount);
    }

    /**
     * Runs on the main thread when posted from the token callback. After the listeners, the token
     * is also handed to the application with the current user name and id, on failure too, when it
     * is null.
     */
    private static void notifyTokenResult(boolean success, String token) {
        for (int i = 0; i < listeners.size(); i++) {
            listeners.get(i).onTokenResult(success, token);
        }

        YSApplication.getInstance().updatePushToken(UserAccountUtils.getUserName(),
                UserAccountUtils.getUserId(), token);
    }

    /**
     * Removing a listener that was never added has no effect on the list.
     */
    public static void removeListener(PushTokenListener listener) {
        listeners.remove(listener);
    }

    public interface PushTokenListener {
        void onTokenResult(boolean success, String token);
    }

    /**
     * A count of 5 allows up to six attempts, about one second apart, while no token is available.
     */
    private static void handleMessageById(Context context, String messageId) {
        // 接口拉取消息详情
        fetchMessage(context, messageId, 5);
    }

    /**
     * With an empty token, a retry with the count reduced by one is posted after 1000 ms; at zero
     * the message is dropped silently. For example, a start count of 5 gives attempts at roughly
     * 0, 1, 2, 3, 4 and 5 seconds.
     */
    private static void fetchMessage(Context context, String messageId, int retryCount) {
        String t = getToken();
        if (TextUtils.isEmpty(t)) {
            if (retryCount > 0) {
                MainThreadRunner.postDelayed(
                        ()-> retryFetchMessage(context, messageId, retryCount - 1), 1000L);
            }
            return;
        }
        // 已读
        MessageCenterModel.getInstance().saveHasReadToServer(t, messageId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<Boolean>() {
                    @Override
                    protected void dealOnNext(Boolean response) {
                        // A false result only means the server returned a non-zero code for the
                        // read mark; the detail request below goes ahead regardless.
                        if (!response) {
                            LogUtils.printInfo(TAG,
                                    "已读请求发送成功，响应码不为 0，如需排查请联系服务端查看");
                        }
                    }
                });

        // 消息详情
        MessageCenterModel.getInstance().getMessageDetail(t, messageId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<PushMessageStruct>() {
                    // The two requests run independently on the io scheduler; only the detail
                    // response drives navigation, via handleMessageStruct on the main thread.
                    @Override
                    protected void dealOnNext(PushMessageStruct pushMessageStruct) {
                        handleMessageStruct(context, pushMessageStruct);
                    }

                });
    }

    /**
     * Stops the running push service before configuring and starting it again through initPush.
     */
    public static void restartPush() {
        HxPush.stop();
        initPush();
    }

    private static void saveToken(String token) {
        PushUtils.token = token;
    }

    /**
     * Configures the push service with the app's handlers, icons, a notification channel named
     * after the app, and payload converters. The device id comes from HardwareConfigManager, the
     * user id from the current account, and the account is always empty. The server address is set
     * on PushConfig before start is called.
     */
    public static void initPush() {
        Context context = YSApplication.getAppContext();
        HxPush.init(context, new HxPush.Builder()
                .setPostServer(PushRegisterServer.getInstance())
                .setPushProcessor(new PushProcessor())
                .setStackDispatcher(new VendorPushStackDispatcher())
                .setIco(R.mipmap.ys_ic_launcher, R.mipmap.ys_ic_launcher)
                .setChannelId(context.getPackageName(), context.getResources().getString(R.string.app_name))
                .addPushResponses(new MiResponseConvertor(), new HwResponseConvertor())
                .setPushMessageDecryptHandler(new DefaultPushMessageDecryptHandler())
                .setRegisterEncryptHandler(new DefaultRegisterEncryptHandler())
                .setPushInfoHandler(new IPushInfoHandler() {
                    @Override
                    public String providerUniqueID() {
                        return HardwareConfigManager.getInstance().getImei(true);
                    }

                    @Override
                    public String providerUserId() {
                        return UserAccountUtils.getUserId();
                    }

                    @Override
                    public String providerAccount() {
                        return "";
                    }
                }));
        // Added after init, so the response logger is attached to the service being started.
        HxPush.addProcessAction(new PushResponseLogger());
        PushConfig.getInstance()
                .setPostServerIP(context.getResources().getString(R.string.base_ip_push));
        HxPush.start();
    }

    /**
     * Stops the push service without clearing the stored token or the listeners.
     */
    public static void stopPush() {
        HxPush.stop();
    }
}
