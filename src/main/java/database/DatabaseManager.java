/*
 * Gives the app one shared database object that passes every call unchanged to a DatabaseImpl. A
 * static init method must run before the first getInstance call, because the stored config is read
 * only when that first call builds the instance. The init overloads fill in defaults step by step:
 * init(context) gives debug off, then the name "controltalk.db", then version 1. Calling init
 * again after the instance exists changes the stored config but not the delegate already built.
 */
package database;

import android.content.Context;
import android.database.Cursor;

import com.belvodex.ths.base.database.assit.DatabaseConfig;
import com.belvodex.ths.base.database.db.DatabaseImpl;

import java.util.List;

import dao.ChangeCallback;
import dao.CountCallback;
import dao.DatabaseOperator;
import dao.InsertCallback;
import dao.Precondition;
import dao.QueryCallback;

public class DatabaseManager implements DatabaseOperator {

    private static DatabaseManager instance;

    /**
     * Volatile so that a config written by init on one thread is seen by the synchronized
     * getInstance on another.
     */
    private static volatile DatabaseConfig config;

    private DatabaseOperator delegate;

    private DatabaseManager(DatabaseConfig config) {
        delegate = new DatabaseImpl(config);
    }

    /**
     * Synchronized so that concurrent first calls build only one instance and one DatabaseImpl.
     */
    public static synchronized DatabaseManager getInstance() {
        if (null == instance) {
            instance = new DatabaseManager(config);
        }
        return instance;
    }

    public static void init(Context context) {
        init(context, false);
    }

    public static void init(Context context, boolean isDebug) {
        initWithName(context, isDebug, "controltalk.db");
    }

    public static void initWithName(Context context, boolean isDebug, String dbName) {
        initWithVersion(context, isDebug, dbName, 1);
    }

    public static void initWithVersion(Context context, boolean isDebug, String dbName, int version) {
        config = new DatabaseConfig(context, dbName, version, isDebug);
    }

    @Override
    public void delete(Class<?> cls, Precondition precondition, ChangeCallback callBack) {
        delegate.delete(cls, precondition, callBack);
    }

    @Override
    public void count(Class<?> cls, Precondition precondition, CountCallback callBack) {
        delegate.count(cls, precondition, callBack);
    }

    @Override
    public void insert(Object object, InsertCallback callBack) {
        delegate.insert(object, callBack);
    }

    @Override
    public void close() {
        delegate.close();
    }

    @Override
    public <T> void query(Class<T> cls, Precondition precondition, QueryCallback<T> callBack) {
        delegate.query(cls, precondition, callBack);
    }

    @Override
    public void update(Object object, List<String> columns, Precondition precondition, ChangeCallback callBack) {
        delegate.update(object, columns, precondition, callBack);
    }

    @Override
    public Cursor rawQuery(String sql, String[] selectionArgs) {
        return delegate.rawQuery(sql, selectionArgs);
    }
}
