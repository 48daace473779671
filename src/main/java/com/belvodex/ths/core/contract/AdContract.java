/*
 * MVP contract that pairs the presenter's loadAd call with a view that receives the whole
 * AdResponse in showAd.
 */
package com.belvodex.ths.core.contract;

import com.belvodex.ths.base.BaseView;
import com.belvodex.ths.base.ViewAttacher;
import com.belvodex.ths.core.bean.AdResponse;

public class AdContract {

    public interface Presenter extends ViewAttacher {
        void loadAd();
    }

    public interface View2 extends BaseView {
        void showAd(AdResponse ads);
    }
}
