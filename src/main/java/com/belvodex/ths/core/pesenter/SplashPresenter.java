/*
 * Drives the splash screen. loadSplash first shows the splash stored on disk, or null when nothing
 * is cached. It then fetches the server config, preloads its cover image and writes the config to
 * the cache file on a pool thread for a later launch. Separately, checkRadarNewsVisibility stores
 * a flag saying whether the installed version is missing from the server's version-control list.
 */
package com.belvodex.ths.core.pesenter;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.belvodex.ths.YSApplication;
import com.belvodex.ths.base.BaseMvpPresenter;
import com.belvodex.ths.base.manager.ThreadPoolManager;
import com.belvodex.ths.base.net.work.BaseObserver;
import com.belvodex.ths.base.utils.FileUtils;
import com.belvodex.ths.base.utils.SharedPrefsUtils;
import com.belvodex.ths.base.utils.CommonUtils;
import com.belvodex.ths.core.bean.SplashResponse;
import com.belvodex.ths.core.bean.VersionControlResponse;
import com.belvodex.ths.core.contract.SplashContract;
import com.belvodex.ths.core.model.ContentRepository;
import com.belvodex.ths.core.model.VersionModel;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class SplashPresenter extends BaseMvpPresenter<SplashContract.View2> implements SplashContract.Presenter {

    /**
     * File that holds the last fetched splash config, shared by saveSplash and readSplash.
     */
    private static final String CACHE_FILE = "splash_config.dat";


    /**
     * Source for the Observable in loadSplash. A non-null cache gives one item and then
     * completion. Otherwise it raises an error, which the subscriber turns into showSplash(null).
     */
    private void emitCachedSplash(ObservableEmitter<SplashResponse> emitter) throws Exception {
        SplashResponse cacheContent = readSplash();
        if (cacheContent != null) {
            emitter.onNext(cacheContent);
            emitter.onComplete();
        } else {
            emitter.onError(new Throwable("read cache fail"));
        }
    }



    private static void saveSplash(SplashResponse splash) {
        FileUtils.writeSerializable(YSApplication.getApplication(), CACHE_FILE, splash);
    }

    private SplashResponse readSplash() {
        // The cast relies on the file having been written by saveSplash.
        return (SplashResponse) FileUtils.readSerializable(YSApplication.getApplication(), CACHE_FILE);
    }


    private void cacheSplashAsync(final SplashResponse splash) {
        // A null config is not written, so the earlier cache stays in place.
        if(splash == null) return;

        // The file write runs through the shared executor rather than on the caller's thread.
        ThreadPoolManager.getExecutor().execute(new Runnable() {
            @Override
            public void run() {
                saveSplash(splash);
            }
        });
    }


    public void checkRadarNewsVisibility() {

        VersionModel model = new VersionModel();
        model.getVersionControl().subscribe(new BaseObserver<VersionControlResponse>() {
            @Override
            protected void dealOnNext(VersionControlResponse response) {
                String curVersion = "v" + CommonUtils.getVersionName();
                // Shown by default. It is hidden only when some entry's android field equals "v"
                // plus the version name; for example, version name 2.3.0 matches an entry
                // "v2.3.0". A null or empty list leaves it shown.
                boolean isShow = true;
                if(response.getList() != null && response.getList().size() > 0) {
                    for(VersionControlResponse.ListBean bean : response.getList()) {
                        if(TextUtils.equals(curVersion, bean.getAndroid())) {
                            isShow = false;
                            break;
                        }
                    }
                }
                SharedPrefsUtils.putBoolean("radar_news_show", isShow);
            }
        });
    }

    @Override
    public void loadSplash() {
        //马上先使用缓存的开屏页信息进行加载
        Observable.<SplashResponse>create(emitter -> emitCachedSplash(emitter))
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<SplashResponse>() {
            @Override
            public void onSubscribe(@NonNull Disposable d) {

            }

            @Override
            public void onNext(@NonNull SplashResponse data) {
                mView.showSplash(data);
            }

            @Override
            public void onError(@NonNull Throwable e) {
                mView.showSplash(null);
            }

            @Override
            public void onComplete() {

            }
        });

        //请求服务器配置
        ContentRepository.getInstance().getSplashConfig().subscribe(new BaseObserver<SplashResponse>() {
            @Override
            protected void dealOnNext(SplashResponse splashConfig) {
                if ((splashConfig == null)) {
                    return;
                }

                SplashResponse.SplashBean bean = splashConfig.getBean();
                // Preloads the cover into Glide's disk cache, only when a non-empty cover URL
                // exists, so the image is already cached when this config is shown later.
                if (bean != null && !TextUtils.isEmpty(bean.getCover())) {
                    Glide.with(YSApplication.getApplication()).load(bean.getCover())
                            .diskCacheStrategy(DiskCacheStrategy.RESOURCE).preload();
                }
                // The fresh config is not shown in this call; it only replaces the cached copy
                // that the next loadSplash reads.
                cacheSplashAsync(splashConfig);
            }
        });
    }
}
