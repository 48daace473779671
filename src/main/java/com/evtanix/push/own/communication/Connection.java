/*
 * Runs the own push connection on a daemon worker thread. The thread registers once to get a
 * client id, then loops on long-poll GETs for as long as the worker field still names it. worker
 * and clientId are the shared state: disconnect clears them, and the loop notices at its next
 * check, so a poll in flight finishes but its messages are no longer broadcast. Any request
 * failure ends the thread and clears the state through finish, so a later connect starts afresh.
 * init and setIdentity must run before connect, because the thread reads server and the identity
 * fields.
 */
package com.evtanix.push.own.communication;

import android.content.Context;
import android.content.Intent;

import com.evtanix.push.core.utils.Log4Lib;
import com.evtanix.push.mi.MessageDispatcher;
import com.evtanix.push.mi.PushMessage;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * The long connection to the own push server: it registers the app code, qsid and user, then
 * long-polls the server for the messages sent to it. Control results go to the dispatcher (2
 * registered, 3 connect failed, 5 register failed); the auth result and every message are
 * broadcast to the app's BasePushReceiver.
 */
public class Connection {
    public static final String ACTION_AUTH = "com.evtanix.push.own.action.AUTH";
    public static final String ACTION_MESSAGE = "com.evtanix.push.own.action.MESSAGE";
    public static final String EXTRA_SUCCESS = "success";
    public static final String EXTRA_CONTENT = "content";
    private static final int POLL_SECONDS = 5;

    private final MessageDispatcher dispatcher = new MessageDispatcher();
    private final OkHttpClient http = new OkHttpClient.Builder()
            .readTimeout(POLL_SECONDS + 10, TimeUnit.SECONDS).build();
    private Context context;
    private String server;
    private String appCode;
    private String qsId;
    private String userId;
    /**
     * Set by a successful register and cleared by disconnect or finish; isConnected reports only
     * whether it is set.
     */
    private volatile String clientId;
    /**
     * The current polling thread. A thread keeps working only while this still names it, which is
     * how disconnect stops it without interrupting it.
     */
    private volatile Thread worker;

    void init(Context context, String server) {
        this.context = context.getApplicationContext();
        this.server = server;
    }

    public void setIdentity(String appCode, String qsId, String userId) {
        this.appCode = appCode;
        this.qsId = qsId;
        this.userId = userId;
    }

    public boolean isActive() {
        return worker != null;
    }

    public boolean isConnected() {
        return clientId != null;
    }

    public synchronized void connect() {
        // Only one worker at a time: while a thread is recorded, connect does nothing.
        if (worker != null) {
            return;
        }
        Thread thread = new Thread(this::run, "hx-push-connection");
        thread.setDaemon(true);
        // worker is set before start, so the new thread's first check of worker == self already
        // passes.
        worker = thread;
        thread.start();
    }

    /**
     * Registers again on the server (a new client id), reporting 2 or 5.
     */
    public void register() {
        // Runs on its own thread because the request blocks. It compares against the current
        // worker, so with no worker running (worker null) the self != null check fails and 5 is
        // reported. A success replaces clientId, and the polling loop uses that new value.
        new Thread(() -> dispatcher.dispatch(new PushMessage(register(worker) ? 2 : 5)), "hx-push-register").start();
    }

    public synchronized void disconnect() {
        worker = null;
        clientId = null;
    }

    public MessageDispatcher getDispatcher() {
        return dispatcher;
    }

    private void run() {
        Thread self = Thread.currentThread();
        // A failed first registration reports 3 and broadcasts an unsuccessful auth. It then
        // clears the state, so connect can be called again.
        if (!register(self)) {
            dispatcher.dispatch(new PushMessage(3));
            broadcast(new Intent(ACTION_AUTH).putExtra(EXTRA_SUCCESS, false));
            finish(self);
            return;
        }
        dispatcher.dispatch(new PushMessage(2));
        broadcast(new Intent(ACTION_AUTH).putExtra(EXTRA_SUCCESS, true));
        // The loop ends once disconnect, or finish followed by a newer connect, has replaced the
        // worker. A poll already in flight runs to completion first, for up to the 15-second read
        // timeout.
        while (worker == self) {
            try {
                Request request = new Request.Builder()
                        .url(server + "/message/rs/own/poll?cid=" + clientId + "&wait=" + POLL_SECONDS).get().build();
                JSONArray messages;
                try (Response response = http.newCall(request).execute()) {
                    // An answer without a "data" array gives null, and the loop below treats that
                    // as no messages.
                    messages = new JSONObject(response.body().string()).optJSONArray("data");
                }
                // worker == self is checked before each message, so broadcasting stops part way
                // through a batch as soon as the connection is dropped.
                for (int i = 0; messages != null && i < messages.length() && worker == self; i++) {
                    broadcast(new Intent(ACTION_MESSAGE).putExtra(EXTRA_CONTENT, messages.getString(i)));
                }
            } catch (Exception e) {
                Log4Lib.e(e, "own push connection lost");
                // Failures of a thread that was already disconnected are not reported; only the
                // current worker dispatches 3.
                if (worker == self) {
                    dispatcher.dispatch(new PushMessage(3));
                }
                finish(self);
                return;
            }
        }
    }

    /**
     * Clears the state only if self is still the worker, so an old thread ending late cannot wipe
     * out a newer connection's state.
     */
    private synchronized void finish(Thread self) {
        if (worker == self) {
            worker = null;
            clientId = null;
        }
    }

    /**
     * Posts the identity as a form, sending a null field as an empty string. The cid is stored
     * only when the answer's r is 1 and self is still the current worker, so a registration that
     * finishes after a disconnect is discarded. A failed request, unparseable JSON or any other
     * answer returns false.
     */
    private boolean register(Thread self) {
        try {
            FormBody body = new FormBody.Builder()
                    .add("appCode", appCode == null ? "" : appCode)
                    .add("qsId", qsId == null ? "" : qsId)
                    .add("userId", userId == null ? "" : userId).build();
            Request request = new Request.Builder().url(server + "/message/rs/own/register").post(body).build();
            try (Response response = http.newCall(request).execute()) {
                JSONObject json = new JSONObject(response.body().string());
                if (json.optInt("r") == 1 && self != null && worker == self) {
                    clientId = json.optString("cid");
                    Log4Lib.i("own push registered, cid %s", clientId);
                    return true;
                }
                Log4Lib.w("own push register failed: %s", json.optString("msg"));
            }
        } catch (IOException | org.json.JSONException e) {
            Log4Lib.e(e, "own push register failed");
        }
        return false;
    }

    private void broadcast(Intent intent) {
        // setPackage limits the broadcast to receivers inside this app.
        context.sendBroadcast(intent.setPackage(context.getPackageName()));
    }
}
