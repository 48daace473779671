/*
 * Keeps one shared instance that, after a delay, decides whether the package in front is the host
 * app itself or is listed in a SQLite whitelist, and reports that verdict on the main thread. A
 * static block picks a PackageResolver by API level. init stores the Context and creates the
 * WhiteListDbHelper that isPackageInWhitelist needs. scheduleCheck queues a task on the shared
 * TaskScheduler; the task asks the resolver and posts the result to the callback, and
 * cancelScheduledCheck cancels the most recent future kept in scheduledCheck.
 */
package com.evtanix.securitylib;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import com.evtanix.securitylib.util.TaskScheduler;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

public class AppWhitelistManager {
    public static final String INIT_FLAG_KEY = "need_init_whitelist";
    public static final String WHITELIST_TABLE = "activitycheck_whitelist";
    private static AppWhitelistManager INSTANCE;

    static {
        INSTANCE = new AppWhitelistManager();
        // Every API level gets exactly one resolver: level 21 and up uses Api21PackageResolver,
        // anything lower uses the legacy one.
        if (Build.VERSION.SDK_INT >= 21) {
            INSTANCE.resolver = new Api21PackageResolver();
        } else if (Build.VERSION.SDK_INT < 21) {
            INSTANCE.resolver = new LegacyPackageResolver();
        }
    }

    private ScheduledFuture<?> scheduledCheck = null;
    private Runnable checkTask;
    /**
     * Bound to the main looper so callback.onResult runs on the UI thread even though the check
     * itself runs on a scheduler thread.
     */
    private Handler mainHandler = new Handler(Looper.getMainLooper());
    private WhiteListDbHelper dbHelper;

    private PackageResolver resolver;
    private Context context;
    private boolean initialized;

    private AppWhitelistManager() {
    }

    public static AppWhitelistManager getInstance() {
        return INSTANCE;
    }

    /**
     * Copies applist.db from the app assets into the app's databases directory; when the file is
     * already there nothing is written, and any copy error is swallowed.
     */
    private void copyDatabaseFromAssets() {
        InputStream is = null;
        BufferedOutputStream fos = null;
        if (context == null) {
            return;
        }

        // The directory is found by cutting the files-dir path before its last "files" and
        // appending "databases/", e.g. /data/data/pkg/files becomes /data/data/pkg/databases/.
        String databasePath = context.getFilesDir().getAbsolutePath()
                .substring(0, context.getFilesDir().getAbsolutePath().lastIndexOf("files"))
                + "databases" + File.separator;
        File file2 = new File(databasePath);
        if (!file2.exists()) {
            // mkdir creates only this last directory, so its parent must already exist.
            file2.mkdir();
        }
        File file = new File(databasePath + "applist.db");

        if (file.exists()) {// already exists, the database file is not re-written
            return;
        }
        try {// copy the bundled database file out of the assets
            is = context.getAssets().open("applist.db");
            fos = new BufferedOutputStream(new FileOutputStream(file));
            byte[] buf = new byte[1024];
            int len;
            while ((len = is.read(buf)) > 0) {
                fos.write(buf, 0, len);
            }
        } catch (Exception e) {
        } finally {
            if (fos != null) {
                try {
                    fos.flush();
                    fos.close();
                } catch (IOException e) {
                }
            }
            if (is != null) {
                try {
                    is.close();
                } catch (IOException e) {
                }
            }
        }
    }

    /**
     * Ignores a null context and every call after the first successful one, so the first context
     * passed is the one kept.
     */
    public void init(Context context) {
        if (context == null)
            return;
        if (initialized)
            return;
        this.context = context;
        dbHelper = new WhiteListDbHelper(context);
        initialized = true;
    }


    public void release() {
    }

    public void scheduleCheck(final Context context, final WhitelistCallback callback) {
        if (context == null || callback == null) {
            return;
        }

        if (ContextKeyCipher.isEnabled() == false) {
            return;
        }
        checkTask = new Runnable() {
            @Override
            public void run() {
                // Runs on the scheduler thread, so the resolver and any database lookup it
                // triggers stay off the main thread.
                boolean result = resolver.isWhitelisted(context);
                if (callback != null) {
                    mainHandler.post(new Runnable() {
                        public void run() {
                            callback.onResult(result);
                        }
                    });
                }
            }
        };
        // Runs once, 2000 ms later; the returned future overwrites any earlier one held in
        // scheduledCheck.
        scheduledCheck = TaskScheduler.getScheduler().schedule(checkTask, 2000L, TimeUnit.MILLISECONDS);
    }

    public void cancelScheduledCheck() {
        TaskScheduler.cancel(scheduledCheck, true);
        scheduledCheck = null;
    }

    /**
     * check if the package in whitelist or not
     *
     * @param packageName package to look up
     * @return true: in the whitelist, false: not in whitelist
     */
    public boolean isPackageInWhitelist(String packageName) {
        // Returns false until init has created dbHelper; otherwise any row matching packageName
        // makes it true, and the cursor and database are closed before returning.
        boolean result = false;
        if (dbHelper == null) {
            return false;
        }
        SQLiteDatabase db = dbHelper.getWritableDatabase();
        Cursor cursor = dbHelper.queryWhiteList(db, packageName);
        if (cursor.getCount() >= 1) {
            result = true;
        }
        cursor.close();
        db.close();
        return result;
    }


    /**
     * Shared decision logic: a null top package gives false, the caller's own package gives true,
     * and any other package is looked up in the whitelist through the singleton; subclasses only
     * supply resolveTopPackage.
     */
    abstract static class PackageResolver {
        public boolean isWhitelisted(Context context) {
            String topPackage = resolveTopPackage(context);
            if (topPackage == null)
                return false;

            if (topPackage.equals(context.getPackageName()))
                return true;

            return AppWhitelistManager.getInstance().isPackageInWhitelist(topPackage);
        }

        protected abstract String resolveTopPackage(Context context);
    }

    static class Api21PackageResolver extends PackageResolver {
        @Override
        protected String resolveTopPackage(Context context) {
            return null;
        }
    }

    static class LegacyPackageResolver extends PackageResolver {
        @Override
        protected String resolveTopPackage(Context context) {
            return null;
        }
    }
}
