/*
 * Starts the social library, then sends a sign-in request and a web-page share through its builder
 * lambdas. Each builder names an action or target and registers a callback that writes the failure
 * code and message into one-element arrays. The asserts run right after send or share returns, so
 * they pass only if onFailed has already been called by then.
 */
package com.evtanix.social;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.os.Bundle;

import com.evtanix.social.core.ShareCallback;
import com.evtanix.social.core.SocialInit;
import com.evtanix.social.core.SocialRequest;
import com.evtanix.social.core.WebPageShare;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import kotlin.Unit;

/** Sign-in and share requests reach their platform's handler, which answers "not installed" (code 3) on this phone. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SocialNotInstalledTest {

    @Test
    public void signInWithoutWeChatFails() {
        // Each test calls init itself rather than relying on another test having run first.
        SocialInit.init(RuntimeEnvironment.getApplication());
        // One-element arrays let the anonymous callback write results that the test method can
        // still read, because captured locals must be effectively final.
        final int[] code = {0};
        final String[] message = {null};
        SocialRequest request = new SocialRequest();
        request.setScope("snsapi_userinfo");
        request.setState("test_auth");
        // The builder block is a Kotlin function type returning Unit, so the Java lambda has to
        // end by returning Unit.INSTANCE.
        request.send(builder -> {
            builder.setAction("wx_send_auth");
            builder.setCallback(new ShareCallback<Bundle>() {
                @Override
                public void onFailed(int statusCode, String msg) {
                    code[0] = statusCode;
                    message[0] = msg;
                }
            });
            return Unit.INSTANCE;
        });
        // There is no wait before this check, so the handler must report code 3 synchronously
        // inside send.
        assertEquals(3, code[0]);
        assertEquals("未安装微信", message[0]);
    }

    @Test
    public void shareToDingTalkWithoutDingTalkFails() {
        SocialInit.init(RuntimeEnvironment.getApplication());
        final int[] code = {0};
        final String[] message = {null};
        // The URL only fills the page; the target set in the block decides which handler receives
        // the share.
        new WebPageShare("http://127.0.0.1:18765/h5/article?articleId=1").share(builder -> {
            builder.setTarget("dd_share");
            builder.setType("webpage");
            builder.setTitle("Rates cut");
            builder.setCallback(new ShareCallback<Bundle>() {
                @Override
                public void onFailed(int statusCode, String msg) {
                    code[0] = statusCode;
                    message[0] = msg;
                }
            });
            return Unit.INSTANCE;
        });
        // As with sign-in, the failure must reach the callback before share returns.
        assertEquals(3, code[0]);
        assertEquals("未安装钉钉", message[0]);
    }
}
