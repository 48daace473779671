/*
 * Wraps one page of comment records. Each MineCommentBean holds a base set of comment fields plus
 * a parallel my-prefixed set, and the paging fields are stored apart from the list. The only
 * derived value is getPraiseNumStr, which formats praiseNum through CommonUtils on every call.
 */
package com.belvodex.ths.core.bean;

import com.belvodex.ths.base.utils.CommonUtils;

import java.util.List;

public class MineCommentResponse {

    /**
     * Like total, this is set directly and never worked out from list.
     */
    private boolean hasNextPage;
    /**
     * Null until setList is called, so iterate it only after a null check.
     */
    private List<MineCommentBean> list;
    private int total;

    public List<MineCommentBean> getList() {
        return list;
    }

    public int getTotal() {
        return total;
    }

    public boolean isHasNextPage() {
        return hasNextPage;
    }

    public void setHasNextPage(boolean hasNextPage) {
        this.hasNextPage = hasNextPage;
    }

    public void setList(List<MineCommentBean> list) {
        this.list = list;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    /**
     * Static nested, so records can be created without an outer response.
     */
    public static class MineCommentBean {

        private String articleId;
        private String commentId;
        private int commentType;
        private String content;
        private String createTime;
        private String id;
        private String mainCommentId;
        private boolean mainValidFlag;
        /**
         * The my-prefixed fields form a second set parallel to commentId, commentType, content and
         * status; each setter writes only its own field, so the two sets are never kept in step by
         * this class.
         */
        private String myCommentId;
        private int myCommentType;
        private String myContent;
        /**
         * Separate from praiseNum; only praiseNum feeds getPraiseNumStr.
         */
        private int myPraiseNum; //我的点赞数量
        private int myStatus;
        /**
         * Changing this flag does not adjust praiseNum, so a caller that toggles a like must
         * update both values itself.
         */
        private boolean praiseFlag;
        private int praiseNum;
        private int status;
        /**
         * timeStr is held as given next to createTime; no conversion between them happens here.
         */
        private String timeStr;
        private String userName;
        private String userPhoto;

        public String getArticleId() {
            return articleId;
        }

        public String getCommentId() {
            return commentId;
        }

        public int getCommentType() {
            return commentType;
        }

        public String getContent() {
            return content;
        }

        public String getCreateTime() {
            return createTime;
        }

        public String getId() {
            return id;
        }

        public String getMainCommentId() {
            return mainCommentId;
        }

        public String getMyCommentId() {
            return myCommentId;
        }

        public int getMyCommentType() {
            return myCommentType;
        }

        public String getMyContent() {
            return myContent;
        }

        public int getMyPraiseNum() {
            return myPraiseNum;
        }

        public int getMyStatus() {
            return myStatus;
        }

        public int getPraiseNum() {
            return praiseNum;
        }

        /**
         * Recomputed from the current praiseNum on every call, so after setPraiseNum the next call
         * reflects the new count with no cached string to clear.
         */
        public String getPraiseNumStr() {
            return CommonUtils.formatPraiseCount(praiseNum);
        }

        public int getStatus() {
            return status;
        }

        public String getTimeStr() {
            return timeStr;
        }

        public String getUserName() {
            return userName;
        }

        public String getUserPhoto() {
            return userPhoto;
        }

        public boolean isMainValidFlag() {
            return mainValidFlag;
        }

        public boolean isPraiseFlag() {
            return praiseFlag;
        }

        public void setArticleId(String articleId) {
            this.articleId = articleId;
        }

        public void setCommentId(String commentId) {
            this.commentId = commentId;
        }

        public void setCommentType(int commentType) {
            this.commentType = commentType;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setMainCommentId(String mainCommentId) {
            this.mainCommentId = mainCommentId;
        }

        public void setMainValidFlag(boolean mainValidFlag) {
            this.mainValidFlag = mainValidFlag;
        }

        public void setMyCommentId(String myCommentId) {
            this.myCommentId = myCommentId;
        }

        public void setMyCommentType(int myCommentType) {
            this.myCommentType = myCommentType;
        }

        public void setMyContent(String myContent) {
            this.myContent = myContent;
        }

        public void setMyPraiseNum(int myPraiseNum) {
            this.myPraiseNum = myPraiseNum;
        }

        public void setMyStatus(int myStatus) {
            this.myStatus = myStatus;
        }

        public void setPraiseFlag(boolean praiseFlag) {
            this.praiseFlag = praiseFlag;
        }

        public void setPraiseNum(int praiseNum) {
            this.praiseNum = praiseNum;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public void setTimeStr(String timeStr) {
            this.timeStr = timeStr;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }

        public void setUserPhoto(String userPhoto) {
            this.userPhoto = userPhoto;
        }
    }
}
