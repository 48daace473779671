/*
 * Wraps the push endpoints of RetrofitClient's base API in Observables and turns their envelopes
 * into plain results. The list calls fold a failed envelope or null data into an empty list, so
 * their subscribers see no error for a rejected request. The detail call throws instead, so its
 * failure reaches onError. Every message that passes through gets a non-null extMap from parseExt
 * before it is emitted.
 */
package com.belvodex.ths.core.model;

import android.text.TextUtils;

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

/**
 * Push message centre requests to the push server (envelope "r" 0 on success), each signed with
 * the push token. A message's "ext" JSON is parsed into its extMap. The callers choose the
 * schedulers.
 */
public class MessageCenterModel {

    /**
     * The page size sent with every message-list request. MessageCenterPresenter compares each
     * page's size with it to decide whether more pages remain.
     */
    public static final int PAGE_SIZE = 20;

    /**
     * Created eagerly; the model keeps no mutable state, so one shared instance serves every
     * caller.
     */
    private static final MessageCenterModel INSTANCE = new MessageCenterModel();

    private MessageCenterModel() {
    }

    public static MessageCenterModel getInstance() {
        return INSTANCE;
    }

    public Observable<List<PushForumStruct>> fetchForumList(String token) {
        return RetrofitClient.getBaseApi().getPushForumList(token)
                .map(model -> model.success() && model.data != null ? model.data : new ArrayList<PushForumStruct>());
    }

    public Observable<List<PushMessageStruct>> getMessageList(String token, String forumId, int page) {
        return RetrofitClient.getBaseApi().getPushMessageList(token, forumId, page, PAGE_SIZE)
                .map(model -> {
                    List<PushMessageStruct> list = model.success() && model.data != null ? model.data : new ArrayList<>();
                    for (PushMessageStruct struct : list) {
                        parseExt(struct);
                    }
                    return list;
                });
    }

    public Observable<PushMessageStruct> getMessageDetail(String token, String msgId) {
        return RetrofitClient.getBaseApi().getPushMessageDetail(token, msgId)
                .map(model -> {
                    // Throwing inside map ends the stream with this exception, which carries the
                    // server's msg to the observer's error path.
                    if (!model.success() || model.data == null) {
                        throw new IllegalStateException(model.msg);
                    }
                    return parseExt(model.data);
                });
    }

    /**
     * Emits true when the server took the read mark.
     */
    public Observable<Boolean> saveHasReadToServer(String token, String msgId) {
        return RetrofitClient.getBaseApi().savePushMessageRead(token, msgId)
                .map(BasePushModel::success);
    }

    /**
     * Mutates and returns the same struct, which lets it sit inside map; after it runs, extMap is
     * never null.
     */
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
        // A null parse result, an empty ext and a malformed one all end up as an empty map, so
        // readers of extMap need no null check.
        struct.extMap = ext != null ? ext : new HashMap<>();
        return struct;
    }
}
