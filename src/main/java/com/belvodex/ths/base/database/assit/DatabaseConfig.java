/*
 * Bundles the database file name, schema version, debug flag and Android Context that the database
 * layer is set up with. The constructor also pushes the debug flag into the static
 * DbDebugLog.debug, so logging is switched for the whole process.
 */
package com.belvodex.ths.base.database.assit;

import android.content.Context;

import com.belvodex.ths.base.database.utils.DbDebugLog;

public class DatabaseConfig {

    public static final String DEFAULT_NAME = "controltalk.db";
    public static final int DEFAULT_VERSION = 1;

    private String name = "controltalk.db";
    private int version = 1;
    private boolean debug = false;
    private Context context;

    public DatabaseConfig(Context context, String name, int version, boolean debug) {
        this.context = context;
        this.name = name;
        this.version = version;
        this.debug = debug;
        // The most recently constructed config decides logging globally; setDebug later changes
        // only this object's field, not DbDebugLog.
        DbDebugLog.debug = debug;
    }

    public Context getContext() {
        return context;
    }

    public String getName() {
        return name;
    }

    public int getVersion() {
        return version;
    }

    public boolean isDebug() {
        return debug;
    }


    public void setContext(Context context) {
        this.context = context;
    }

    public void setDebug(boolean debug) {
        this.debug = debug;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setVersion(int version) {
        this.version = version;
    }
}
