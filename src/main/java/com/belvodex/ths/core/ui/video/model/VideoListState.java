/*
 * Holds the observable state of a video list screen as five MutableLiveData holders: the LiveBean
 * list, a refresh time text, two completion flags and a no-data flag. Each holder is created once
 * with the object and never replaced, so each getter always returns the same instance. Code that
 * sets values and code that observes them therefore share state through this object. A holder has
 * no value until something sets one.
 */
package com.belvodex.ths.core.ui.video.model;

import androidx.compose.runtime.internal.StabilityInferred;
import androidx.lifecycle.MutableLiveData;

import com.belvodex.ths.base.bean.LiveBean;

import java.util.List;

import androidx.annotation.NonNull;

@StabilityInferred(parameters = 0)
public final class VideoListState {
    public static final int STABLE = 8;
    @NonNull
    private final MutableLiveData<List<LiveBean>> dataList = new MutableLiveData<>();
    @NonNull
    private final MutableLiveData<String> refreshTimeText = new MutableLiveData<>();
    @NonNull
    private final MutableLiveData<Boolean> refreshTimeComplete = new MutableLiveData<>();
    @NonNull
    private final MutableLiveData<Boolean> pullDownComplete = new MutableLiveData<>();
    @NonNull
    private final MutableLiveData<Boolean> showNoData = new MutableLiveData<>();

    @NonNull
    public final MutableLiveData<List<LiveBean>> getDataList() {
        return this.dataList;
    }

    @NonNull
    public final MutableLiveData<Boolean> getShowNoData() {
        return this.showNoData;
    }

    @NonNull
    public final MutableLiveData<Boolean> getRefreshTimeComplete() {
        return this.refreshTimeComplete;
    }

    @NonNull
    public final MutableLiveData<String> getRefreshTimeText() {
        return this.refreshTimeText;
    }

    @NonNull
    public final MutableLiveData<Boolean> getPullDownComplete() {
        return this.pullDownComplete;
    }
}
