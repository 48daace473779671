/*
 * Makes one timestamp request and, on success, sets the ServerClock offset from the round trip
 * measured on the local clock. SyncCallback.onFinished runs once per request whatever the outcome,
 * so callers go on even when syncing fails, and the offset then keeps its earlier value.
 */
package com.telnevio.hxlbullet.transport;

import android.content.Context;

import com.telnevio.hxlbullet.time.ServerClock;
import com.telnevio.hxlbullet.transport.http.HttpRequests;
import com.telnevio.liveaddons.core.utils.Logger;
import com.telnevio.liveaddons.http.HttpConfig;

import com.telnevio.hxlbullet.transport.http.HttpCallback;

public class TimeSyncService extends BaseService {
	private static String TAG = TimeSyncService.class.getSimpleName();

    private Context context;

    public TimeSyncService(Context context) {
    	this(context, null);
    }

    public TimeSyncService(Context context, ServiceConfig config) {
    	super(config);

        this.context = context;
    }


    private static void invokeCallback(SyncCallback callback) {
    	if (callback != null) {
    		callback.onFinished();
    	}
    }

    public void syncServerTime(final SyncCallback callback) {
    	HttpConfig httpCfg = getConfig()!=null?getConfig().httpConfig:null;
        // Read before the request is issued, so the measured round trip covers the whole request.
        final long startTime = ServerClock.getCurrentTime();
        HttpRequests.fetchTimestamp(httpCfg, context, new HttpCallback<Long>() {
        	@Override
        	public void onServerError(int errorCode, String message) {
        		Logger.warn(TAG, "syncServerTime:onServerError! code="+errorCode);
        		invokeCallback(callback);
        	}

        	@Override
        	public void onSuccess(Long serverTime) {
        		// Taken when the response arrives; syncOffset uses the midpoint of start and end
        		// as the local moment the server time refers to.
        		final long endTime = ServerClock.getCurrentTime();
        		ServerClock.syncOffset(context, startTime, endTime, serverTime);
        		invokeCallback(callback);
        	}

        	@Override
        	public void onNetError(int errorCode, Exception e) {
        		Logger.warn(TAG, "syncServerTime:onNetError! errorCode="+errorCode);
        		invokeCallback(callback);
        	}

        });
    }
	
	/**
	 * Carries no result; the new offset is read from ServerClock.
	 */
	public interface SyncCallback {
		void onFinished();
	}

}
