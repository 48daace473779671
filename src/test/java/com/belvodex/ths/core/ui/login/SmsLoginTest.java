package com.belvodex.ths.core.ui.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.belvodex.ths.base.utils.SharedPrefsUtils;
import com.belvodex.ths.base.utils.UserAccountUtils;
import com.belvodex.ths.core.ui.LoginActivity;
import com.belvodex.ths.launch.AppDriver;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/** SMS login from the mine tab, then the user page, then logout from the settings. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SmsLoginTest {

    @Test
    public void smsCodeSignsInAndLogoutSignsOut() {
        AppDriver d = LoginSteps.startApp();
        d.step("tap:我的");
        assertTrue(d.top() instanceof LoginActivity);
        // phone state allowed in the app's notice, refused on the system's dialog: the SMS page
        d.step("click:dialog_right_tv");
        d.step("deny");
        assertTrue(d.find("etPhoneNumber").isShown());
        // a short number leaves the code button off
        d.step("type:etPhoneNumber=1380000");
        assertFalse(d.find("btObtainSMS").isClickable());

        String code = LoginSteps.requestCode(d, "13800000001");
        // a wrong code is refused by the server: still signed out, the cells cleared for a new try
        d.step("type:et_code=" + (code.equals("000000") ? "111111" : "000000"));
        LoginSteps.await(d, () -> ((TextView) d.find("tv_code1")).getText().length() == 0);
        assertEquals("", ((TextView) d.find("tv_code1")).getText().toString());
        assertTrue(d.top() instanceof LoginActivity);
        assertFalse(UserAccountUtils.isLoggedIn());
        TextView countdown = (TextView) d.find("btObtainSMS");

        d.step("type:et_code=" + code);
        LoginSteps.await(d, () -> !(d.top() instanceof LoginActivity));
        // the code page that is gone no longer follows the countdown
        String left = countdown.getText().toString();
        d.settle(2000);
        assertEquals(left, countdown.getText().toString());
        assertEquals("com.belvodex.ths.YSActivity", d.top().getClass().getName());
        assertTrue(UserAccountUtils.isLoggedIn());
        assertEquals("13800000001", SharedPrefsUtils.getString("user_id", ""));
        assertFalse(SharedPrefsUtils.getString("user_token", "").isEmpty());
        // back on the mine tab that asked for the login, showing the signed-in user
        ViewPager tabs = (ViewPager) d.find("viewpager");
        assertEquals(tabs.getAdapter().getCount() - 1, tabs.getCurrentItem());
        LoginSteps.await(d, () -> "林晓".contentEquals(((TextView) d.find("tv_user_name")).getText()));
        assertEquals("林晓", ((TextView) d.find("tv_user_name")).getText().toString());

        d.step("click:fl_more_setting");
        d.step("click:tvLogout");
        d.step("click:dialog_right_tv");
        LoginSteps.await(d, () -> !UserAccountUtils.isLoggedIn());
        assertFalse(UserAccountUtils.isLoggedIn());
        assertEquals("com.belvodex.ths.YSActivity", d.top().getClass().getName());
        // the user page reads as one never signed in, and its 点击登录 opens the login
        LoginSteps.await(d, () -> "点击登录".contentEquals(((TextView) d.find("tv_user_name")).getText()));
        assertEquals("0", ((TextView) d.find("tv_points_number")).getText().toString());
        d.step("click:tv_user_name");
        assertTrue(d.top() instanceof LoginActivity);
    }
}
