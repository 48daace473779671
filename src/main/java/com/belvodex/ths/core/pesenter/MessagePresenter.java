/*
 * attach decides between loading at once and requesting a push token, and loadForumList is the
 * only place the forum request is made. Every subscription is collected so that onDestroy can cut
 * off answers still in flight.
 */
package com.belvodex.ths.core.pesenter;

import android.text.TextUtils;

import com.belvodex.ths.YSApplication;
import com.belvodex.ths.base.BaseMvpPresenter;
import com.belvodex.ths.base.BaseView;
import com.belvodex.ths.base.net.work.BaseObserver;
import com.belvodex.ths.base.utils.UserAccountUtils;
import com.belvodex.ths.core.bean.PushForumStruct;
import com.belvodex.ths.core.contract.PushForumContract;
import com.belvodex.ths.core.model.MessageCenterModel;
import com.belvodex.ths.push.PushUtils;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * Loads the push forums of the message centre. The forum list needs the push token: when the view
 * is attached it loads at once if a token is held, and otherwise asks for a token, whose result
 * reaches the view through PushUtils and calls loadForumList.
 */
public class MessagePresenter extends BaseMvpPresenter<PushForumContract.View2> implements PushForumContract.Presenter {

    private final CompositeDisposable disposables = new CompositeDisposable();

    @Override
    public void attach(BaseView view) {
        super.attach(view);
        if (TextUtils.isEmpty(PushUtils.getToken())) {
            // No load starts here; the forums arrive only once loadForumList is called again after
            // the token exists.
            PushUtils.requestPushToken(YSApplication.getApplication(), UserAccountUtils.getUserId());
        } else {
            loadForumList();
        }
    }

    public void loadForumList() {
        String token = PushUtils.getToken();
        if (TextUtils.isEmpty(token)) {
            // Answers the view with an empty list rather than leaving it waiting when there is no
            // token.
            mView.showForums(new ArrayList<>());
            return;
        }
        MessageCenterModel.getInstance().fetchForumList(token)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<List<PushForumStruct>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                        // Kept so that onDestroy can dispose this request if it has not finished.
                        disposables.add(d);
                    }

                    @Override
                    protected void dealOnNext(List<PushForumStruct> forums) {
                        mView.showForums(forums);
                    }
                });
    }

    @Override
    public void onDestroy() {
        // clear disposes the requests but keeps the container usable, so a later loadForumList
        // still works; dispose would cancel every later add at once.
        disposables.clear();
    }
}
