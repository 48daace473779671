/*
 * Carries one push message: public fields hold what was received, and getters expose them through
 * PushResponse. It is also Parcelable. writeToParcel and the Parcel constructor walk the same
 * fields in the same order, and CREATOR and toParcelable use that order to rebuild an instance.
 * setResult is the only setter; the other fields are set directly, since they are public.
 */
package com.evtanix.push.core.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.evtanix.push.core.base.PushResponse;
import com.evtanix.push.core.toolbox.Parcelables;

public class PushMessage implements PushResponse, Parcelable {

    /**
     * Uppercase public field with no getter here; it is the first value in the parcel layout.
     */
    public String TYPE;


    /**
     * 消息Id
     */
    public String messageId;
    /**
     * 是否为到达消息
     */

    public boolean isArrivedMessage;
    /**
     * 消息类型
     */

    public int messageType;
    /**
     * Text form returned by getMessageTypeStr, stored apart from the int messageType; nothing in
     * this class keeps the two in step.
     */
    public String messageTypeStr;

    /**
     * 消息内容
     */
    public String content;

    /**
     * 当前Client的别名
     */

    public String alias;

    /**
     * 用户账号
     */
    public String userAccount;

    /**
     * 主题
     */

    public String topic;

    /**
     * 展示方式
     */
    public int notifyType;

    /**
     * 通知Id
     */
    public int notifyId;
    /**
     * 是否已经通知
     */
    public boolean isNotified;

    /**
     * Returned by getDescription, and separate from content, which getContent returns.
     */
    public String description;

    public String title;

    /**
     * 消息分类
     */

    public String category;

    /**
     * 是否透传
     */
    public boolean isPassThrough;

    /**
     * Read only through getColumn. Like every String field, it may be null after the default
     * constructor.
     */
    public String column;

    /**
     * 扩展字段
     */

    public String extension;

    /**
     * 消息Id
     */

    public String msgId;

    /**
     * 创建时间
     */
    public String createTime;


    public String contentView;

    /**
     * The only field with a PushResponse setter, so a holder of the response can record an int
     * outcome on the same instance; it is parceled like the rest.
     */
    public int result;

    public String stockCode;

    /**
     * android 推送消息展示模式
     */
    public String displayMode;

    /**
     * Returns the raw field, and it is null unless assigned.
     */
    @Override
    public String getDisplayMode() {
        return displayMode;
    }

    public String fundLogin;

    public String encryption;

    /**
     * 弹窗提示文本
     */
    public String confirmText;

    @Override
    public String getTitle() {
        return title;
    }

    @Override
    public String getTopic() {
        return topic;
    }

    @Override
    public String getDescription() {
        return description;
    }

    @Override
    public String getEncryption() {
        return encryption;
    }

    @Override
    public boolean isNotified() {
        return isNotified;
    }

    @Override
    public String getMsgId() {
        return msgId;
    }

    @Override
    public int getNotifyType() {
        return notifyType;
    }

    @Override
    public String getStockCode() {
        return stockCode;
    }

    @Override
    public String getColumn() {
        return column;
    }

    @Override
    public int getNotifyId() {
        return notifyId;
    }

    @Override
    public String getUserAccount() {
        return userAccount;
    }

    @Override
    public String getCategory() {
        return category;
    }

    @Override
    public boolean isPassThrough() {
        return isPassThrough;
    }

    @Override
    public boolean isArrivedMessage() {
        return isArrivedMessage;
    }

    @Override
    public String getContentView() {
        return contentView;
    }

    @Override
    public int getResult() {
        return result;
    }

    @Override
    public void setResult(int result) {
        this.result = result;
    }

    @Override
    public String getFundLogin() {
        return fundLogin;
    }

    @Override
    public String getExtension() {
        return extension;
    }

    @Override
    public String getContent() {
        return content;
    }

    @Override
    public String getConfirmText() {
        return confirmText;
    }

    @Override
    public String getCreateTime() {
        return createTime;
    }

    @Override
    public int getMessageType() {
        return messageType;
    }

    @Override
    public String getMessageId() {
        return messageId;
    }


    @Override
    public String getAlias() {
        return alias;
    }

    @Override
    public String getMessageTypeStr() {
        return messageTypeStr;
    }

    /**
     * Returns this instance, not a copy, so a later setResult through either reference changes the
     * same object.
     */
    @Override
    public PushMessage toMessage() {
        return this;
    }

    /**
     * Rebuilds a message from bytes with the Parcelables helper and CREATOR; the bytes have to
     * follow the field order of writeToParcel, or fields are read shifted.
     */
    public static PushMessage toParcelable(byte[] bytes) {
        return Parcelables.toParcelable(bytes, CREATOR);
    }

