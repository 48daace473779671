/*
 * Holds the user's own comments for a paged list view, loads them from CommentModel, and patches
 * their like data from a returned activity result. deleteComment(page) fetches a page: page 1
 * replaces the held list and later pages append to it. onActivityResult handles two results. With
 * 200 it copies praise counts and flags onto held comments matched by comment id. With 300 and
 * refresh set to true it reloads page 1.
 */
package com.belvodex.ths.core.pesenter;

import android.content.Intent;
import android.os.BadParcelableException;
import android.os.Parcelable;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.belvodex.ths.base.BaseMvpPresenter;
import com.belvodex.ths.base.net.work.BaseObserver;
import com.belvodex.ths.core.bean.CommentResponse;
import com.belvodex.ths.core.bean.MineCommentResponse;
import com.belvodex.ths.core.contract.MineCommentContract;
import com.belvodex.ths.core.model.CommentModel;

import java.util.ArrayList;
import java.util.List;

public class MineCommentPresenter extends BaseMvpPresenter<MineCommentContract.ListView2> implements MineCommentContract.Presenter {
    /**
     * The same list instance is passed to showItems every time, so in-place updates from
     * onActivityResult reach the view on the next showItems call.
     */
    private final List<MineCommentResponse.MineCommentBean> commentList = new ArrayList<>();

    /**
     * Linear search that returns the first comment whose id matches, or null when the list is
     * empty or nothing matches. TextUtils.equals treats two nulls as equal, so a null id matches
     * the first held comment with a null id.
     */
    private MineCommentResponse.MineCommentBean findCommentById(String commentId) {
        if (commentList == null || commentList.isEmpty()) {
            return null;
        }

        for (MineCommentResponse.MineCommentBean bean : commentList) {
            if (TextUtils.equals(commentId, bean.getCommentId())) {
                return bean;
            }
        }
        return null;
    }

    @Override
    public void deleteComment(final int page) {
        CommentModel.getInstance().getMineComments(page)
                .subscribe(new BaseObserver<MineCommentResponse>() {
                    @Override
                    protected void dealOnNext(MineCommentResponse mineCommentResponse) {
                        // Each successful response first sets both refreshing and load-more to
                        // true. The checks below then adjust them for empty pages.
                        mView.setRefreshing(true);
                        mView.setLoadMoreEnabled(true);

                        if (page == 1) {
                            commentList.clear();
                        }
                        commentList.addAll(mineCommentResponse.getList());
                        mView.showItems(commentList);
                        mView.hideLoading();

                        // An empty page after the first turns refreshing off. An empty first page
                        // leaves load-more enabled.
                        if (mineCommentResponse.getList().isEmpty() && page != 1) {
                            mView.setRefreshing(false);
                        }
                        if (mineCommentResponse.getList().isEmpty() && page == 1) {
                            mView.setLoadMoreEnabled(true);
                        }
                    }

                    // On failure the held list is kept, so earlier pages stay visible. Load-more
                    // is re-enabled only when page 1 failed.
                    @Override
                    protected void dealOnError(String message) {
                        super.dealOnError(message);
                        mView.hideLoading();
                        mView.setRefreshing(false);
                        if (page == 1) {
                            mView.setLoadMoreEnabled(true);
                        }
                    }
                });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {

        // A result of 200 carries an updated comment bean. Only the entries in its
        // getArticleCommentVOList are matched against held comments, and entries with no held
        // match are skipped.
        if (resultCode == 200 && data != null) {
            Parcelable parcelable = null;
            // A BadParcelableException while reading the extra is printed and treated as if no
            // bean was returned.
            try {
                parcelable = data.getParcelableExtra("commentBean");//更新评论点赞数据
            } catch (BadParcelableException e) {
                e.printStackTrace();
            }

            if (parcelable != null && parcelable instanceof CommentResponse.ArticleCommentBean && commentList != null) {
                List<CommentResponse.ArticleCommentBean> articleCommentVOList = ((CommentResponse.ArticleCommentBean) parcelable).getArticleCommentVOList();
                if (articleCommentVOList == null) {
                    return;
                }

                for (int i = 0; i < articleCommentVOList.size(); i++) {
                    CommentResponse.ArticleCommentBean bean = articleCommentVOList.get(i);
                    MineCommentResponse.MineCommentBean mineBean = findCommentById(bean.getCommentId());
                    if (mineBean != null) {
                        mineBean.setPraiseNum(bean.getPraiseNum());
                        mineBean.setPraiseFlag(bean.isPraiseFlag());
                    }
                }

                // showItems is only called while a view is attached.
                if (mView != null) {
                    mView.showItems(commentList);
                }
            }
        } else if (resultCode == 300 && data != null && data.getBooleanExtra("refresh", false)) {
            deleteComment(1);
        }
    }
}
