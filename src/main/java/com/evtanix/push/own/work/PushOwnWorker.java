/*
 * Drives the shared push connection to connect or register as a WorkManager job and reports the
 * outcome. startWork returns a future that a dispatcher listener completes: message type 2 gives
 * success, types 3 and 5 give failure, and any other type leaves the job waiting. The listener is
 * attached before connect or register is called, so an early reply is not missed.
 */
package com.evtanix.push.own.work;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.concurrent.futures.CallbackToFutureAdapter;
import androidx.work.ListenableWorker;
import androidx.work.WorkerParameters;

import com.google.common.util.concurrent.ListenableFuture;
import com.evtanix.push.mi.ConnectionProvider;
import com.evtanix.push.mi.MessageDispatcher;
import com.evtanix.push.mi.MessageListener;
import com.evtanix.push.mi.PushMessage;
import com.evtanix.push.own.communication.Connection;
import com.evtanix.push.own.communication.ConnectionManager;

public class PushOwnWorker extends ListenableWorker {

    public PushOwnWorker(@NonNull Context context, @NonNull WorkerParameters params) {
        super(context, params);
    }

    @NonNull
    @Override
    public ListenableFuture<Result> startWork() {
        return CallbackToFutureAdapter.getFuture(new CallbackToFutureAdapter.Resolver<Result>() {
            @Nullable
            @Override
            public Object attachCompleter(@NonNull CallbackToFutureAdapter.Completer<Result> completer) throws Exception {
                final ConnectionManager connectionManager = ConnectionProvider.getConnectionManager();
                connectionManager.init(getApplicationContext());
                final MessageDispatcher dispatcher = connectionManager.getConnection().getDispatcher();
                // The listener removes itself before completing, so it sets each future at most
                // once.
                dispatcher.addListener(new MessageListener() {
                    @Override
                    public void onMessage(@NonNull PushMessage message) {
                        switch (message.getType()) {
                            case 2: {
                                dispatcher.removeListener(this);
                                completer.set(Result.success());
                                break;
                            }
                            case 3:
                            case 5: {
                                dispatcher.removeListener(this);
                                completer.set(Result.failure());
                                break;
                            }
                        }
                    }
                });
                final Connection conn = connectionManager.getConnection();
                if (conn != null) {
                    // A connection that is already live only needs register; otherwise connect is
                    // called instead.
                    if (conn.isActive() && conn.isConnected()) {
                        conn.register();
                    } else {
                        conn.connect();
                    }
                }
                // The returned object only labels the future in its string form; the result comes
                // from the completer.
                return connectionManager;
            }
        });
    }
}
