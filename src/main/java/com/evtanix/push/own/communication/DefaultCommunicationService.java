/*
 * Keeps the shared push connection running as a sticky service. onCreate fetches and initialises
 * the ConnectionManager, and each start initialises it again and reconnects a connection that is
 * inactive or disconnected. Binding hands the manager out through a Binder, and onDestroy tears it
 * down.
 */
package com.evtanix.push.own.communication;

import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;

import androidx.annotation.Nullable;

import com.evtanix.push.mi.ConnectionProvider;

public class DefaultCommunicationService extends Service {

    private ConnectionManager connectionManager;

    @Nullable
    @Override
    public IBinder onBind(final Intent intent) {
        // Each bind returns a new binder wrapping the same manager.
        return new CommunicationBinder(connectionManager);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        connectionManager = ConnectionProvider.getConnectionManager();
        connectionManager.init(getApplicationContext());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        connectionManager.destroy();
    }

    @Override
    public int onStartCommand(final Intent intent, final int flags, final int startId) {
        connectionManager.init(getApplicationContext());
        final Connection conn = connectionManager.getConnection();
        if (conn != null && (!conn.isActive() || !conn.isConnected())) {
            conn.connect();
        }
        // START_STICKY asks the system to recreate the service after it is killed, so this
        // reconnect check runs again.
        return START_STICKY;
    }

    static class CommunicationBinder extends Binder {

        private final ConnectionManager mConnectionManager;

        CommunicationBinder(ConnectionManager manager) {
            this.mConnectionManager = manager;
        }

        public ConnectionManager getManager() {
            return mConnectionManager;
        }
    }
}
