/*
 * Wraps one push payload, a JSON string, as a PushResponse and reads its fields lazily from two
 * levels of JSON. The outer object is parsed once from the raw string, and the string stored under
 * "cn" is parsed once more as an inner object for title fallback, forum, description and content
 * view. Outer values are memoised per key, and toMessage copies every getter into a PushMessage
 * tagged "rom_hexin". Parcelling keeps only the raw string and the result code, so caches and
 * parsed objects are rebuilt after unparcelling.
 */
package com.evtanix.push.own;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import androidx.collection.ArrayMap;

import com.evtanix.push.core.RuntimeManager;
import com.evtanix.push.core.base.PushResponse;
import com.evtanix.push.core.entity.PushMessage;
import com.evtanix.push.core.security.IPushMessageDecryptHandler;

import org.json.JSONException;
import org.json.JSONObject;

public class HxMessageAdapter implements PushResponse, Parcelable {

    /**
     * Keys of the outer JSON object; they are plain instance fields, not constants, so every
     * adapter holds its own copy.
     */
    String CREATE_TIME = "ct";
    String CONTENT = "cn";
    String MSG_TYPE = "mt";
    String Extension = "ext";
    String MsgId = "id";
    String TITLE = "hd";
    /**
     * Keys looked up in the inner object parsed from the "cn" string.
     */
    String CN_IT = "it";
    String CN_TITLE = "tl";
    String CN_FORUM = "fm";
    String CN_CONTENT_VIEW = "cv";
    /**
     * Also an outer-object key, read by getConfirmText.
     */
    String confirmText = "btw";

    private final String content;
    private int result;
    /**
     * Per-key memo of outer values; getValue treats an empty entry as a miss, so absent keys are
     * looked up again on every call.
     */
    private final ArrayMap<String, String> valueCache = new ArrayMap<>();

    private JSONObject jsonObject;

    private JSONObject jsonContentObject;

    public HxMessageAdapter(String content) {
        this.content = content;
    }

    /**
     * Returns the memoised value when it is non-empty, otherwise reads it through getString and
     * stores it; for example a payload without "id" stores "" and repeats the lookup each time
     * getMsgId is called.
     */
    private String getValue(String key) {
        String value = valueCache.get(key);
        if (TextUtils.isEmpty(value)) {
            value = getString(key);
            valueCache.put(key, value);
        }
        return value;
    }

