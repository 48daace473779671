/*
 * Entry point for the home tests. It writes the stub server's URL under the app's three host keys
 * and launches the app, either stopping at the consent dialog or continuing past it to the main
 * screen. It also finds the home tab's fragment and the channel page currently shown in its pager.
 */
package com.belvodex.ths.core.ui.index;


import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.belvodex.ths.base.utils.SharedPrefsUtils;
import com.belvodex.ths.launch.AppDriver;


import stubserver.HomeStubs;

/** The home tests' way in: the app on this JVM's own stand-in, started to the main screen. */
public final class HomeApp {
    /**
     * Static helpers only.
     */
    private HomeApp() {
    }

    /** Points the app's hosts at the home stand-in and starts the app: the consent dialog shows. */
    public static AppDriver launch() {
        String url = HomeStubs.url();
        // The keys are written before launch so the app's first requests go to the stub server.
        for (String key : new String[]{"base_ip", "base_ip_new", "base_ip_push"}) {
            SharedPrefsUtils.putString(key, url);
        }
        // Stops with the consent dialog up; tests of the consent flow start here.
        return new AppDriver().launch();
    }

    /** Consent and the main screen, as at the first start. */
    public static AppDriver start() {
        // Accepts consent, giving the main screen up to 6000 to appear.
        return launch().pastConsent(6000);
    }

    /** The home tab's fragment on the main screen. */
    public static IndexAllFragment home(AppDriver driver) {
        // Searches the top activity's fragments; the top activity must be a FragmentActivity, and
        // the call throws if the home tab is absent.
        for (Fragment f : ((FragmentActivity) driver.top()).getSupportFragmentManager().getFragments()) {
            if (f instanceof IndexAllFragment) return (IndexAllFragment) f;
        }
        throw new AssertionError("no home tab on " + driver.top());
    }

    /** The channel page the home tab shows now. */
    @SuppressWarnings("unchecked")
    public static <T extends Fragment> T currentPage(AppDriver driver) {
        ViewPager pager = home(driver).viewPager;
        // Asks the adapter for the item at the pager's current index. The cast is unchecked, so
        // the wrong T fails with a ClassCastException where the result is assigned.
        return (T) ((FragmentStatePagerAdapter) pager.getAdapter()).getItem(pager.getCurrentItem());
    }
}
