/*
 * Pushes a hand-built BaseModel through ResponseTransformer and checks what reaches a
 * TestObserver: the data for code 0, a TokenExpireException for 402, and a ServerException for any
 * other code. Each error carries the model's msg.
 */
package com.belvodex.ths.base.net;

import static org.junit.Assert.assertEquals;

import com.belvodex.ths.base.net.work.BaseModel;
import com.belvodex.ths.base.net.work.ResponseTransformer;
import com.belvodex.ths.base.net.work.RxException;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import io.reactivex.Observable;
import io.reactivex.android.plugins.RxAndroidPlugins;
import io.reactivex.observers.TestObserver;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

/** The envelope rule: status 0 hands on the data, 402 is an expired token, anything else a server error. */
public class ResponseTransformerTest {

    @Before
    public void sameThread() {
        // Sending io and main-thread work to trampoline runs the chain synchronously, so the
        // assertions right after test() see its result.
        RxJavaPlugins.setIoSchedulerHandler(s -> Schedulers.trampoline());
        RxAndroidPlugins.setInitMainThreadSchedulerHandler(s -> Schedulers.trampoline());
    }

    @After
    public void reset() {
        // Resetting keeps the scheduler overrides from leaking into other test classes.
        RxJavaPlugins.reset();
        RxAndroidPlugins.reset();
    }

    private static TestObserver<String> unwrap(int code, String msg, String data) {
        BaseModel<String> model = new BaseModel<>();
        model.code = code;
        model.msg = msg;
        model.data = data;
        return Observable.just(model).compose(ResponseTransformer.<String>responseTransformer()).test();
    }

    @Test
    public void statusZeroGivesTheData() {
        // assertResult demands exactly this one value, then completion, and no error.
        unwrap(0, "success", "payload").assertResult("payload");
    }

    @Test
    public void status402IsTokenExpiry() {
        TestObserver<String> observer = unwrap(402, "登录已过期，请重新登录", null);
        observer.assertError(RxException.TokenExpireException.class);
        assertEquals("登录已过期，请重新登录", observer.errors().get(0).getMessage());
    }

    @Test
    public void otherStatusIsServerError() {
        // Both the exception class and the message are checked, so a ServerException carrying a
        // different msg fails the test.
        unwrap(1, "缺少文章id", null).assertError(e -> e instanceof RxException.ServerException && "缺少文章id".equals(e.getMessage()));
    }
}
