/*
 * Supplies the main screen's bottom tabs and start-up tasks. Each tab getter returns the three-tab
 * set (home, radar, mine) when UserAccountUtils.isRadarShown() is true, and the two-tab set
 * without radar otherwise. Titles, icons, animations and fragments therefore stay index-aligned
 * only while that flag does not change between calls. isChecked intercepts taps on the mine tab
 * for logged-out users by routing them to login. loadPublicKey stores the server's login public
 * key, addLoginPoints requests login points, and loadStatus starts push for a logged-in user.
 */
package com.belvodex.ths.core.pesenter;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.fragment.app.Fragment;

import com.belvodex.ths.R;
import com.belvodex.ths.YSApplication;
import com.belvodex.ths.base.BaseMvpPresenter;
import com.belvodex.ths.base.net.work.BaseObserver;
import com.belvodex.ths.base.router.Router;
import com.belvodex.ths.base.utils.LogUtils;
import com.belvodex.ths.base.utils.UserAccountUtils;
import com.belvodex.ths.core.bean.LoginPublicKeyResponse;
import com.belvodex.ths.core.contract.CheckContract;
import com.belvodex.ths.core.model.ContentRepository;
import com.belvodex.ths.core.model.PointsManager;
import com.belvodex.ths.core.ui.index.IndexAllFragment;
import com.belvodex.ths.core.ui.index.IndexNewRadarFragment;
import com.belvodex.ths.core.ui.mine.MineFragment;
import com.belvodex.ths.push.PushUtils;

public class MainPresenter extends BaseMvpPresenter<CheckContract.View2> implements CheckContract.Presenter {

    private static final String TAG = "YSPresenter";

    //底部tab标题
    private final int[] TAB_TITLES = {R.string.tab_index, R.string.tab_radar, R.string.tab_mine};
    private final int[] TAB_TITLES_GUEST = {R.string.tab_index, R.string.tab_mine};


    //底部tab图标
    private final int[] TAB_ICONS = {R.drawable.tab_index_selector, R.drawable.tab_radar_selector, R.drawable.tab_mine_selector};
    private final int[] TAB_ICONS_GUEST = {R.drawable.tab_index_selector, R.drawable.tab_mine_selector};

    //底部tab图标动画
    private final int[] TAB_ANIMATIONS = {R.drawable.anim_home_icon, R.drawable.anim_radar_icon, R.drawable.anim_mine_icon};
    /**
     * Each guest array drops the radar entry and must keep the same order as the other guest
     * arrays, since one index selects across all of them.
     */
    private final int[] TAB_ANIMATIONS_GUEST = {R.drawable.anim_home_icon, R.drawable.anim_mine_icon};

    //tab view
    private final Fragment[] TAB_FRAGMENTS = {
            new IndexAllFragment(),    //首页
            new IndexNewRadarFragment(),    //雷达
            new MineFragment()      //我的
    };
    //tab view
    private final Fragment[] TAB_FRAGMENTS_GUEST = {
            new IndexAllFragment(),    //首页
            new MineFragment()      //我的
    };

    /**
     * 底部导航切换
     */
    @Override
    public boolean isChecked(int index) {
        // Looks up the tapped tab in whichever title set is current, and an out-of-range index
        // returns false. Returning true means the tap was handled here. A logged-out user tapping
        // mine is sent to LoginActivity with YSActivity/ and the tab index, which is 1 in the
        // guest set and 2 in the full set.
        int[] titles = getTabTitles();
        if (index < 0 || index >= titles.length) {
            return false;
        }

        int tab = titles[index];
        if (tab == R.string.tab_mine && !UserAccountUtils.isLoggedIn()) {
            //登录拦截操作
            Bundle bundle = new Bundle();
            bundle.putString("Activity", "YSActivity/");
            bundle.putInt("Fragment", index);
            Router.getInstance().navigate("LoginActivity", bundle);
            return true;
        }

        return false;
    }

    public Fragment[] getTabFragments() {
        if (UserAccountUtils.isRadarShown()) {
            return TAB_FRAGMENTS;
        } else {
            return TAB_FRAGMENTS_GUEST;
        }
    }

    public int[] getTabIcons() {
        if (UserAccountUtils.isRadarShown()) {
            return TAB_ICONS;
        } else {
            return TAB_ICONS_GUEST;
        }
    }

    public int[] getTabAnimations() {
        if (UserAccountUtils.isRadarShown()) {
            return TAB_ANIMATIONS;
        } else {
            return TAB_ANIMATIONS_GUEST;
        }
    }

    public int[] getTabTitles() {
        if (UserAccountUtils.isRadarShown()) {
            return TAB_TITLES;
        } else {
            return TAB_TITLES_GUEST;
        }
    }

    @SuppressLint("CheckResult")
    public void addLoginPoints() {
        // The outcome is only logged through the two handlers below.
        PointsManager.INSTANCE.loginObservable().subscribe(
                MainPresenter::onLoginPointsAdded,
                MainPresenter::onLoginPointsError);
    }

    private static void onLoginPointsAdded() throws Exception {
        LogUtils.printInfo(TAG, "login add points complete!");
    }

    private static void onLoginPointsError(Throwable e) throws Exception {
        LogUtils.printDebug(TAG, "login add points error!");
        LogUtils.printStackTrace(e);
    }

    public void loadPublicKey() {
        //获取登录公钥
        ContentRepository.getInstance().getLoginPublicKey().subscribe(new BaseObserver<LoginPublicKeyResponse>() {
            @Override
            protected void dealOnNext(LoginPublicKeyResponse response) {
                // A null response or empty key returns early, so setLoginPublicKey is not called.
                if (response == null || TextUtils.isEmpty(response.getPublicKey())) {
                    return;
                }
                UserAccountUtils.setLoginPublicKey(response.getPublicKey());
            }
        });
    }

    @Override
    public void loadStatus() {
        // 初始化push
        if (UserAccountUtils.isLoggedIn()) {
            PushUtils.initPush();
            PushUtils.requestPushToken(YSApplication.getApplication(), UserAccountUtils.getUserId());
        }


    }
}