    /**
     * Includes every field, content, encryption and userAccount among them, so whatever logs this
     * string logs all of them.
     */
    @Override
    public String toString() {
        return "PushMessage{" +
                "TYPE='" + TYPE + '\'' +
                ", messageId='" + messageId + '\'' +
                ", isArrivedMessage=" + isArrivedMessage +
                ", messageType=" + messageType +
                ", messageTypeStr='" + messageTypeStr + '\'' +
                ", content='" + content + '\'' +
                ", alias='" + alias + '\'' +
                ", userAccount='" + userAccount + '\'' +
                ", topic='" + topic + '\'' +
                ", notifyType=" + notifyType +
                ", notifyId=" + notifyId +
                ", isNotified=" + isNotified +
                ", description='" + description + '\'' +
                ", title='" + title + '\'' +
                ", category='" + category + '\'' +
                ", isPassThrough=" + isPassThrough +
                ", column='" + column + '\'' +
                ", extension='" + extension + '\'' +
                ", msgId='" + msgId + '\'' +
                ", createTime='" + createTime + '\'' +
                ", contentView='" + contentView + '\'' +
                ", result=" + result +
                ", stockCode='" + stockCode + '\'' +
                ", displayMode='" + displayMode + '\'' +
                ", fundLogin='" + fundLogin + '\'' +
                ", encryption='" + encryption + '\'' +
                ", confirmText='" + confirmText + '\'' +
                '}';
    }

    /**
     * Zero means the parcel holds no special objects such as file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * This write order is the parcel layout and must match the Parcel constructor one for one. A
     * new field goes into the same position in both, or every later field reads the wrong value.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.TYPE);
        dest.writeString(this.messageId);
        // Booleans are written as one byte, 1 or 0, and read back as true for any nonzero byte.
        dest.writeByte((byte) (this.isArrivedMessage ? 1 : 0));
        dest.writeInt(this.messageType);
        dest.writeString(this.messageTypeStr);
        dest.writeString(this.content);
        dest.writeString(this.alias);
        dest.writeString(this.userAccount);
        dest.writeString(this.topic);
        dest.writeInt(this.notifyType);
        dest.writeInt(this.notifyId);
        dest.writeByte((byte) (this.isNotified ? 1 : 0));
        dest.writeString(this.description);
        dest.writeString(this.title);
        dest.writeString(this.category);
        dest.writeByte((byte) (this.isPassThrough ? 1 : 0));
        dest.writeString(this.column);
        dest.writeString(this.extension);
        dest.writeString(this.msgId);
        dest.writeString(this.createTime);
        dest.writeString(this.contentView);
        dest.writeInt(this.result);
        dest.writeString(this.stockCode);
        dest.writeString(this.displayMode);
        dest.writeString(this.fundLogin);
        dest.writeString(this.encryption);
        dest.writeString(this.confirmText);
    }

    /**
     * Leaves every String null, every int 0 and every boolean false until the public fields are
     * assigned.
     */
    public PushMessage() {
    }

    /**
     * Reads in exactly the writeToParcel order: for example, the third value is the
     * isArrivedMessage byte and the fourth is the messageType int.
     */
    protected PushMessage(Parcel in) {
        this.TYPE = in.readString();
        this.messageId = in.readString();
        this.isArrivedMessage = in.readByte() != 0;
        this.messageType = in.readInt();
        this.messageTypeStr = in.readString();
        this.content = in.readString();
        this.alias = in.readString();
        this.userAccount = in.readString();
        this.topic = in.readString();
        this.notifyType = in.readInt();
        this.notifyId = in.readInt();
        this.isNotified = in.readByte() != 0;
        this.description = in.readString();
        this.title = in.readString();
        this.category = in.readString();
        this.isPassThrough = in.readByte() != 0;
        this.column = in.readString();
        this.extension = in.readString();
        this.msgId = in.readString();
        this.createTime = in.readString();
        this.contentView = in.readString();
        this.result = in.readInt();
        this.stockCode = in.readString();
        this.displayMode = in.readString();
        this.fundLogin = in.readString();
        this.encryption = in.readString();
        this.confirmText = in.readString();
    }

    /**
     * Android finds this static field by its name when unparceling; newArray only allocates an
     * array of nulls of the given size.
     */
    public static final Creator<PushMessage> CREATOR = new Creator<PushMessage>() {
        @Override
        public PushMessage createFromParcel(Parcel source) {
            return new PushMessage(source);
        }

        @Override
        public PushMessage[] newArray(int size) {
            return new PushMessage[size];
        }
    };
}
