/*
 * onCreate binds the layout and attaches MainPresenter. It then fills a view pager with the
 * presenter's tab fragments, links it to the tab layout, and starts the status, public key and
 * update checks. The extras of the starting intent, and of any later one, pick a tab and pass push
 * data on. isStarted and the base component's main-activity flag are set in onCreate and cleared
 * in onDestroy, so other code can tell whether this screen exists.
 */
package com.belvodex.ths;

import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.belvodex.ths.commonui.adapter.FragmentPagerAdapter;
import com.belvodex.ths.commonui.core.CommonActivity;
import com.belvodex.ths.core.contract.CheckContract;
import com.belvodex.ths.core.pesenter.MainPresenter;
import com.belvodex.ths.databinding.ActivityYsBinding;
import com.belvodex.ths.databinding.TabLayoutBinding;
import com.belvodex.ths.push.PushUtils;
import com.belvodex.ths.update.AppUpdateManager;
import com.google.android.material.tabs.TabLayout;

import java.util.Arrays;

/**
 * The main screen: the bottom tabs that MainPresenter sets up (home, radar when shown, mine).
 * "Fragment" in the extras selects a tab.
 */
@Route(path = "/main/ys_activity")
public class YSActivity extends CommonActivity implements CheckContract.View2 {

    /** True while the main screen exists, so a shared link can open over it. */
    public static boolean isStarted;

    private ActivityYsBinding binding;
    private MainPresenter presenter;
    /**
     * Kept per tab position so the selection listener can swap each tab's image; its size comes
     * from the titles array.
     */
    private TabLayoutBinding[] tabViews;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityYsBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        isStarted = true;
        YSApplication.getBaseComponent().setMainActivityOpen(true);

        presenter = new MainPresenter();
        // The presenter is attached before any of its tab data is read below.
        presenter.attach(this);
        Fragment[] fragments = presenter.getTabFragments();
        // The limit equals the page count, so all pages stay alive (three fragments give a limit
        // of 3) and switching tabs does not recreate them.
        binding.viewpager.setOffscreenPageLimit(fragments.length);
        binding.viewpager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager(), Arrays.asList(fragments)));
        // setupWithViewPager creates one tab per adapter page, so initTabs must run after it to
        // find tabs by index.
        binding.tablayout.setupWithViewPager(binding.viewpager);
        initTabs();
        // Tab taps go through presenter.isChecked via the tab layout's intercept listener.
        binding.tablayout.setOnTabInterceptListener(presenter::isChecked);

        presenter.loadStatus();
        presenter.loadPublicKey();
        AppUpdateManager.getInstance().checkForUpdate(true);
        // Runs only after the pager and tabs exist, because selectTab checks the index against the
        // tab count.
        selectTab(getIntent().getExtras());
        // Both read the same extras, and each handles a null bundle itself.
        openPush(getIntent().getExtras());
    }

    private void initTabs() {
        // Titles, icons and animations are parallel arrays indexed by tab position; the title
        // count sets the loop, so icons must be at least as long.
        int[] titles = presenter.getTabTitles();
        int[] icons = presenter.getTabIcons();
        tabViews = new TabLayoutBinding[titles.length];
        for (int i = 0; i < titles.length; i++) {
            // getTabAt returns null past the tabs the pager created; the binding is still stored
            // but is not shown.
            TabLayout.Tab tab = binding.tablayout.getTabAt(i);
            TabLayoutBinding tabView = TabLayoutBinding.inflate(LayoutInflater.from(this));
            tabView.tvTab.setText(titles[i]);
            tabView.imgTab.setImageResource(icons[i]);
            tabViews[i] = tabView;
            if (tab != null) {
                tab.setCustomView(tabView.getRoot());
            }
        }
        binding.tablayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // The selected tab plays its icon animation.
                TabLayoutBinding tabView = tabViews[tab.getPosition()];
                // The animation resource replaces the static icon; only an AnimationDrawable
                // result is started, and any other drawable is just shown.
                tabView.imgTab.setImageResource(presenter.getTabAnimations()[tab.getPosition()]);
                Drawable drawable = tabView.imgTab.getDrawable();
                if (drawable instanceof AnimationDrawable) {
                    ((AnimationDrawable) drawable).start();
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                // Puts back the static icon for the same position from getTabIcons.
                tabViews[tab.getPosition()].imgTab.setImageResource(presenter.getTabIcons()[tab.getPosition()]);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
    }

    /** A tapped push (the extras SplashActivity hands on) opens the page it names. */
    private void openPush(Bundle extras) {
        // Push handling runs whenever extras exist, even when they carry only the Fragment key.
        if (extras != null) {
            PushUtils.handlePushIntent(this, extras);
        }
    }

    private void selectTab(Bundle extras) {
        // containsKey is checked because getInt gives 0 for a missing key, which would otherwise
        // always select the first tab.
        if (extras == null || !extras.containsKey("Fragment")) {
            return;
        }
        int index = extras.getInt("Fragment");
        // Indexes outside the tabs are ignored: with three tabs, 3 or -1 does nothing, and 2
        // selects the last tab.
        if (index >= 0 && index < binding.tablayout.getTabCount()) {
            // false switches pages without the scroll animation.
            binding.viewpager.setCurrentItem(index, false);
        }
    }

    @Override
    protected void onNewIntent(android.content.Intent intent) {
        super.onNewIntent(intent);
        // getIntent keeps returning the first intent, since setIntent is not called, so the new
        // extras are read from the parameter.
        selectTab(intent.getExtras());
        openPush(intent.getExtras());
    }

    /**
     * Required by CheckContract.View2; this screen ignores the status.
     */
    @Override
    public void setChecked(boolean status) {
    }

    @Override
    protected void onDestroy() {
        // Both flags are cleared before super.onDestroy, matching the order in which onCreate set
        // them.
        isStarted = false;
        YSApplication.getBaseComponent().setMainActivityOpen(false);
        super.onDestroy();
    }
}
