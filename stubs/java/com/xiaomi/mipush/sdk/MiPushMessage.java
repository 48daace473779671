// Stand-in for Xiaomi push (com.xiaomi.mipush.sdk), a vendor jar that no registry serves: the message
// a Xiaomi notification carries (extra "key_message").
package com.xiaomi.mipush.sdk;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

public class MiPushMessage implements Serializable {
    /**
     * No setters, unlike the SDK class: these fields get values only through deserialization.
     */
    private String messageId;
    private String title;
    private String description;
    private String content;
    private HashMap<String, String> extra = new HashMap<>();

    public String getMessageId() {
        return messageId;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public String getContent() {
        return content;
    }

    public Map<String, String> getExtra() {
        return extra;
    }
}
