/*
 * Batches a viewer's like taps and sends them in one request after a quiet second. Each
 * uploadLikeCount call adds to a pending count and tells the observe handler at once, so the shown
 * total rises before the server answers. It also restarts a one-second timer on the main looper.
 * When the timer fires, the pending count is sent with the stored user and room details.
 * initialize must run first; until then, taps are dropped with a warning.
 */
package com.telnevio.live.service.provider.like.internal.handler.upload;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.telnevio.live.service.provider.like.internal.handler.observe.IObserveLikeHandler;
import com.telnevio.live.service.provider.like.internal.network.LikeRequest;
import com.telnevio.liveaddons.core.base.ApiCallbackAdapter;
import com.telnevio.liveaddons.core.base.Callback2;
import com.telnevio.liveaddons.core.base.ErrorInfo;
import com.telnevio.liveaddons.core.utils.Logger;

public class UploadLikeHandler implements IUploadLikeHandler {

    public static String TAG = UploadLikeHandler.class.getSimpleName();

    public static final long DELAY = 1 * 1000;

    public Context mContext;

    public boolean initialized = false;

    public IObserveLikeHandler mObserveLikeHandler;

    public int mClickLikeTotalCount;

    public InitParams mInitParams;

    public Handler mDelayUploadHandler;

    public Runnable mDelayUploadRunnable = new Runnable() {
        @Override
        public void run() {
            // Reading and clearing the pending count together means taps arriving after this point
            // start a new batch. Example: three taps 200 ms apart produce one upload with addLikes
            // 3, one second after the last tap.
            int upLoadCount = mClickLikeTotalCount;
            mClickLikeTotalCount = 0;
            UploadParams uploadParams = new UploadParams();
            if (mInitParams != null) {
                uploadParams.userId = mInitParams.userId;
                uploadParams.username = mInitParams.username;
                uploadParams.roomId = mInitParams.roomId;
                uploadParams.addLikes = upLoadCount;
                uploadParams.roomType = mInitParams.roomType;
            }
            LikeRequest.uploadLikesInfo(uploadParams, mSimpleBusinessCallback);
        }
    };

    /**
     * The result is only logged, and the count of a failed batch is not added back to the pending
     * count.
     */
    public ApiCallbackAdapter<String> mSimpleBusinessCallback = new ApiCallbackAdapter<>(new Callback2<String>() {
        @Override
        public void onFailed(ErrorInfo errorInfo) {
            Logger.info(TAG, "upload like count failed errorInfo=" + errorInfo);
        }

        @Override
        public void onSuccess(String result) {
            Logger.info(TAG, "upload like count success");
        }
    });

    @Override
    public void initialize(Context context, InitParams params) {
        mContext = context;
        mInitParams = params;
        initialized = true;
    }

    @Override
    public void release() {
        if (mDelayUploadHandler != null) {
            // Removing queued runnables also discards any taps still waiting in the current batch.
            mDelayUploadHandler.removeCallbacksAndMessages(null);
        }
        initialized = false;
    }

    @Override
    public void setObserveLikeHandler(IObserveLikeHandler handler) {
        this.mObserveLikeHandler = handler;
    }


    @Override
    public void uploadLikeCount(int addLikes) {
        Logger.info(TAG, "uploadLikeCount addLikes=" + addLikes);
        if (!checkInitialized()) {
            return;
        }
        // Zero or negative input counts as a single tap.
        addLikes = addLikes > 0 ? addLikes : 1;
        mClickLikeTotalCount += addLikes;
        if (mObserveLikeHandler != null) {
            mObserveLikeHandler.callbackLikeTotalCountChanged(addLikes);
        }
        //每次进来，延迟一秒
        delayUploadLikeCount();
    }

    private boolean checkInitialized() {
        if (!initialized) {
            Logger.warn(TAG, "UploadLikeHandler not initialized");
            return false;
        }
        return true;
    }

    private void delayUploadLikeCount() {
        if (mDelayUploadHandler == null) {
            mDelayUploadHandler = new Handler(Looper.getMainLooper());
        }
        // Removing the earlier post before posting again restarts the delay on every tap, so an
        // upload waits for one full second without taps.
        mDelayUploadHandler.removeCallbacksAndMessages(null);
        mDelayUploadHandler.postDelayed(mDelayUploadRunnable, DELAY);
    }
}
