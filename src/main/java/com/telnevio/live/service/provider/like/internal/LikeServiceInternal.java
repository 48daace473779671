/*
 * Runs the like service as two handlers that share one data channel. An observer subscribes to the
 * channel and reports count changes to registered callbacks, and an uploader sends like counts and
 * is wired to the observer. initializeService must run first, because like and callback
 * registration do nothing until it has. releaseService tears both handlers down and clears the
 * initialized flag, so a later init can rebuild them.
 */
package com.telnevio.live.service.provider.like.internal;

import android.content.Context;

import com.telnevio.live.service.base.sdk.HXLBaseService;
import com.telnevio.live.service.provider.like.HXLLikeServiceCallback;
import com.telnevio.live.service.provider.like.IHXLLikeService;
import com.telnevio.live.service.provider.like.internal.handler.observe.IObserveLikeHandler;
import com.telnevio.live.service.provider.like.internal.handler.observe.ObserveLikeHandler;
import com.telnevio.live.service.provider.like.internal.handler.upload.IUploadLikeHandler;
import com.telnevio.live.service.provider.like.internal.handler.upload.UploadLikeHandler;
import com.telnevio.liveaddons.core.utils.Logger;

/**
 * @ProjectName: StarLive_Android
 * @Description: 实现类，在这里需要实现点赞观察者，和点赞上传者。
 */
public final class LikeServiceInternal extends HXLBaseService implements IHXLLikeService {

    public IObserveLikeHandler mObserveLikeHandler;
    public IUploadLikeHandler mUploadLikeHandler;

    public LikeServiceInternal(BaseServiceParamsCallback callback) {
        super(callback);
    }


    @Override
    public void initializeService(Context context, Void initParams) {
        Logger.log(TAG, "initializeService");
        // A second init without a release is ignored, so the observer is not subscribed twice.
        if (initialized) {
            Logger.log(TAG, getServiceName() + " has initialized!");
            return;
        }
        this.mAppContext = context.getApplicationContext();

        // The observer is set up before the uploader because the uploader is handed the observer
        // instance at the end of its own init.
        initObserveLikeHandler();
        initUploadLikeHandler();
        initialized = true;
    }

    private void initObserveLikeHandler() {
        Logger.log(TAG, "initObserveLikeHandler");
        if (mObserveLikeHandler == null) {
            mObserveLikeHandler = new ObserveLikeHandler();
        }
        // The channel is set on each init, so the handler picks up the current channel.
        mObserveLikeHandler.setDataChannel(getDataChannel());
        mObserveLikeHandler.subscribe();
    }

    private void initUploadLikeHandler() {
        Logger.log(TAG, "initUploadLikeHandler");
        if (mUploadLikeHandler == null) {
            mUploadLikeHandler = new UploadLikeHandler();
        }
        IUploadLikeHandler.InitParams initParams = new IUploadLikeHandler.InitParams();
        // Room and user fields are read from the base service config at each init, so a re-init
        // after release picks up current values.
        initParams.roomId = getServiceRoomConfig().roomId;
        initParams.userId = getServiceUserConfig().userId;
        initParams.username = getServiceUserConfig().username;
        initParams.roomType = getServiceRoomConfig().roomType;
        mUploadLikeHandler.initialize(mAppContext, initParams);
        mUploadLikeHandler.setObserveLikeHandler(mObserveLikeHandler);
    }

    @Override
    public void releaseService() {
        Logger.log(TAG, "releaseService");
        if (!checkInitialized()) {
            return;
        }
        // Releasing the observer also nulls its field. The next init therefore creates a fresh
        // observer, and callbacks added before release are not carried over.
        releaseObserveLikeHandler();
        releaseUploadLikeHandler();
        initialized = false;
    }

    @Override
    public String getServiceName() {
        return "LikeService";
    }

    @Override
    public void like(int count) {
        Logger.log(TAG, "like count=" + count);
        if (!checkInitialized()) {
            return;
        }
        // The stats counter rises once per like call regardless of count, so a count of 5 still
        // adds one event.
        if (getDataStatsCenter() != null) {
            getDataStatsCenter().increaseEvent("likeNumber");
        }
        mUploadLikeHandler.uploadLikeCount(count);
    }

    @Override
    public void addLikeServiceCallback(HXLLikeServiceCallback l) {
        if (!checkInitialized()) {
            return;
        }
        if (mObserveLikeHandler    != null) {
            mObserveLikeHandler.addLikeServiceCallback(l);
        }
    }

    @Override
    public void removeLikeServiceCallback(HXLLikeServiceCallback l) {
        if (!checkInitialized()) {
            return;
        }
        if (mObserveLikeHandler    != null) {
            mObserveLikeHandler.removeLikeServiceCallback(l);
        }
    }

    private void releaseObserveLikeHandler() {
        Logger.log(TAG, "releaseObserveLikeHandler");
        if (mObserveLikeHandler    != null) {
            mObserveLikeHandler.unSubscribe();
            mObserveLikeHandler.setDataChannel(null);
            mObserveLikeHandler = null;
        }
    }

    private void releaseUploadLikeHandler() {
        Logger.log(TAG, "releaseUploadLikeHandler");
        // Unlike the observer, the uploader field is kept, so the next init reuses and
        // re-initializes the same object.
        if (mUploadLikeHandler != null) {
            mUploadLikeHandler.release();
            mUploadLikeHandler.setObserveLikeHandler(null);
        }
    }
}
