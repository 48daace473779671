/*
 * Plain holder for one emoticon: the text it stands for and its icon URI, which the grid adapter
 * loads for display.
 */
package com.belvodex.ths.emoticonskeyboard.data;

/**
 * 单个表情：插入输入框的文本（如 "[微笑]"）和图标地址。
 */
public class EmoticonData {
    private String content;
    private String iconUri;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getIconUri() {
        return iconUri;
    }

    public void setIconUri(String iconUri) {
        this.iconUri = iconUri;
    }
}
