/*
 * Holds one page of article comments, with a total count and a message, and carries it through
 * Android Parcels. CommentResponse parcels its list by handing each element to ArticleCommentBean.
 * That bean's Parcel constructor reads its fields in the same order its writeToParcel writes them,
 * and it recurses into the nested list of beans of its own type. Reply and praise counts are
 * stored as ints and turned into display text on each call through CommonUtils.
 * ArticleCommentChildBean keeps a similar set of fields as plain getters and setters, with no
 * Parcel support.
 */
package com.belvodex.ths.core.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.belvodex.ths.base.utils.CommonUtils;

import java.util.List;

/**
 * Wraps the comment list, total and msg in a fixed parcel order, list first. A change to either
 * the constructor or writeToParcel must be made to the other as well.
 */
public class CommentResponse implements Parcelable {

    /**
     * May be null. writeTypedList writes a null list as a length of -1, and createTypedArrayList
     * turns that back into null rather than into an empty list.
     */
    private List<ArticleCommentBean> articleComment;
    /**
     * Stored as given and parcelled on its own; nothing here ties it to the list's size, so a page
     * of 10 comments can carry a total of 57.
     */
    private int total;
    private String msg;

    /**
     * No public constructor is declared, so code outside the package and its subclasses gets
     * instances through CREATOR. Each list element is rebuilt by ArticleCommentBean.CREATOR.
     */
    protected CommentResponse(Parcel in) {
        articleComment = in.createTypedArrayList(ArticleCommentBean.CREATOR);
        total = in.readInt();
        msg = in.readString();
    }

    /**
     * Android finds this static field by name when unparcelling, so it must stay public, static
     * and named CREATOR.
     */
    public static final Creator<CommentResponse> CREATOR = new Creator<CommentResponse>() {
        @Override
        public CommentResponse createFromParcel(Parcel in) {
            return new CommentResponse(in);
        }

        @Override
        public CommentResponse[] newArray(int size) {
            return new CommentResponse[size];
        }
    };

    public List<ArticleCommentBean> getArticleComment() {
        return articleComment;
    }

