/*
 * Public like service that forwards each call to a LikeServiceInternal created on first use from
 * the base service parameters. Callers initialize, add callbacks, send likes through like and
 * release through this object. It adds nothing beyond lazy creation and a fixed service name.
 */
package com.telnevio.live.service.provider.like.sdk;

import android.content.Context;

import com.telnevio.live.service.base.sdk.HXLBaseService;
import com.telnevio.live.service.provider.like.HXLLikeServiceCallback;
import com.telnevio.live.service.provider.like.IHXLLikeService;
import com.telnevio.live.service.provider.like.internal.LikeServiceInternal;

public class HXLLikeServiceImpl extends HXLBaseService implements IHXLLikeService {

    public IHXLLikeService mInternal;

    public HXLLikeServiceImpl(BaseServiceParamsCallback baseServiceParamsCallback) {
        super(baseServiceParamsCallback);
    }

    private IHXLLikeService getInternal() {
        // The first call of any kind, releaseService included, creates the inner instance, and
        // later calls reuse that same instance.
        if (mInternal == null) {
            mInternal = new LikeServiceInternal(mBaseServiceParamsCallback);
        }
        return mInternal;
    }

    @Override
    public void initializeService(Context context, Void params) {
        getInternal().initializeService(context, params);
    }

    @Override
    public void releaseService() {
        getInternal().releaseService();
    }

    @Override
    public void addLikeServiceCallback(HXLLikeServiceCallback callback) {
        getInternal().addLikeServiceCallback(callback);
    }

    @Override
    public void like(int addLikes) {
        getInternal().like(addLikes);
    }

    @Override
    public void removeLikeServiceCallback(HXLLikeServiceCallback callback) {
        getInternal().removeLikeServiceCallback(callback);
    }

    @Override
    public String getServiceName() {
        return "LikeService";
    }
}
