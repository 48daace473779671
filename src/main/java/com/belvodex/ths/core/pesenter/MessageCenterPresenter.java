/*
 * Keeps the loaded messages and the last loaded page number. refresh asks for page 1 and loadMore
 * for the page after it, both through load. Each answer rebuilds the view from a copy of the whole
 * list, and openMessage reads that same list by position, so positions match what the view was
 * last given.
 */
package com.belvodex.ths.core.pesenter;

import android.text.TextUtils;

import com.belvodex.ths.base.BaseMvpPresenter;
import com.belvodex.ths.base.net.work.BaseObserver;
import com.belvodex.ths.core.bean.PushForumStruct;
import com.belvodex.ths.core.bean.PushMessageStruct;
import com.belvodex.ths.core.contract.MessageCenterContract;
import com.belvodex.ths.core.model.MessageCenterModel;
import com.belvodex.ths.push.PushUtils;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Pages through the push messages of one forum. A full page leaves loading more enabled; a short
 * page ends the list and shows the footer.
 */
public class MessageCenterPresenter extends BaseMvpPresenter<MessageCenterContract.View2> implements MessageCenterContract.Presenter {

    private final List<PushMessageStruct> messages = new ArrayList<>();
    private PushForumStruct forumStruct;
    /**
     * The last page that loaded successfully. A failed request leaves it unchanged, so loadMore
     * asks for the same page again.
     */
    private int page = 1;

    @Override
    public void setForumStruct(PushForumStruct forumStruct) {
        this.forumStruct = forumStruct;
    }

    @Override
    public void refresh() {
        load(1);
    }

    @Override
    public void loadMore() {
        load(page + 1);
    }

    private void load(final int requestPage) {
        String token = PushUtils.getToken();
        // Without a forum or a push token there is nothing to request, so only the loading
        // indicator is stopped.
        if (forumStruct == null || TextUtils.isEmpty(token)) {
            mView.hideLoading();
            return;
        }
        MessageCenterModel.getInstance().getMessageList(token, forumStruct.forumId, requestPage)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<List<PushMessageStruct>>() {
                    @Override
                    protected void dealOnNext(List<PushMessageStruct> list) {
                        page = requestPage;
                        // Page 1 replaces the list, so a refresh drops every earlier page.
                        if (requestPage == 1) {
                            messages.clear();
                        }
                        messages.addAll(list);
                        // For example, 20 items mean another page may follow. Seven items end the
                        // list and show the footer, while an empty first page shows neither.
                        boolean hasMore = list.size() >= MessageCenterModel.PAGE_SIZE;
                        mView.showMessages(new ArrayList<>(messages));
                        mView.setRefreshEnabled(hasMore);
                        mView.setFooterVisible(!hasMore && !messages.isEmpty());
                        mView.hideLoading();
                    }

                    @Override
                    protected void dealOnError(String s) {
                        mView.hideLoading();
                    }
                });
    }

    @Override
    public void openMessage(int position) {
        // Positions outside the list, such as a stale click, are ignored.
        if (position < 0 || position >= messages.size()) {
            return;
        }
        PushMessageStruct struct = messages.get(position);
        if (!struct.isHasRead()) {
            // Marked read locally and shown at once. The server call's answer is ignored, so a
            // failed save leaves the local mark in place.
            struct.setHasRead(true);
            mView.showMessages(new ArrayList<>(messages));
            String token = PushUtils.getToken();
            if (!TextUtils.isEmpty(token)) {
                MessageCenterModel.getInstance().saveHasReadToServer(token, struct.msgId)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new BaseObserver<Boolean>() {
                            @Override
                            protected void dealOnNext(Boolean ok) {
                            }
                        });
            }
        }
        // Reached for read and unread messages alike.
        mView.onMessageClicked(struct);
    }
}