    public void setArticleComment(List<ArticleCommentBean> articleComment) {
        this.articleComment = articleComment;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    @Override
    public int describeContents() {
        // Zero because none of the parcelled fields is a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeTypedList writes each bean through its own writeToParcel without recording the
        // class name. This is why the constructor passes ArticleCommentBean.CREATOR explicitly
        // when reading the list back.
        dest.writeTypedList(articleComment);
        dest.writeInt(total);
        dest.writeString(msg);
    }

    /**
     * One comment in the list. Its fields travel through the parcel in the fixed order below, and
     * articleCommentVOList holds further beans of the same type.
     */
    public static class ArticleCommentBean implements Parcelable {

        private boolean praiseFlag;
        private String userPhoto;
        private String userName;
        private String userId;
        private String commentId;
        private String content;
        private int commentType;
        private String parentCommentId;
        private String parentCommentUserId;
        private String parentCommentUserName;
        private String parentCommentUserPhoto;
        private int replyNum;
        /**
         * Parcelled and read back but never returned. The bean has no setter for it, and
         * getReplyNumStr formats replyNum instead of returning this field.
         */
        private String replyNumStr;
        private int praiseNum;
        private String createTime;
        private String timeStr;
        private boolean topFlag;
        private String iconStr;
        private boolean myComment;
        private String iconStrParent;
        /**
         * Nested comments of the same type, parcelled recursively so each level carries its own
         * list. A null list comes back as null.
         */
        private List<ArticleCommentBean> articleCommentVOList;
        private int authType;

        /**
         * Lets callers build a bean without a Parcel and fill it through the setters.
         */
        public ArticleCommentBean() {

        }

        /**
         * Reads the fields in exactly the order writeToParcel writes them. A Parcel stores no
         * field names, so two swapped string reads would silently put userName into userPhoto and
         * the reverse.
         */
        protected ArticleCommentBean(Parcel in) {
            // Booleans travel as one byte, 1 for true and 0 for false, so any nonzero byte reads
            // back as true.
            praiseFlag = in.readByte() != 0;
            userPhoto = in.readString();
            userName = in.readString();
            userId = in.readString();
            commentId = in.readString();
            content = in.readString();
            commentType = in.readInt();
            parentCommentId = in.readString();
            parentCommentUserId = in.readString();
            parentCommentUserName = in.readString();
            parentCommentUserPhoto = in.readString();
            replyNum = in.readInt();
            replyNumStr = in.readString();
            praiseNum = in.readInt();
            createTime = in.readString();
            timeStr = in.readString();
            topFlag = in.readByte() != 0;
            iconStr = in.readString();
            myComment = in.readByte() != 0;
            iconStrParent = in.readString();
            // The unqualified CREATOR here resolves to this class's own creator, so each nested
            // bean is rebuilt by this same constructor, level by level.
            articleCommentVOList = in.createTypedArrayList(CREATOR);
            authType = in.readInt();
        }

        /**
         * Used by Android when unparcelling a single bean, and by the constructor above when it
         * rebuilds the nested list.
         */
        public static final Creator<ArticleCommentBean> CREATOR = new Creator<ArticleCommentBean>() {
            @Override
            public ArticleCommentBean createFromParcel(Parcel in) {
                return new ArticleCommentBean(in);
            }

            @Override
            public ArticleCommentBean[] newArray(int size) {
                return new ArticleCommentBean[size];
            }
        };

        public List<ArticleCommentBean> getArticleCommentVOList() {
            return articleCommentVOList;
        }

        public void setArticleCommentVOList(List<ArticleCommentBean> articleCommentVOList) {
            this.articleCommentVOList = articleCommentVOList;
        }

        public int getAuthType() {
            return authType;
        }

        public void setAuthType(int authType) {
            this.authType = authType;
        }

        public boolean isPraiseFlag() {
            return praiseFlag;
        }

        public void setPraiseFlag(boolean praiseFlag) {
            this.praiseFlag = praiseFlag;
        }

        public String getUserPhoto() {
            return userPhoto;
        }

        public void setUserPhoto(String userPhoto) {
            this.userPhoto = userPhoto;
        }

        public String getUserName() {
            return userName;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }

        public String getUserId() {
            return userId;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        public String getCommentId() {
            return commentId;
        }

        public void setCommentId(String commentId) {
            this.commentId = commentId;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public int getCommentType() {
            return commentType;
        }

        public void setCommentType(int commentType) {
            this.commentType = commentType;
        }

        public String getParentCommentId() {
            return parentCommentId;
        }

        public void setParentCommentId(String parentCommentId) {
            this.parentCommentId = parentCommentId;
        }

        public String getParentCommentUserId() {
            return parentCommentUserId;
        }

        public void setParentCommentUserId(String parentCommentUserId) {
            this.parentCommentUserId = parentCommentUserId;
        }

        public String getParentCommentUserName() {
            return parentCommentUserName;
        }

        public void setParentCommentUserName(String parentCommentUserName) {
            this.parentCommentUserName = parentCommentUserName;
        }

        public String getParentCommentUserPhoto() {
            return parentCommentUserPhoto;
        }

        public void setParentCommentUserPhoto(String parentCommentUserPhoto) {
            this.parentCommentUserPhoto = parentCommentUserPhoto;
        }

        public int getReplyNum() {
            return replyNum;
        }

        public void setReplyNum(int replyNum) {
            this.replyNum = replyNum;
        }

        // Formatted from the count, not taken from the stored string
        public String getReplyNumStr() {
            // On a bean whose replyNum was never set, the formatter gets 0, even if a reply string
            // arrived in the parcel.
            return CommonUtils.formatReplyCount(replyNum);
        }

        public int getPraiseNum() {
            return praiseNum;
        }

        public void setPraiseNum(int praiseNum) {
            this.praiseNum = praiseNum;
        }

        /**
         * This class has no stored praise string, so the text is derived from praiseNum on each
         * call. After setPraiseNum(12), this formats 12.
         */
        public String getPraiseNumStr() {
            return CommonUtils.formatPraiseCount(praiseNum);
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public String getTimeStr() {
            return timeStr;
        }

        public void setTimeStr(String timeStr) {
            this.timeStr = timeStr;
        }

        public boolean isTopFlag() {
            return topFlag;
        }

        public void setTopFlag(boolean topFlag) {
            this.topFlag = topFlag;
        }

        public String getIconStr() {
            return iconStr;
        }

        public void setIconStr(String iconStr) {
            this.iconStr = iconStr;
        }

        public boolean isMyComment() {
            return myComment;
        }

        public void setMyComment(boolean myComment) {
            this.myComment = myComment;
        }

        public String getIconStrParent() {
            return iconStrParent;
        }

        public void setIconStrParent(String iconStrParent) {
            this.iconStrParent = iconStrParent;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // The ternary maps true to 1 and false to 0, matching the != 0 test in the
            // constructor.
            dest.writeByte((byte) (praiseFlag ? 1 : 0));
            dest.writeString(userPhoto);
            dest.writeString(userName);
            dest.writeString(userId);
            dest.writeString(commentId);
            dest.writeString(content);
            dest.writeInt(commentType);
            dest.writeString(parentCommentId);
            dest.writeString(parentCommentUserId);
            dest.writeString(parentCommentUserName);
            dest.writeString(parentCommentUserPhoto);
            dest.writeInt(replyNum);
            // Written at this position because the constructor reads a string here. Dropping it
            // from either side would shift every later field.
            dest.writeString(replyNumStr);
            dest.writeInt(praiseNum);
            dest.writeString(createTime);
            dest.writeString(timeStr);
            dest.writeByte((byte) (topFlag ? 1 : 0));
            dest.writeString(iconStr);
            dest.writeByte((byte) (myComment ? 1 : 0));
            dest.writeString(iconStrParent);
            // writeTypedList writes a length and then each nested bean. The constructor must read
            // this list before authType to stay in step.
            dest.writeTypedList(articleCommentVOList);
            dest.writeInt(authType);
        }

        /**
         * Holds a similar set of comment fields plus mainCommentId as a plain bean. It does not
         * implement Parcelable, so it cannot be written to a Parcel or rebuilt through a CREATOR.
         */
        public static class ArticleCommentChildBean {

            private String userPhoto;
            private String userName;
            private String userId;
            private String commentId;
            private int commentType;
            private String content;
            private String parentCommentId;
            private String parentCommentUserId;
            private String parentCommentUserName;
            private String parentCommentUserPhoto;
            private String mainCommentId;
            private int replyNum;
            private String replyNumStr;
            private boolean praiseFlag;
            private int praiseNum;
            private String praiseNumStr;
            private String createTime;
            private String timeStr;
            private String iconStr;
            private String iconStrParent;
            private int authType;

            public int getAuthType() {
                return authType;
            }

            public void setAuthType(int authType) {
                this.authType = authType;
            }

            public String getIconStr() {
                return iconStr;
            }

            public void setIconStr(String iconStr) {
                this.iconStr = iconStr;
            }

            public String getMainCommentId() {
                return mainCommentId;
            }

            public void setMainCommentId(String mainCommentId) {
                this.mainCommentId = mainCommentId;
            }

            public String getIconStrParent() {
                return iconStrParent;
            }

            public void setIconStrParent(String iconStrParent) {
                this.iconStrParent = iconStrParent;
            }

            public String getUserPhoto() {
                return userPhoto;
            }

            public void setUserPhoto(String userPhoto) {
                this.userPhoto = userPhoto;
            }

            public String getUserName() {
                return userName;
            }

            public void setUserName(String userName) {
                this.userName = userName;
            }

            public String getUserId() {
                return userId;
            }

            public void setUserId(String userId) {
                this.userId = userId;
            }

            public String getCommentId() {
                return commentId;
            }

            public void setCommentId(String commentId) {
                this.commentId = commentId;
            }

            public int getCommentType() {
                return commentType;
            }

            public void setCommentType(int commentType) {
                this.commentType = commentType;
            }

            public String getContent() {
                return content;
            }

            public void setContent(String content) {
                this.content = content;
            }

            public String getParentCommentId() {
                return parentCommentId;
            }

            public void setParentCommentId(String parentCommentId) {
                this.parentCommentId = parentCommentId;
            }

            public String getParentCommentUserId() {
                return parentCommentUserId;
            }

            public void setParentCommentUserId(String parentCommentUserId) {
                this.parentCommentUserId = parentCommentUserId;
            }

            public String getParentCommentUserName() {
                return parentCommentUserName;
            }

            public void setParentCommentUserName(String parentCommentUserName) {
                this.parentCommentUserName = parentCommentUserName;
            }

            public String getParentCommentUserPhoto() {
                return parentCommentUserPhoto;
            }

            public void setParentCommentUserPhoto(String parentCommentUserPhoto) {
                this.parentCommentUserPhoto = parentCommentUserPhoto;
            }

            public int getReplyNum() {
                return replyNum;
            }

            public void setReplyNum(int replyNum) {
                this.replyNum = replyNum;
            }

            /**
             * Returns the stored string as set, unlike the outer bean's formatted getter. Nothing
             * recomputes it from replyNum, so the two can disagree if only one is updated;
             * praiseNumStr behaves the same way.
             */
            public String getReplyNumStr() {
                return replyNumStr;
            }

            public void setReplyNumStr(String replyNumStr) {
                this.replyNumStr = replyNumStr;
            }

            public boolean isPraiseFlag() {
                return praiseFlag;
            }

            public void setPraiseFlag(boolean praiseFlag) {
                this.praiseFlag = praiseFlag;
            }

            public int getPraiseNum() {
                return praiseNum;
            }

            public void setPraiseNum(int praiseNum) {
                this.praiseNum = praiseNum;
            }

            public String getPraiseNumStr() {
                return praiseNumStr;
            }

            public void setPraiseNumStr(String praiseNumStr) {
                this.praiseNumStr = praiseNumStr;
            }

            public String getCreateTime() {
                return createTime;
            }

            public void setCreateTime(String createTime) {
                this.createTime = createTime;
            }

            public String getTimeStr() {
                return timeStr;
            }

            public void setTimeStr(String timeStr) {
                this.timeStr = timeStr;
            }
        }
    }
}
