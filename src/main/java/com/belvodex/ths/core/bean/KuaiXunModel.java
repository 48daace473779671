/*
 * Models a paged response in three nested levels. The outer object carries status_code,
 * status_msg, success and a DataDTO; DataDTO carries the page flags and a list of ListDTO items;
 * each ListDTO is one article entry. Values pass through plain getters and setters with no checks,
 * so nothing ties success to status_code or total to the list size. Each level implements
 * Serializable.
 */
package com.belvodex.ths.core.bean;

import java.io.Serializable;
import java.util.List;

public class KuaiXunModel implements Serializable {

    /**
     * status_code, status_msg and success are independent; no method here combines them, so a
     * caller checking the outcome must choose which one to read.
     */
    private int status_code;
    private String status_msg;
    private boolean success;
    /**
     * Null until setData is called, so getData().getList() needs a null check at both steps.
     */
    private DataDTO data;

    public DataDTO getData() {
        return data;
    }

    public int getStatus_code() {
        return status_code;
    }

    public String getStatus_msg() {
        return status_msg;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setData(DataDTO data) {
        this.data = data;
    }

    public void setStatus_code(int status_code) {
        this.status_code = status_code;
    }

    public void setStatus_msg(String status_msg) {
        this.status_msg = status_msg;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public static class DataDTO implements Serializable{

        /**
         * A fixed version id means Java serialization does not compute a new default id when the
         * class changes in a compatible way, so older serialized DataDTO instances still read back
         * without an InvalidClassException.
         */
        private static final long serialVersionUID = 1L;

        /**
         * hasNextPage and total are stored as given; neither is computed from list.
         */
        private boolean hasNextPage;
        private List<ListDTO> list;
        private int total;

        public List<ListDTO> getList() {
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

        public void setList(List<ListDTO> list) {
            this.list = list;
        }

        public void setTotal(int total) {
            this.total = total;
        }

        public static class ListDTO implements Serializable {

            /**
             * Same fixed version id as DataDTO, for the same reason.
             */
            private static final long serialVersionUID = 1L;

            /**
             * articleId is a String here, while LikeRequestBean takes a Long article id, so
             * passing one to the other means parsing it first.
             */
            private String articleId;
            private int articleTypeId;
            private int articleWeightId;
            private boolean commentSwitch;
            private String content;
            /**
             * date, signAt, signDate, signTime and time are all kept as raw strings; nothing here
             * parses or orders them.
             */
            private String date;

            private boolean likeFlag;
            /**
             * Boxed, unlike commentSwitch and likeFlag, so an absent value stays null rather than
             * false; the getters below turn null into false.
             */
            private Boolean likeSwitch;
            private String newUrl;
            private Boolean shareSwitch;
            private String signAt;
            private String signDate;
            private String signTime;
            private String time;
            private String title;
            private String url;

            /**
             * These two public flags have no getters or setters and are not filled from any other
             * field here; they start false and change only when other code assigns them directly.
             */
            public boolean isSomeDayFirst = false;
            public boolean isSomeDayLast= false;

            public String getArticleId() {
                return articleId;
            }

            public int getArticleTypeId() {
                return articleTypeId;
            }

            public int getArticleWeightId() {
                return articleWeightId;
            }


            public String getContent() {
                return content;
            }

            public String getDate() {
                return date;
            }

            public String getNewUrl() {
                return newUrl;
            }

            public String getSignAt() {
                return signAt;
            }

            public String getSignDate() {
                return signDate;
            }

            public String getSignTime() {
                return signTime;
            }

            public String getTime() {
                return time;
            }

            public String getTitle() {
                return title;
            }

            public String getUrl() {
                return url;
            }


            public boolean isCommentSwitch() {
                return commentSwitch;
            }

            public boolean isLikeFlag() {
                return likeFlag;
            }

            /**
             * Returns the boxed field as a primitive; a value that was never set reads as false.
             */
            public boolean isLikeSwitch() {
                return Boolean.TRUE.equals(likeSwitch);
            }


            /**
             * Same handling as isLikeSwitch.
             */
            public boolean isShareSwitch() {
                return Boolean.TRUE.equals(shareSwitch);
            }

            public void setArticleId(String articleId) {
                this.articleId = articleId;
            }

            public void setArticleTypeId(int articleTypeId) {
                this.articleTypeId = articleTypeId;
            }

            public void setArticleWeightId(int articleWeightId) {
                this.articleWeightId = articleWeightId;
            }

            public void setCommentSwitch(boolean commentSwitch) {
                this.commentSwitch = commentSwitch;
            }


            public void setContent(String content) {
                this.content = content;
            }

            public void setDate(String date) {
                this.date = date;
            }

            public void setLikeFlag(boolean likeFlag) {
                this.likeFlag = likeFlag;
            }

            /**
             * The primitive argument is autoboxed, so after any call likeSwitch is never null, and
             * isLikeSwitch returns exactly the value passed.
             */
            public void setLikeSwitch(boolean likeSwitch) {
                this.likeSwitch = likeSwitch;
            }

            public void setNewUrl(String newUrl) {
                this.newUrl = newUrl;
            }

            /**
             * Boxes in the same way as setLikeSwitch, so shareSwitch is never null after this
             * call.
             */
            public void setShareSwitch(boolean shareSwitch) {
                this.shareSwitch = shareSwitch;
            }

            public void setSignAt(String signAt) {
                this.signAt = signAt;
            }

            public void setSignDate(String signDate) {
                this.signDate = signDate;
            }

            public void setSignTime(String signTime) {
                this.signTime = signTime;
            }

            public void setTime(String time) {
                this.time = time;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public void setUrl(String url) {
                this.url = url;
            }
        }
    }
}
