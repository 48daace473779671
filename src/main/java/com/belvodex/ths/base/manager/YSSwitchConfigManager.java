/*
 * Keeps the switch config in a static volatile field filled by one asynchronous Retrofit call, and
 * serves it to other modules through the ARouter service path. Because the fields are static,
 * every instance ARouter creates shares the same config and callback list. Nothing changes until
 * requestConfig is called; a failure or an unsuccessful body leaves the previous config in place.
 * On success the bean is stored before any callback runs, so a callback that queries the service
 * already sees the new values.
 */
package com.belvodex.ths.base.manager;

import android.content.Context;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.belvodex.ths.base.bean.SwitchConfigBean;
import com.belvodex.ths.base.net.RetrofitClient;
import com.belvodex.ths.base.net.work.BaseModel;
import com.belvodex.ths.base.service.ISwitchConfigService;
import com.belvodex.ths.base.utils.LogUtils;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import app.callback.SwitchConfigCallback;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The client switches from the search metadata, fetched once at start-up. Until they arrive every
 * switch reads as on.
 */
@Route(path = "/service/switch_config")
public class YSSwitchConfigManager implements ISwitchConfigService {

    private static volatile SwitchConfigBean config;
    /**
     * Copy-on-write list, so callbacks can be added or removed from any thread while a response is
     * iterating over it, without a ConcurrentModificationException.
     */
    private static final List<SwitchConfigCallback> CALLBACKS = new CopyOnWriteArrayList<>();

    public static void requestConfig() {
        RetrofitClient.getBaseApi().getSearchMetadata().enqueue(new Callback<BaseModel<SwitchConfigBean>>() {
            @Override
            public void onResponse(Call<BaseModel<SwitchConfigBean>> call, Response<BaseModel<SwitchConfigBean>> response) {
                BaseModel<SwitchConfigBean> body = response.body();
                if (body != null && body.success() && body.data != null) {
                    config = body.data;
                    for (SwitchConfigCallback callback : CALLBACKS) {
                        callback.onSwitchConfig(body.data);
                    }
                }
            }

            @Override
            public void onFailure(Call<BaseModel<SwitchConfigBean>> call, Throwable t) {
                LogUtils.printStackTrace(t);
            }
        });
    }

    @Override
    public void init(Context context) {
    }

    @Override
    public void addConfigCallback(SwitchConfigCallback callback) {
        CALLBACKS.add(callback);
    }

    @Override
    public void removeConfigCallback(SwitchConfigCallback callback) {
        CALLBACKS.remove(callback);
    }

    @Override
    public boolean isShowHomeHotListIcon() {
        // A switch reads false only when the server explicitly sent false; a null config or a null
        // field both count as on.
        return config == null || !Boolean.FALSE.equals(config.showHomeHotListIcon);
    }

    @Override
    public boolean isSearchHotEnabled() {
        return config == null || !Boolean.FALSE.equals(config.hotSearchSwitch);
    }

    @Override
    public boolean isSearchFindEnabled() {
        return config == null || !Boolean.FALSE.equals(config.searchSwitch);
    }
}
