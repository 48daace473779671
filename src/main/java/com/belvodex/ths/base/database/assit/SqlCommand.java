/*
 * Wraps one SQL string and its positional arguments and runs it against an SQLiteDatabase as an
 * insert, an update or delete, a plain execute, a cursor query, a list query or a single-value
 * query. The write paths compile the text into an SQLiteStatement, bind each argument by type,
 * execute it, and release in a finally block that closes the statement and clears sql and args.
 * Because of that release an instance runs once; setSql and setArgs must be called again before
 * reuse. The query paths pass the text to rawQuery with no bind arguments, so values must already
 * be inside the SQL. Failures are rethrown as CustomException with a code per kind of operation.
 */
package com.belvodex.ths.base.database.assit;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import com.belvodex.ths.base.database.utils.ArrayUtils;
import com.belvodex.ths.base.database.utils.DbDebugLog;
import com.belvodex.ths.base.database.utils.EntityFactory;
import com.belvodex.ths.base.database.utils.EntityMapper;
import com.belvodex.ths.base.utils.LogUtils;

import java.io.IOException;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

@SuppressWarnings({"rawtypes"})
public class SqlCommand {

    public static final short NO_VALUE = -1;

    private String sql;
    private Object[] args;
    // Set only during a write call; release() closes it and nulls it.
    private SQLiteStatement statement;

    public SqlCommand() {
    }

    public SqlCommand(String sql, Object[] args) {
        this.sql = sql;
        this.args = args;
    }

    private void release() {
        if (statement != null) {
            statement.close();
        }
        sql = null;
        args = null;
        statement = null;
    }

    // Maps Java types to SQLite bind calls: text for CharSequence, Boolean and Character (true is
    // stored as the string "true"), double for Float and Double, and epoch milliseconds for Date.
    protected void bindArg(int index, Object Arg) throws IOException {
        if (Arg == null) {
            statement.bindNull(index);
        } else if (Arg instanceof CharSequence
                || Arg instanceof Boolean
                || Arg instanceof Character) {
            statement.bindString(index, String.valueOf(Arg));
        } else if (Arg instanceof Float
                || Arg instanceof Double) {
            statement.bindDouble(index, ((Number) Arg).doubleValue());
        } else if (Arg instanceof Number) {
            statement.bindLong(index, ((Number) Arg).longValue());
        } else if (Arg instanceof Date) {
            statement.bindLong(index, ((Date) Arg).getTime());
        } else if (Arg instanceof byte[]) {
            statement.bindBlob(index, ((byte[]) Arg));
        } else if (Arg instanceof Serializable) {
            statement.bindBlob(index, EntityMapper.serialize(Arg));
        } else {
            statement.bindNull(index);
        }
    }


    /**
     * insert. <br/>
     *
     * @param db void
     */
    public long insert(SQLiteDatabase db) throws IOException, CustomException {
        DbDebugLog.e(sql);

        long flag = 0;
        statement = db.compileStatement(sql);

        if (!ArrayUtils.isEmpty(args)) {
            for (int i = 0; i < args.length; i++) {
                // SQLite bind indexes start at 1, so args[0] fills the first placeholder.
                bindArg(i + 1, args[i]);
            }
        }

        try {
            // executeInsert returns the new row id, or -1 when the row was not inserted.
            flag = statement.executeInsert();
        } catch (Exception e) {
            throw new CustomException(-3006, e.getMessage());
        } finally {
            release();
        }

        return flag;
    }

