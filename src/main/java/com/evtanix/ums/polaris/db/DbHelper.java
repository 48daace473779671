/*
 * Holds one process-wide handle to an encrypted Room database opened through a WCDB helper
 * factory. init must run before getDatabase, which otherwise throws.
 */
package com.evtanix.ums.polaris.db;

import android.content.Context;

import androidx.room.Room;

import com.tencent.wcdb.database.SQLiteCipherSpec;
import com.tencent.wcdb.room.db.WCDBOpenHelperFactory;

import java.util.Objects;

public class DbHelper {
    private UmsDatabase database;
    private static final String PASSPHRASE = "YOUR_DB_PASSPHRASE";

    /**
     * The holder class is initialised on first access, and JVM class initialisation makes that
     * creation happen once even across threads.
     */
    static class Holder {
        public static DbHelper INSTANCE = new DbHelper();
    }

    public static DbHelper getInstance() {
        return Holder.INSTANCE;
    }

    public static UmsDatabase getDatabase() {
        // Throws NullPointerException with this message until init has assigned the database.
        return Objects.requireNonNull(Holder.INSTANCE.database, "DbHelper do not initialization!!!!!!!");
    }

    public void init(Context context) {
        final SQLiteCipherSpec cipherSpec = new SQLiteCipherSpec()
                .setPageSize(4096)
                .setKDFIteration(64000);
        // getBytes() uses the platform default charset to turn the passphrase into key bytes.
        final byte[] passphrase = PASSPHRASE.getBytes();
        final WCDBOpenHelperFactory factory =
                new WCDBOpenHelperFactory()
                        .passphrase(passphrase)
                        .cipherSpec(cipherSpec)
                        .writeAheadLoggingEnabled(true)
                        .asyncCheckpointEnabled(true);
        // Each call to init builds a new database and replaces the previous reference.
        // allowMainThreadQueries turns off Room's check that rejects queries made on the main
        // thread.
        database = Room.databaseBuilder(context, UmsDatabase.class, "app-db")
                .allowMainThreadQueries()
                .openHelperFactory(factory)
                .build();
    }
}
