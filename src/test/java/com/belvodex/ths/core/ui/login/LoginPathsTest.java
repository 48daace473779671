/*
 * Covers the login routes other than a plain SMS sign-in, all in one app run. One-key login falls
 * back to the number page when phone state is granted. The WeChat button signs no one in while the
 * app is absent. The temp-user settings page opens from the login page. A bind-mode page is opened
 * by an intent extra. Each part starts from the screen the previous part left, so the steps cannot
 * be reordered freely.
 */
package com.belvodex.ths.core.ui.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.widget.TextView;

import com.belvodex.ths.R;
import com.belvodex.ths.base.view.LoadingDialog;
import com.belvodex.ths.base.utils.UserAccountUtils;
import com.belvodex.ths.core.ui.LoginActivity;
import com.belvodex.ths.core.ui.login.view.PhoneNumberLoginInput;
import com.belvodex.ths.core.ui.login.view.TmpUserSettingActivity;
import com.belvodex.ths.launch.AppDriver;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

/** The other ways in: one-key login without the operator's service, WeChat not installed, bind mode, temp-user settings. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LoginPathsTest {

    @Test
    public void oneKeyFallsBackToSmsWeChatIsNotInstalledTempUserSettingsOpen() {
        AppDriver d = LoginSteps.startApp();
        // phone state granted: one-key login starts at once; this phone has no operator service, so the SMS page shows
        shadowOf(d.app).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        d.step("tap:我的");
        assertTrue(d.top() instanceof LoginActivity);
        // The number field sitting inside a PhoneNumberLoginInput is how the test tells that the
        // SMS number page is the one showing.
        assertTrue(d.find("etPhoneNumber").getParent() instanceof PhoneNumberLoginInput);
        // the one-key attempt's spinner is gone from the SMS page
        assertFalse(ShadowDialog.getLatestDialog() instanceof LoadingDialog && ShadowDialog.getLatestDialog().isShowing());

        // WeChat is not installed: nothing signs in, the login page stays
        d.step("click:vCbCheckClickArea");
        // The privacy box is ticked first so that the press goes on to the WeChat path.
        d.step("click:ivWXLogin");
        assertTrue(d.top() instanceof LoginActivity);
        assertFalse(UserAccountUtils.isLoggedIn());

        d.step("click:tv_tmp_user_setting");
        assertTrue(d.top() instanceof TmpUserSettingActivity);
        // Back returns to the login page, which then starts the bind-mode intent itself.
        d.step("back");

        // bind mode: the number page asks to bind a phone, without WeChat
        d.top().startActivity(new Intent(d.app, LoginActivity.class).putExtra("login_page_type_key", 1));
        // settle runs the app so that the new LoginActivity is resumed before find looks up its
        // views.
        d.settle(1500);
        // With page type 1 the title reads the bind_phone_number string and the WeChat button is
        // hidden; other values are not exercised here.
        assertEquals(d.app.getString(R.string.bind_phone_number), ((TextView) d.find("tvNumberInputTitle")).getText().toString());
        assertFalse(d.find("ivWXLogin").isShown());
    }
}
