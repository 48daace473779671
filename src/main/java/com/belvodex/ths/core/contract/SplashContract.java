/*
 * Contract that pairs the presenter's loadSplash call with a view that receives the whole
 * SplashResponse, including its nested SplashBean, in showSplash.
 */
package com.belvodex.ths.core.contract;

import com.belvodex.ths.base.BaseView;
import com.belvodex.ths.base.ViewAttacher;
import com.belvodex.ths.core.bean.SplashResponse;

public class SplashContract {


    public interface Presenter extends ViewAttacher {
        void loadSplash();
    }

    public interface View2 extends BaseView{
        void showSplash(SplashResponse splash);
    }
}
