/*
 * Holds one news entry as plain fields with getters and setters and no behaviour of its own.
 * Values are stored exactly as set, and nothing is derived, checked or shared between fields. Many
 * fields are typed Object, so callers get back whatever value was stored and must check or cast
 * its type before use.
 */
package com.belvodex.ths.core.bean;

public class CommonNewsItem {

    /**
     * Typed Object, like the other untyped fields here. A value of any type is accepted and
     * reading it back carries no type guarantee, so code expecting a string or number must test it
     * with instanceof first.
     */
    private Object articleChannel;
    private Object articleChannelId;
    private String articleId;
    private Object articleList;
    private String articleSource;
    private Object articleSourceId;
    /**
     * Primitive int, so an entry where it was never set reads as 0 rather than null.
     */
    private int articleTypeId;
    /**
     * Boxed Boolean, unlike likeFlag, so it has three states: true, false, and null when never
     * set. Assigning a null value to a primitive boolean throws a NullPointerException.
     */
    private Boolean containVideoFlag;
    private Object content;
    /**
     * cover and img are separate strings; neither falls back to the other when empty or null.
     */
    private String cover;
    private Object editor;
    private Object hottest;
    private String iconFlag;
    private String img;
    /**
     * Primitive boolean that defaults to false, so an unset value cannot be told apart from an
     * explicit false.
     */
    private boolean likeFlag;
    /**
     * Held as Object, so a stored Integer 5, for example, must be cast to Integer before it can be
     * used in arithmetic.
     */
    private Object likeNum;
    /**
     * Independent of url; neither setter touches the other field.
     */
    private String newUrl;
    private Object readId;
    private Object readNum;
    private Object reporters;
    private String signTime;
    private Object subtitle;
    private Object summary;
    private String time;
    private String title;
    private Object topicId;
    private Object topicReadId;
    /**
     * Primitive int that defaults to 0; nothing here restricts which values it takes.
     */
    private int type;
    private String url;

    public Object getArticleChannel() {
        return articleChannel;
    }

    public void setArticleChannel(Object articleChannel) {
        this.articleChannel = articleChannel;
    }

    public Object getArticleChannelId() {
        return articleChannelId;
    }

    public void setArticleChannelId(Object articleChannelId) {
        this.articleChannelId = articleChannelId;
    }

    public String getArticleId() {
        return articleId;
    }

    public void setArticleId(String articleId) {
        this.articleId = articleId;
    }

    public Object getArticleList() {
        return articleList;
    }

    public void setArticleList(Object articleList) {
        this.articleList = articleList;
    }

    public String getArticleSource() {
        return articleSource;
    }

    public void setArticleSource(String articleSource) {
        this.articleSource = articleSource;
    }

    public Object getArticleSourceId() {
        return articleSourceId;
    }

    public void setArticleSourceId(Object articleSourceId) {
        this.articleSourceId = articleSourceId;
    }

    public int getArticleTypeId() {
        return articleTypeId;
    }

    public void setArticleTypeId(int articleTypeId) {
        this.articleTypeId = articleTypeId;
    }

    /**
     * May return null. Boolean.TRUE.equals(getContainVideoFlag()) treats null as false without
     * unboxing.
     */
    public Boolean getContainVideoFlag() {
        return containVideoFlag;
    }

    public void setContainVideoFlag(Boolean containVideoFlag) {
        this.containVideoFlag = containVideoFlag;
    }

    public Object getContent() {
        return content;
    }

    public void setContent(Object content) {
        this.content = content;
    }

    public String getCover() {
        return cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public Object getEditor() {
        return editor;
    }

    public void setEditor(Object editor) {
        this.editor = editor;
    }

    public Object getHottest() {
        return hottest;
    }

    public void setHottest(Object hottest) {
        this.hottest = hottest;
    }

    public String getIconFlag() {
        return iconFlag;
    }

    public void setIconFlag(String iconFlag) {
        this.iconFlag = iconFlag;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public boolean isLikeFlag() {
        return likeFlag;
    }

    public void setLikeFlag(boolean likeFlag) {
        this.likeFlag = likeFlag;
    }

    public Object getLikeNum() {
        return likeNum;
    }

    public void setLikeNum(Object likeNum) {
        this.likeNum = likeNum;
    }

    public String getNewUrl() {
        return newUrl;
    }

    public void setNewUrl(String newUrl) {
        this.newUrl = newUrl;
    }

    public Object getReadId() {
        return readId;
    }

    public void setReadId(Object readId) {
        this.readId = readId;
    }

    public Object getReadNum() {
        return readNum;
    }

    public void setReadNum(Object readNum) {
        this.readNum = readNum;
    }

    public Object getReporters() {
        return reporters;
    }

    public void setReporters(Object reporters) {
        this.reporters = reporters;
    }

    public String getSignTime() {
        return signTime;
    }

    public void setSignTime(String signTime) {
        this.signTime = signTime;
    }

    public Object getSubtitle() {
        return subtitle;
    }

    public void setSubtitle(Object subtitle) {
        this.subtitle = subtitle;
    }

    public Object getSummary() {
        return summary;
    }

    public void setSummary(Object summary) {
        this.summary = summary;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public Object getTopicId() {
        return topicId;
    }

    public void setTopicId(Object topicId) {
        this.topicId = topicId;
    }

    public Object getTopicReadId() {
        return topicReadId;
    }

    public void setTopicReadId(Object topicReadId) {
        this.topicReadId = topicReadId;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
