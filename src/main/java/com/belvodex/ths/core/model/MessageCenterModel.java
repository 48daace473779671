package com.belvodex.ths.core.model;

import android.text.TextUtils;

import com.belvodex.ths.R;
import com.belvodex.ths.YSApplication;
import com.belvodex.ths.base.net.RetrofitClient;
import com.belvodex.ths.base.net.work.BasePushModel;
import com.belvodex.ths.base.utils.GsonUtils;
import com.belvodex.ths.core.bean.PushForumStruct;
import com.belvodex.ths.core.bean.PushMessageStruct;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import io.reactivex.Observable;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Query;

/**
 * Push message centre requests to the push server (envelope "r" 0 on success), each signed with
 * the push token. A message's "ext" JSON is parsed into its extMap. The callers choose the
 * schedulers.
 */
public class MessageCenterModel {

    public static final int PAGE_SIZE = 20;

    private static final MessageCenterModel INSTANCE = new MessageCenterModel();

    /**
     * The push server's message centre, on the app's shared client (its base_url_key header picks
     * the push host).
     */
    interface PushMessageApi {
        @GET("/message/rs/msgs/forum/list")
        @Headers({"base_url_key:base_ip_push"})
        Observable<BasePushModel<List<PushForumStruct>>> getPushForumList(@Query("token") String token);

        @GET("/message/rs/msgs/list")
        @Headers({"base_url_key:base_ip_push"})
        Observable<BasePushModel<List<PushMessageStruct>>> getPushMessageList(@Query("token") String token,
                                                                            @Query("forum") String forum,
                                                                            @Query("page") int page,
                                                                            @Query("size") int size);

        @GET("/message/rs/msgs/detail")
        @Headers({"base_url_key:base_ip_push"})
        Observable<BasePushModel<PushMessageStruct>> getPushMessageDetail(@Query("token") String token,
                                                                        @Query("msgid") String msgId);

        @GET("/message/rs/msgs/read")
        @Headers({"base_url_key:base_ip_push"})
        Observable<BasePushModel<Object>> savePushMessageRead(@Query("token") String token,
                                                            @Query("msgid") String msgId);
    }

    private PushMessageApi api;

    private MessageCenterModel() {
    }

    private synchronized PushMessageApi api() {
        if (api == null) {
            api = new Retrofit.Builder()
                    .baseUrl(YSApplication.getApplication().getResources().getString(R.string.base_ip_push))
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .client(RetrofitClient.getHttpClient())
                    .build()
                    .create(PushMessageApi.class);
        }
        return api;
    }

    public static MessageCenterModel getInstance() {
        return INSTANCE;
    }

    public Observable<List<PushForumStruct>> fetchForumList(String token) {
        return api().getPushForumList(token)
                .map(model -> model.success() && model.data != null ? model.data : new ArrayList<PushForumStruct>());
    }

    public Observable<List<PushMessageStruct>> getMessageList(String token, String forumId, int page) {
        return api().getPushMessageList(token, forumId, page, PAGE_SIZE)
                .map(model -> {
                    List<PushMessageStruct> list = model.success() && model.data != null ? model.data : new ArrayList<>();
                    for (PushMessageStruct struct : list) {
                        parseExt(struct);
                    }
                    return list;
                });
    }

    public Observable<PushMessageStruct> getMessageDetail2(String token, String msgId) {
        return api().getPushMessageDetail(token, msgId)
                .map(model -> {
                    if (!model.success() || model.data == null) {
                        throw new IllegalStateException(model.msg);
                    }
                    return parseExt(model.data);
                });
    }

    /**
     * Emits true when the server took the read mark.
     */
    public Observable<Boolean> saveHasReadToServer2(String token, String msgId) {
        return api().savePushMessageRead(token, msgId)
                .map(BasePushModel::success);
    }

    private static PushMessageStruct parseExt(PushMessageStruct struct) {
        Map<String, Object> ext = null;
        if (!TextUtils.isEmpty(struct.ext)) {
            try {
                ext = GsonUtils.fromJsonType(struct.ext, new TypeToken<Map<String, Object>>() {
                }.getType());
            } catch (Exception ignored) {
                // a malformed ext leaves the map empty
            }
        }
        struct.extMap = ext != null ? ext : new HashMap<>();
        return struct;
    }
}
