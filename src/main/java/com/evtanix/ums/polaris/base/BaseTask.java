/*
 * Two uses share this class. execute(event) makes one blocking form POST, while start and
 * setIntervalMillis drive the periodic execute(). For a request, buildContent decides whether to
 * send at all (null skips), buildRequest supplies the form fields, getPath gives the path appended
 * to the server prefix, and handleResponse receives the body of a successful answer; all of these
 * default to doing nothing. The OkHttpClient is static and shared by every task.
 */
package com.evtanix.ums.polaris.base;

import android.os.Handler;

import com.evtanix.ums.polaris.UmsConfig;
import com.evtanix.ums.polaris.UmsManager;
import com.evtanix.ums.polaris.log.Logger;
import com.evtanix.ums.polaris.net.RequestParams;

import java.io.IOException;
import java.util.Map;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * A unit of UMS work, run on the UMS thread. An event's task builds its content, and when there is
 * content, posts it as a form to serverPrefix + path and hands the answer to handleResponse.
 * A periodic task runs execute() every intervalMillis once started.
 */
public abstract class BaseTask {
    private static final OkHttpClient CLIENT = new OkHttpClient();

    private Handler handler;
    private long intervalMillis;
    /**
     * tick runs the periodic work and then schedules itself again, so each run starts
     * intervalMillis after the previous one finished, not on a fixed rate.
     */
    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            execute();
            schedule();
        }
    };

    protected String buildContent(BaseEvent request) {
        return null;
    }

    protected String getPath() {
        return null;
    }

    protected RequestParams buildRequest(String content) {
        return null;
    }

    protected void handleResponse(String response) {
    }

    /**
     * The periodic work.
     */
    protected void execute() {
    }

    /**
     * Runs on the calling thread and blocks until the answer arrives. An HTTP error status, an
     * IOException or a RuntimeException is logged and never thrown to the caller.
     */
    public void execute(BaseEvent request) {
        String content = buildContent(request);
        if (content == null) {
            return;
        }
        UmsConfig config = UmsManager.getInstance().getConfig();
        // A task may return null params, which posts an empty form. The content string is not sent
        // unless buildRequest puts it into the params.
        RequestParams params = buildRequest(content);
        FormBody.Builder form = new FormBody.Builder();
        if (params != null) {
            for (Map.Entry<String, String> entry : params.getParams().entrySet()) {
                // A null value is sent as an empty string, because FormBody does not accept null.
                form.add(entry.getKey(), entry.getValue() == null ? "" : entry.getValue());
            }
        }
        Request httpRequest = new Request.Builder()
                .url(config.getServerPrefix() + getPath())
                .post(form.build())
                .build();
        try (Response response = CLIENT.newCall(httpRequest).execute()) {
            // Only a 2xx answer with a body reaches handleResponse; any other status is logged
            // with its code.
            if (response.isSuccessful() && response.body() != null) {
                handleResponse(response.body().string());
            } else {
                Logger.error("Request " + getPath() + " failed : " + response.code());
            }
        } catch (IOException | RuntimeException e) {
            Logger.error("Request " + getPath() + " error : " + e.getMessage());
        }
    }

    protected long getCurrentTime() {
        return UmsManager.getInstance().getConfig().getCalibratedTime();
    }

    /**
     * Starts the periodic runs on the given (UMS thread) handler.
     */
    public void start(Handler handler) {
        this.handler = handler;
        // start saves the handler and arms the first run, intervalMillis from now. With an
        // interval of 0, nothing is posted.
        schedule();
    }

    public void setIntervalMillis(long intervalMillis) {
        this.intervalMillis = intervalMillis;
        // Changing the interval reschedules at once: the pending run is dropped and the next one
        // comes a full new interval from now. A value of 0 or less stops the periodic runs. Before
        // start there is no handler, so only the value is stored.
        schedule();
    }

    private void schedule() {
        if (handler == null) {
            return;
        }
        // Removing the pending tick first keeps at most one queued, so repeated calls never stack
        // extra runs.
        handler.removeCallbacks(tick);
        if (intervalMillis > 0) {
            handler.postDelayed(tick, intervalMillis);
        }
    }
}
