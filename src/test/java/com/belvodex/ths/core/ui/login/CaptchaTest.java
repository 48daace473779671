/*
 * Tests the login presenter on its own, with a hand-made view. It requests a captcha image from
 * the local server and waits for the image to be delivered through the view. It then checks that
 * phone numbers that fail validation are refused with an error before any code is requested.
 */
package com.belvodex.ths.core.ui.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.os.Looper;

import com.belvodex.ths.core.contract.LoginContract;
import com.belvodex.ths.core.pesenter.LoginPresenter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The captcha (graph code) the presenter asks the server for, and the phone check before a code is sent. */
@RunWith(RobolectricTestRunner.class)
public class CaptchaTest {

    @Test
    public void captchaImageArrivesAndABadNumberIsRefused() throws Exception {
        com.belvodex.ths.launch.AppDriver.startServer();
        // One-element arrays let the anonymous view record values from its callbacks.
        final Bitmap[] captcha = new Bitmap[1];
        final String[] error = new String[1];
        LoginPresenter presenter = new LoginPresenter();
        presenter.attach(new StubLoginView() {
            @Override
            public void showCaptcha(Bitmap bitmap) { captcha[0] = bitmap; }

            @Override
            public void showError(String text) { error[0] = text; }
        });
        presenter.requestCaptcha();
        // Waits at most 100 × 50 ms = 5 s, idling the main looper each round so the posted
        // callback can run.
        for (int i = 0; i < 100 && captcha[0] == null; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertNotNull(captcha[0]);

        presenter.loginWithCode("", null);
        assertEquals("请输入正确的手机号", error[0]);
        // Cleared so the second assertion cannot pass on the first error.
        error[0] = null;
        // A 10-digit number is refused with the same message as an empty one.
        presenter.loginWithCode("2380000000", null);
        assertEquals("请输入正确的手机号", error[0]);
    }

    /**
     * Leaves the other callbacks as no-ops; showCaptcha and showError are left to the anonymous
     * subclass, which records them.
     */
    private abstract static class StubLoginView implements LoginContract.View2 {
        @Override public void getCodeSuccess() { }
        @Override public void showLoading() { }
        @Override public void onLoginSuccess() { }
    }
}
