/*
 * Both fields are final and set only in the constructor; Serializable lets the pair travel as a
 * Bundle or Intent extra.
 */
package com.belvodex.ths.base.bean;

import java.io.Serializable;

/**
 * What a comment dialog is about: the article and its title.
 */
public class CommentDialogParam implements Serializable {
    public final String articleId;
    public final String title;

    public CommentDialogParam(String articleId, String title) {
        this.articleId = articleId;
        this.title = title;
    }
}