    /**
     * Parses the "cn" value as JSON on first use and reuses it; if "cn" is empty or not valid JSON
     * this returns "" and jsonContentObject stays null, so the parse is retried on the next call.
     */
    private String getContentString(String key) {
        if (TextUtils.isEmpty(getContent())) {
            return "";
        }
        try {
            if (jsonContentObject == null) {
                jsonContentObject = new JSONObject(getContent());
            }
            return jsonContentObject.optString(key);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * Same lazy parse for the whole payload; on a null, empty or malformed payload every key reads
     * as "".
     */
    private String getString(String key) {
        if (TextUtils.isEmpty(content)) {
            return "";
        }
        try {
            if (jsonObject == null) {
                jsonObject = new JSONObject(content);
            }
            return jsonObject.optString(key);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * The getters from here to getMessageType return fixed values: every message counts as
     * pass-through, not arrived and not notified, with no topic, alias, account, category or
     * notify data.
     */
    @Override
    public boolean isArrivedMessage() {
        return false;
    }

    @Override
    public String getTopic() {
        return null;
    }

    /**
     * Always null; the payload's "id" is exposed through getMsgId instead.
     */
    @Override
    public String getMessageId() {
        return null;
    }

    @Override
    public String getAlias() {
        return null;
    }

    @Override
    public String getUserAccount() {
        return null;
    }

    @Override
    public String getCategory() {
        return null;
    }

    @Override
    public boolean isNotified() {
        return false;
    }

    @Override
    public int getNotifyId() {
        return 0;
    }

    @Override
    public int getNotifyType() {
        return 0;
    }

    @Override
    public boolean isPassThrough() {
        return true;
    }

    @Override
    public int getMessageType() {
        return 0;
    }

    @Override
    public String getMsgId() {
        return getValue(MsgId);
    }

    /**
     * Prefers the outer "hd" value and falls back to the inner "tl"; for a payload
     * {"cn":"{\"tl\":\"Hi\"}"} with no "hd" it returns "Hi".
     */
    @Override
    public String getTitle() {
        String title = getValue(TITLE);
        if (TextUtils.isEmpty(title)) {
            return getContentString(CN_TITLE);
        } else {
            return title;
        }
    }

    /**
     * Reads the outer "sc" key through the same memo as the other outer fields.
     */
    @Override
    public String getStockCode() {
        return getValue("sc");
    }

    @Override
    public String getDisplayMode() {
        return null;
    }

    @Override
    public String getColumn() {
        return getContentString(CN_FORUM);
    }

    @Override
    public String getExtension() {
        return getValue(Extension);
    }

    @Override
    public String getCreateTime() {
        return getValue(CREATE_TIME);
    }

    @Override
    public String getContent() {
        return getValue(CONTENT);
    }

    @Override
    public String getDescription() {
        return getContentString(CN_IT);
    }

    @Override
    public String getMessageTypeStr() {
        return getValue(MSG_TYPE);
    }

    @Override
    public String getContentView() {
        return getContentString(CN_CONTENT_VIEW);
    }

    @Override
    public int getResult() {
        return result;
    }

    @Override
    public String getFundLogin() {
        return null;
    }

    /**
     * Decrypts the "ext" value with the handler registered in RuntimeManager; returns null when
     * the extension is empty, when no handler is set, or when anything in the call throws.
     */
    @Override
    public String getEncryption() {
        try {
            String extension = getExtension();
            if (!TextUtils.isEmpty(extension)) {
                IPushMessageDecryptHandler pushMessageDecryptHandler = RuntimeManager.getInstance().getPushMessageDecryptHandler();
                if (pushMessageDecryptHandler != null) {
                    return pushMessageDecryptHandler.decrypt(extension);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Every field is read through its getter, so inner fields trigger the inner parse and
     * getEncryption runs the decrypt handler on each call.
     */
    @Override
    public PushMessage toMessage() {
        PushMessage pushMessage = new PushMessage();
        pushMessage.TYPE = "rom_hexin";
        pushMessage.msgId = getMsgId();
        pushMessage.content = getContent();
        pushMessage.description = getDescription();
        pushMessage.title = getTitle();
        pushMessage.isPassThrough = isPassThrough();
        pushMessage.column = getColumn();
        pushMessage.extension = getExtension();
        pushMessage.createTime = getCreateTime();
        pushMessage.contentView = getContentView();
        pushMessage.result = getResult();
        pushMessage.encryption = getEncryption();
        pushMessage.confirmText = getConfirmText();

        return pushMessage;
    }

    @Override
    public String getConfirmText() {
        return getValue(confirmText);
    }

    /**
     * Gives the raw payload unchanged, or "" when it is null.
     */
    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder();
        if (content != null) {
            sb.append(content);
        }
        return sb.toString();
    }

    @Override
    public void setResult(int result) {
        this.result = result;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Only the payload and result are written, and the Parcel constructor must read them back in
     * this same order.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(content);
        dest.writeInt(result);
    }

    protected HxMessageAdapter(Parcel in) {
        content = in.readString();
        result = in.readInt();
    }

    /**
     * Rebuilds adapters from the two values written by writeToParcel.
     */
    public static final Parcelable.Creator<HxMessageAdapter> CREATOR = new Parcelable.Creator<HxMessageAdapter>() {
        @Override
        public HxMessageAdapter createFromParcel(Parcel source) {
            return new HxMessageAdapter(source);
        }

        @Override
        public HxMessageAdapter[] newArray(int size) {
            return new HxMessageAdapter[size];
        }
    };
}
