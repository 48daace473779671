/*
 * MVP contract for a recommendation screen. loadRecommendations feeds a list of RecommendPages to
 * showRecommendations. submitChoices pairs with showSubmitResult, which receives an untyped
 * Object.
 */
package com.belvodex.ths.core.contract;

import com.belvodex.ths.base.BaseView;
import com.belvodex.ths.base.ViewAttacher;
import com.belvodex.ths.core.ui.mine.activityrecommend.RecommendPages;

import java.util.List;

public class ActivityRecommendContract {
    public interface Presenter extends ViewAttacher {
        void loadRecommendations();

        void submitChoices();
    }

    public interface View2 extends BaseView {
        void showRecommendations(List<RecommendPages> recommendations);

        void showSubmitResult(Object result);
    }

}
