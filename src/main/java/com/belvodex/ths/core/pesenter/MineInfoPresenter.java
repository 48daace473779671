/*
 * Loads the user's profile, the user's authentication info and the recommended activities through
 * MineRepository, and hands each result to the view. loadRecommendations fires two independent
 * requests, so their results can reach showSubmitResult in either order: once with the UserInfo
 * and once with the UserAuthInfoBean. submitChoices fetches the recommended activities and splits
 * them into pages with RecommendPages.Companion.splitIntoPages before calling showRecommendations.
 */
package com.belvodex.ths.core.pesenter;

import com.belvodex.ths.base.BaseMvpPresenter;
import com.belvodex.ths.base.bean.UserAuthInfoBean;
import com.belvodex.ths.base.net.work.BaseModel;
import com.belvodex.ths.base.net.work.BaseObserver;
import com.belvodex.ths.base.utils.LogUtils;
import com.belvodex.ths.core.bean.UserInfo;
import com.belvodex.ths.core.contract.ActivityRecommendContract;
import com.belvodex.ths.core.ui.mine.activityrecommend.ActivityRecommend;
import com.belvodex.ths.core.ui.mine.activityrecommend.RecommendPages;

import java.util.List;

public class MineInfoPresenter extends BaseMvpPresenter<ActivityRecommendContract.View2> implements ActivityRecommendContract.Presenter {
    /**
     * Log tag used for every message in this class.
     */
    private static final String TAG = "o";

    com.belvodex.ths.core.ui.mine.MineRepository mineModel = new com.belvodex.ths.core.ui.mine.MineRepository();

    @Override
    public void loadRecommendations() {
        //获取用户信息
        mineModel.getUserInfo().subscribe(new BaseObserver<BaseModel<UserInfo>>() {

            // onComplete and onError call the BaseObserver versions first and then only log. The
            // view is not told about completion or failure here.
            @Override
            public void onComplete() {
                super.onComplete();
                LogUtils.printError(TAG, "userInfoBaseModel = onComplete");
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                LogUtils.printError(TAG, "userInfoBaseModel = onError");
            }

            @Override
            protected void dealOnNext(BaseModel<UserInfo> userInfoBaseModel) {
                LogUtils.printError(TAG, "userInfoBaseModel = " + userInfoBaseModel.toString());
                // Only the data payload is passed on; code and msg are not checked before the view
                // receives it.
                mView.showSubmitResult(userInfoBaseModel.data);
            }
        });

        //获取用户认证信息
        mineModel.getUserAuthInfo().subscribe(new BaseObserver<BaseModel<UserAuthInfoBean>>() {
            @Override
            protected void dealOnNext(BaseModel<UserAuthInfoBean> userAuthInfoBeanBaseModel) {

                // Uses the same view method as the profile result, but with the authentication
                // payload.
                mView.showSubmitResult(userAuthInfoBeanBaseModel.data);

            }
        });

    }


    @Override
    public void submitChoices() {

        mineModel.getActivityRecommend().subscribe(new BaseObserver<BaseModel<ActivityRecommend>>() {

            @Override
            public void onComplete() {
                super.onComplete();
                LogUtils.printError(TAG, "activityResponse = onComplete");
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                LogUtils.printError(TAG, "activityResponse = onError");
            }


            @Override
            protected void dealOnNext(BaseModel<ActivityRecommend> activityResponse) {

                LogUtils.printError(TAG, "activityResponse = " + activityResponse.toString());
                // The raw activity list from data is converted into pages, so the view only ever
                // receives RecommendPages.
                List<RecommendPages> pageList =
                        RecommendPages.Companion.splitIntoPages(activityResponse.data.getList());
                mView.showRecommendations(pageList);
            }
        });
    }
}
