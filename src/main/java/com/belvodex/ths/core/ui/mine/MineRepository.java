/*
 * Wraps three RetrofitClient base API calls for the profile screen: home user data, authentication
 * info and recommended meetings. Each method hands back the API's Observable, with the request
 * moved to a background thread and results delivered on the main thread.
 */
package com.belvodex.ths.core.ui.mine;

import com.belvodex.ths.base.bean.UserAuthInfoBean;
import com.belvodex.ths.base.net.RetrofitClient;
import com.belvodex.ths.base.net.work.BaseModel;
import com.belvodex.ths.core.bean.UserInfo;
import com.belvodex.ths.core.ui.mine.activityrecommend.ActivityRecommend;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

public class MineRepository {
    /**
     * subscribeOn runs the request on the io scheduler and observeOn delivers emissions on the
     * Android main thread, so subscribers can update views directly; the other two methods follow
     * the same pattern.
     */
    public Observable<BaseModel<UserInfo>> getUserInfo() {
        return RetrofitClient.getBaseApi().getMyHomeData()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<BaseModel<UserAuthInfoBean>> getUserAuthInfo() {
        return RetrofitClient.getBaseApi().getUserAuthInfo()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<BaseModel<ActivityRecommend>> getActivityRecommend() {
        return RetrofitClient.getBaseApi().getRecommendMeetingList()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
