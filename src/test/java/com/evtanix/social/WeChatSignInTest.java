package com.evtanix.social;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.os.Bundle;

import com.evtanix.social.core.AuthCallback;
import com.evtanix.social.core.SocialInit;
import com.evtanix.social.core.SocialRequest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import kotlin.Unit;

/** A WeChat sign-in request reaches the WeChat handler, which answers "not installed" (code 3) on this phone. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class WeChatSignInTest {

    @Test
    public void signInWithoutWeChatFails() {
        SocialInit.init(RuntimeEnvironment.getApplication());
        final int[] code = {0};
        final String[] message = {null};
        SocialRequest request = new SocialRequest();
        request.setScope("snsapi_userinfo");
        request.setState("test_auth");
        request.send(builder -> {
            builder.setAction("wx_send_auth");
            builder.setCallback(new AuthCallback<Bundle>() {
                @Override
                public void onFailed(int statusCode, String msg) {
                    code[0] = statusCode;
                    message[0] = msg;
                }
            });
            return Unit.INSTANCE;
        });
        assertEquals(3, code[0]);
        assertEquals("未安装微信", message[0]);
    }
}