    // Builds one new clazz instance per row, filled by EntityMapper from the class metadata; any
    // failure is logged and the rows gathered so far are returned, so callers get an empty or
    // partial list rather than an exception.
    public <T> List<T> queryList(SQLiteDatabase db, final Class<T> clazz) {
        final List<T> results = new ArrayList<T>();
        try {
            this.query(db, clazz,
                    new RowCallback<T>() {
                        @Override
                        public void handle(SQLiteDatabase db, Class<T> clazz,
                                           Cursor cursor) throws CustomException {
                            // An absent or empty cursor leaves the list empty.
                            if (cursor == null || !cursor.moveToFirst()) {
                                return;
                            }
                            do {
                                T t;
                                try {
                                    t = EntityFactory.newInstance(clazz);
                                    EntityMapper.fillEntity(cursor, t, EntityMetaData
                                            .get(clazz));
                                    results.add(t);
                                } catch (Exception e) {
                                    throw new CustomException(
                                            -3008,
                                            e.getMessage());
                                }
                            } while (cursor.moveToNext());

                        }
                    });
        } catch (Exception e) {
            LogUtils.printStackTrace(e);
        }

        return results;
    }

    public void query(SQLiteDatabase db, Class<?> clazz,
                      RowCallback callBack) throws Exception {
        DbDebugLog.e(sql);

        Cursor cursor = null;
        try {
            cursor = db.rawQuery(sql, null);
        } catch (Exception e) {
            throw new CustomException(-3008,
                    e.getMessage());
        } finally {
            // release() runs only after rawQuery has read sql; the cursor itself stays open for
            // the callback.
            release();
        }

        // The cursor is closed as soon as the callback returns, so the callback must read
        // everything it needs before returning.
        callBack.handle(db, clazz, cursor);
        cursor.close();
    }


    // Returns column 0 of the first row as a long, for example the count from a SELECT COUNT(*);
    // both the command state and the cursor are freed in the finally block.
    public long queryScalar(SQLiteDatabase db) throws CustomException {
        DbDebugLog.e(sql);
        long value = 0;
        Cursor cursor = null;
        try {
            cursor = db.rawQuery(sql, null);
            if (cursor.moveToFirst()) {
                // getLong reads a 64-bit value; an empty result gives 0.
                value = cursor.getLong(0);
            }
        } catch (Exception e) {
            throw new CustomException(-3008,
                    e.getMessage());
        } finally {
            release();
            if (cursor != null) {
                cursor.close();
            }
        }

        return value;
    }


    public long update(SQLiteDatabase db) throws IOException, CustomException {
        DbDebugLog.e(sql);

        long flag = 0;
        statement = db.compileStatement(sql);

        if (!ArrayUtils.isEmpty(args)) {
            for (int i = 0; i < args.length; i++) {
                bindArg(i + 1, args[i]);
            }
        }

        try {
            // executeUpdateDelete returns the number of rows changed, so 0 means no row matched.
            flag = statement.executeUpdateDelete();
        } catch (Exception e) {
            throw new CustomException(-3007,
                    e.getMessage());
        } finally {
            release();
        }

        return flag;
    }


    /**
     * execute.
     *
     * @param db void
     */
    public boolean execute(SQLiteDatabase db) throws CustomException {
        DbDebugLog.e(sql);

        try {
            statement = db.compileStatement(sql);
            // A plain null check, where insert and update use ArrayUtils.isEmpty; an empty array
            // simply runs the loop zero times.
            if (args != null) {
                for (int i = 0; i < args.length; i++) {
                    bindArg(i + 1, args[i]);
                }
            }
            statement.execute();
        } catch (Exception e) {
            throw new CustomException(-3005,
                    e.getMessage());
        } finally {
            release();
        }

        // Reached only when compiling and executing both succeeded, since any exception is
        // rethrown as code -3005.
        return true;
    }

    public Object[] getArgs() {
        return args;
    }

    public String getSql() {
        return sql;
    }

    // Returns this, so a command cleared by an earlier run can be refilled and run in one chain.
    public SqlCommand setArgs(Object[] args) {
        this.args = args;
        return this;
    }

    public SqlCommand setSql(String sql) {
        this.sql = sql;
        return this;
    }

    // Receives the cursor that query() opened, which can be null; an exception it throws
    // propagates out of query().
    public static interface RowCallback<T> {
        void handle(SQLiteDatabase db, Class<T> clazz, Cursor cursor)
                throws Exception;
    }

}
