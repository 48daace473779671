/*
 * Feeds ARouter's LogisticsCenter the generated root and provider table class names for a fixed
 * list of modules, calling its private register method by reflection. For each module it builds
 * two class names and registers only those that load. Any reflection failure stops the whole loop
 * and is only logged, so ARouter then has none of these tables from here.
 */
package com.belvodex.ths.base.router;

import android.app.Application;

import com.alibaba.android.arouter.core.LogisticsCenter;
import com.belvodex.ths.base.utils.LogUtils;

import java.lang.reflect.Method;

/**
 * Registers the ARouter route tables by class name before ARouter.init, as the arouter-register
 * plugin does, so that ARouter need not find them by scanning the dex files.
 */
public final class RouterInitializer {
    private static final String ROUTES = "com.alibaba.android.arouter.routes.ARouter$$";
    private static final String[] MODULES = {"app", "radar", "search", "arouterapi"};

    private RouterInitializer() {
    }

    public static void init(Application application) {
        try {
            // register is private, hence getDeclaredMethod and setAccessible.
            Method register = LogisticsCenter.class.getDeclaredMethod("register", String.class);
            register.setAccessible(true);
            for (String module : MODULES) {
                for (String table : new String[]{"Root$$", "Providers$$"}) {
                    // E.g. module "search" with table "Root$$" gives ROUTES followed by
                    // "Root$$search".
                    String className = ROUTES + table + module;
                    // A module whose tables are not in the app has nothing to register.
                    if (exists(className)) {
                        // register is static, so the receiver is null.
                        register.invoke(null, className);
                    }
                }
            }
        } catch (Exception e) {
            LogUtils.printStackTrace(e);
        }
    }

    private static boolean exists(String className) {
        try {
            // Class.forName with one argument also initialises the class it loads.
            Class.forName(className);
            return true;
        } catch (ClassNotFoundException e) {
            return false;
        }
    }
}
