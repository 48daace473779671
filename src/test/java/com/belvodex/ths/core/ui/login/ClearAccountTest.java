/*
 * Drives account cancellation end to end. LoginSteps.fromStart signs a phone in through the SMS
 * page. The driver then walks from the mine tab through the settings to the cancel-account page. A
 * second SMS code, read from the server's printed log, confirms the cancellation. The test waits
 * until the session is gone and the main activity is back on top.
 */
package com.belvodex.ths.core.ui.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.belvodex.ths.base.utils.UserAccountUtils;
import com.belvodex.ths.core.ui.ClearAccountActivity;
import com.belvodex.ths.launch.AppDriver;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/** Account cancellation from the settings: an SMS code, then the user's data cleared and the main screen anew. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ClearAccountTest {

    @Test
    public void smsCodeCancelsTheAccount() {
        AppDriver d = LoginSteps.fromStart("13800000009");
        assertTrue(UserAccountUtils.isLoggedIn());
        d.step("tap:我的");
        d.step("click:fl_more_setting");
        // The tab label is matched by its text, so the step breaks if that label is renamed.
        d.step("click:clean_account");
        assertTrue(d.top() instanceof ClearAccountActivity);
        // the server sends a code to the account's phone, the validation page takes it
        String code = LoginSteps.codeAfter(d, "click:btClearAccount", "13800000009");
        // The code field exists only once the request has been answered, so typing before this
        // wait could find no view.
        LoginSteps.await(d, () -> d.top().findViewById(com.belvodex.ths.R.id.et_code) != null);
        d.step("type:et_code=" + code);
        // await gives up silently after 20 s, so the two asserts below are what fail if
        // cancellation never completes.
        LoginSteps.await(d, () -> !UserAccountUtils.isLoggedIn() && !(d.top() instanceof ClearAccountActivity));
        assertFalse(UserAccountUtils.isLoggedIn());
        assertEquals("com.belvodex.ths.YSActivity", d.top().getClass().getName());
    }
}
