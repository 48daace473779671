/*
 * Bundles a user id, an article id and a like status for one like or unlike action, all fixed at
 * construction in public fields.
 */
package com.belvodex.ths.core.bean;

public class LikeRequestBean {
    public Long userId;
    public Long articleId;
    //点赞：1 取消点赞：0
    public int status;

    /**
     * status is stored as given; nothing here limits it to the two values in the field comment.
     */
    public LikeRequestBean(Long userId, Long articleId,int status) {
        this.userId = userId;
        this.articleId = articleId;
        this.status = status;
    }
}
