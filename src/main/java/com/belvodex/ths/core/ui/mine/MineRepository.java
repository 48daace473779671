package com.belvodex.ths.core.ui.mine;

import com.belvodex.ths.base.bean.UserAuthInfoBean;
import com.belvodex.ths.base.net.RetrofitClient;
import com.belvodex.ths.base.net.work.BaseModel;
import com.belvodex.ths.core.bean.UserInfo;
import com.belvodex.ths.core.ui.mine.activityrecommend.ActivityRecommend;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.z_2;

/**
 * Each call builds a new request; subscribeOn moves the network work off the main thread and
 * observeOn delivers results on the Android main thread, so subscribers may touch views directly.
 */
public class MineRepository {
    public z_2<BaseModel<UserInfo>> getUserInfo() {
        return RetrofitClient.getBaseApi().getUserInfo()
                .subscribeOn(io.reactivex.schedulers.b_2.d())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public z_2<BaseModel<UserAuthInfoBean>> getUserAuthInfo() {
        return RetrofitClient.getBaseApi().getUserAuthInfo()
                .subscribeOn(io.reactivex.schedulers.b_2.d())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public z_2<BaseModel<ActivityRecommend>> getActivityRecommend() {
        return RetrofitClient.getBaseApi().getActivityRecommend()
                .subscribeOn(io.reactivex.schedulers.b_2.d())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
