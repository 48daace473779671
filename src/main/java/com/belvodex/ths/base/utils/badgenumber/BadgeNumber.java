/*
 * Forwards badge counts to a strategy chosen from the device manufacturer. The choice is made
 * once, when the class initialises. Huawei, Vivo and Oppo delegate to their badge utility classes,
 * and Xiaomi and every other manufacturer get an updateBadge that does nothing. Instances only
 * hold a Context, and the strategy is static and shared by all of them.
 */
package com.belvodex.ths.base.utils.badgenumber;

import android.content.Context;
import android.os.Build;

import com.belvodex.ths.base.utils.LogUtils;

public class BadgeNumber {


    interface Badger {
        void updateBadge(Context context, int count);
    }

    static class DefaultBadger implements Badger {

        @Override
        public void updateBadge(Context context, int count) {

        }
    }

    static class XiaomiBadger implements Badger {

        @Override
        public void updateBadge(Context context, int count) {
        }
    }


    static class HuaweiBadger implements Badger {

        @Override
        public void updateBadge(Context context, int count) {
            HuaweiBadgeUtils.setBadgeCount(context, count);
        }
    }

    static class OppoBadger implements Badger {

        @Override
        public void updateBadge(Context context, int count) {
            OppoBadgeUtils.setBadgeCount(context, count);
        }
    }

    static class VivoBadger implements Badger {

        @Override
        public void updateBadge(Context context, int count) {
            VivoBadgeUtils.setBadgeCount(context, count);
        }
    }

    /**
     * Set once by the static initialiser and shared by every instance, so it never changes for the
     * life of the process.
     */
    private static Badger badger;
    private Context context;
    private BadgeNumber(Context context) {
        this.context = context;
    }

    /**
     * Returns a new object on every call; only the Context differs between instances.
     */
    public static BadgeNumber getInstance(Context context) {
        return new BadgeNumber(context);
    }

    static {
        // Read a single time at class load; any manufacturer not matched below falls through to
        // the no-op DefaultBadger.
        String manufacturer = Build.MANUFACTURER;
        LogUtils.printError("BadgeNumber","manufacturer="+ manufacturer);
        if (manufacturer.equalsIgnoreCase(BadgeBrands.HUAWEI))
            badger = new HuaweiBadger();
        else if (manufacturer.equalsIgnoreCase(BadgeBrands.XIAOMI))
            badger = new XiaomiBadger();
        else if (manufacturer.equalsIgnoreCase(BadgeBrands.VIVO))
            badger = new VivoBadger();
        else if (manufacturer.equalsIgnoreCase(BadgeBrands.OPPO))
            badger = new OppoBadger();
        else
            badger = new DefaultBadger();
    }

    public void setCount(int count) {
        badger.updateBadge(context, count);
    }
}
