/*
 * Fetches the ad list from the shared ContentRepository instance and passes the emitted AdResponse
 * to the view's showAd. Errors are left to BaseObserver's own dealOnError.
 */
package com.belvodex.ths.core.pesenter;

import com.belvodex.ths.base.BaseMvpPresenter;
import com.belvodex.ths.base.net.work.BaseObserver;
import com.belvodex.ths.core.bean.AdResponse;
import com.belvodex.ths.core.contract.AdContract;
import com.belvodex.ths.core.model.ContentRepository;

public class AdPresenter extends BaseMvpPresenter<AdContract.View2> implements AdContract.Presenter {
    @Override
    public void loadAd() {
        ContentRepository.getInstance().getAdList().subscribe(new BaseObserver<AdResponse>() {
            @Override
            protected void dealOnNext(AdResponse adBeanList) {
                mView.showAd(adBeanList);
            }
        });
    }
}
