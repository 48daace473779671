/*
 * Holds the comment praises shown in a paged list and reloads them from CommentModel.
 * cancelPraise(page) fetches one page: page 1 replaces the held praises and later pages append to
 * them. onActivityResult reloads from page 1 when a result of 300 arrives with refresh set to
 * true, and ignores every other result.
 */
package com.belvodex.ths.core.pesenter;

import android.content.Intent;

import androidx.annotation.Nullable;

import com.belvodex.ths.base.BaseMvpPresenter;
import com.belvodex.ths.base.net.work.BaseObserver;
import com.belvodex.ths.core.bean.MineCommentPraiseResponse;
import com.belvodex.ths.core.contract.MinePraiseContract;
import com.belvodex.ths.core.model.CommentModel;

import java.util.ArrayList;
import java.util.List;

public class MinePraisePresenter extends BaseMvpPresenter<MinePraiseContract.ListView2> implements MinePraiseContract.Presenter {

    /**
     * The same list instance is passed to showItems after every successful page, in display order.
     */
    private List<MineCommentPraiseResponse.MinePraiseBean> praiseList = new ArrayList<>();

    @Override
    public void cancelPraise(final int page) {
        CommentModel.getInstance().getMineCommentPraises(page)
                .subscribe(new BaseObserver<MineCommentPraiseResponse>() {
                    @Override
                    protected void dealOnNext(MineCommentPraiseResponse mineCommentPraiseResponse) {
                        // Each successful response first sets both refreshing and load-more to
                        // true. An empty later page then turns refreshing off, and an empty first
                        // page leaves load-more on.
                        mView.setRefreshing(true);
                        mView.setLoadMoreEnabled(true);

                        if (page == 1) {
                            praiseList.clear();
                        }
                        praiseList.addAll(mineCommentPraiseResponse.getList());
                        mView.showItems(praiseList);
                        mView.hideLoading();

                        if (mineCommentPraiseResponse.getList().isEmpty() && page != 1) {
                            mView.setRefreshing(false);
                        }
                        if (mineCommentPraiseResponse.getList().isEmpty() && page == 1) {
                            mView.setLoadMoreEnabled(true);
                        }
                    }

                    // On failure the held praises are kept, so earlier pages stay visible.
                    // Load-more is re-enabled only when page 1 failed.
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

        // requestCode is not checked, so any result of 300 carrying refresh true triggers the
        // reload, which clears the held list.
        if (resultCode == 300 && data != null && data.getBooleanExtra("refresh", false)) {
            cancelPraise(1);
        }
    }
}
