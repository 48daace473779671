/*
 * Maps a notice JSON object onto fields through Gson, with two nested objects. AppendBean has its
 * own time, type and raw URL strings, and LikesModelBean has four int counters. JSON keys match
 * the field names, except for the two fields renamed with @SerializedName because abstract and
 * import are reserved words in Java. Every member is a plain getter or setter, and nothing is
 * computed or checked.
 */
package com.belvodex.ths.core.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CompanyNoticeResponse {

    /**
     * abstract is a Java keyword and cannot name a field, so the JSON key "abstract" is bound to
     * abstractX. Gson uses this name both when reading and when writing.
     */
    @SerializedName("abstract")
    private String abstractX;
    /**
     * Null when the JSON has no append object, so callers must check it before reading its fields.
     */
    private AppendBean append;
    private String classes;
    private String content;
    private String copyright;
    private String ctime;
    private String guid;
    /**
     * Bound to the JSON key "import" for the same reason as abstractX. As an int, it reads as 0
     * when the key is missing.
     */
    @SerializedName("import")
    private int importX;
    private String indextime;
    private int influence;
    /**
     * An int rather than a boolean, so it holds whatever number the JSON sends. It is also 0 when
     * the key is absent.
     */
    private int isMember;
    private String itemId;
    private LikesModelBean likesModel;
    private int nature;
    /**
     * Separate from AppendBean.rawUrl. The two are read from different levels of the JSON, and
     * nothing keeps them equal.
     */
    private String rawUrl;
    private String source;
    private String stockCode;
    private String tag;
    private String time;
    private String title;
    private String type;
    private String typeCode;
    /**
     * Both lists stay null, not empty, when the JSON leaves out the key, since nothing initialises
     * them.
     */
    private List<String> contentUrl;
    private List<String> pcContentUrl;

    public String getAbstractX() {
        return abstractX;
    }

    public void setAbstractX(String abstractX) {
        this.abstractX = abstractX;
    }

    public AppendBean getAppend() {
        return append;
    }

    public void setAppend(AppendBean append) {
        this.append = append;
    }

    public String getClasses() {
        return classes;
    }

    public void setClasses(String classes) {
        this.classes = classes;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getCopyright() {
        return copyright;
    }

    public void setCopyright(String copyright) {
        this.copyright = copyright;
    }

    public String getCtime() {
        return ctime;
    }

    public void setCtime(String ctime) {
        this.ctime = ctime;
    }

    public String getGuid() {
        return guid;
    }

    public void setGuid(String guid) {
        this.guid = guid;
    }

    public int getImportX() {
        return importX;
    }

    public void setImportX(int importX) {
        this.importX = importX;
    }

    public String getIndextime() {
        return indextime;
    }

    public void setIndextime(String indextime) {
        this.indextime = indextime;
    }

    public int getInfluence() {
        return influence;
    }

    public void setInfluence(int influence) {
        this.influence = influence;
    }

    public int getIsMember() {
        return isMember;
    }

    public void setIsMember(int isMember) {
        this.isMember = isMember;
    }

    public String getItemId() {
        return itemId;
    }

    public void setItemId(String itemId) {
        this.itemId = itemId;
    }

    public LikesModelBean getLikesModel() {
        return likesModel;
    }

    public void setLikesModel(LikesModelBean likesModel) {
        this.likesModel = likesModel;
    }

    public int getNature() {
        return nature;
    }

    public void setNature(int nature) {
        this.nature = nature;
    }

    public String getRawUrl() {
        return rawUrl;
    }

    public void setRawUrl(String rawUrl) {
        this.rawUrl = rawUrl;
    }

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public String getStockCode() {
        return stockCode;
    }

    public void setStockCode(String stockCode) {
        this.stockCode = stockCode;
    }

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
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

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getTypeCode() {
        return typeCode;
    }

    public void setTypeCode(String typeCode) {
        this.typeCode = typeCode;
    }

    public List<String> getContentUrl() {
        return contentUrl;
    }

    public void setContentUrl(List<String> contentUrl) {
        this.contentUrl = contentUrl;
    }

    public List<String> getPcContentUrl() {
        return pcContentUrl;
    }

    public void setPcContentUrl(List<String> pcContentUrl) {
        this.pcContentUrl = pcContentUrl;
    }

    /**
     * Bound from the nested append object. Its indexTime and rawUrl are distinct from the outer
     * indextime and rawUrl, and indexTime and indextime are different JSON keys because of their
     * case.
     */
    public static class AppendBean {

        private String indexTime;
        private String notetype;
        private String rawUrl;

        public String getIndexTime() {
            return indexTime;
        }

        public void setIndexTime(String indexTime) {
            this.indexTime = indexTime;
        }

        public String getNotetype() {
            return notetype;
        }

        public void setNotetype(String notetype) {
            this.notetype = notetype;
        }

        public String getRawUrl() {
            return rawUrl;
        }

        public void setRawUrl(String rawUrl) {
            this.rawUrl = rawUrl;
        }
    }

    /**
     * Bound from the nested likesModel object. All four counters are ints that default to 0, and
     * hasAgree is a number too, not a boolean.
     */
    public static class LikesModelBean {

        private int clicks;
        private int hasAgree;
        private int likes;
        private int replys;

        public int getClicks() {
            return clicks;
        }

        public void setClicks(int clicks) {
            this.clicks = clicks;
        }

        public int getHasAgree() {
            return hasAgree;
        }

        public void setHasAgree(int hasAgree) {
            this.hasAgree = hasAgree;
        }

        public int getLikes() {
            return likes;
        }

        public void setLikes(int likes) {
            this.likes = likes;
        }

        public int getReplys() {
            return replys;
        }

        public void setReplys(int replys) {
            this.replys = replys;
        }
    }
}
