/*
 * Runs one download request on whatever thread executes it. run checks the request and URL, fills
 * in a default temporary path when none is set, and checks the cancel flag. It then hands the
 * request to a newly built NetworkExecutor that reports through the injected callback.
 * cancelDownload only sets the flag on the shared request, so run sees it only if it is set before
 * run reaches its check.
 */
package com.telnevio.live.service.provider.filelib.internal.handler.download.task;

import android.content.Context;
import android.text.TextUtils;

import com.telnevio.live.service.provider.filelib.internal.handler.download.HXLDownloadRequest;
import com.telnevio.live.service.provider.filelib.internal.handler.download.net.BaseNetworkExecutor;
import com.telnevio.live.service.provider.filelib.internal.handler.download.net.NetDownloadCallback;
import com.telnevio.live.service.provider.filelib.internal.handler.download.net.NetworkExecutor;
import com.telnevio.live.service.provider.filelib.internal.handler.download.net.NetworkExecutorOption;
import com.telnevio.live.service.provider.filelib.internal.utils.FileUtil;
import com.telnevio.liveaddons.core.utils.Logger;

public class HXLDownloadTask implements Runnable {
    public static final String TAG = "DownloadTask";

    /**
     * 构造器注入
     */
    public Context appContext;
    public HXLDownloadRequest mDownloadRequest;
    public NetDownloadCallback mNetDownloadCallback;


    public HXLDownloadTask(Context context,
                           HXLDownloadRequest request,
                           NetDownloadCallback callback) {
        this.appContext = context;
        this.mDownloadRequest = request;
        this.mNetDownloadCallback = callback;
    }

    /**
     * A new executor is built on every call, each with a default NetworkExecutorOption and this
     * task's callback.
     */
    private BaseNetworkExecutor createNetworkExecutor(){
        BaseNetworkExecutor executor = new NetworkExecutor(appContext,new NetworkExecutorOption());
        executor.setNetDownloadCallback(mNetDownloadCallback);
        return executor;
    }

    public void cancelDownload() {
        if (mDownloadRequest != null) {
            mDownloadRequest.setCanceled(true);
        }
    }

    @Override
    public void run() {
        if (mDownloadRequest == null) {
            Logger.e(TAG, "run() mDownloadRequest is null>error!");
            return;
        }

        String url = mDownloadRequest.getUrl();
        if (TextUtils.isEmpty(url)) {
            Logger.e(TAG, "run() url is null>error!");
            return;
        }

        // The default path is built from the user id, room id and URL, so it is only computed once
        // the URL check has passed.
        if (TextUtils.isEmpty(mDownloadRequest.getPath())) {
            //未设置下载存放地址，则使用默认的临时下载路径
            String downloadTempFilePath = FileUtil.getDownloadTempFilePath(appContext,
                    mDownloadRequest.getUserId(),
                    mDownloadRequest.getLiveRoomId(),
                    url);
            mDownloadRequest.setPath(downloadTempFilePath);
        }

        // The path is filled in before this check, so a canceled request still leaves with its
        // path set.
        if (mDownloadRequest.isCanceled() == true) {
            Logger.d(TAG, "--> run() download request is canceled !");
            return;
        }


        createNetworkExecutor().executor(mDownloadRequest);
    }
}
