/*
 * Push stack for the HuaweiApiClient push API. register(msg) builds a client with this object as
 * connection and failure listener and then connects. onConnected leads to requestToken, which
 * moves the blocking token call onto the network IO executor. fetchTokenSync only checks the
 * return code and logs; it does not store the token. The three-argument register stores a token in
 * SPUtils, under a file and key both named by defaultToken, before delegating to the base class,
 * and getToken reads it back. A suspended connection reconnects the same client. A user-resolvable
 * connection failure is reported as an error through the dispatcher.
 */
package com.evtanix.push.hw;

import com.evtanix.push.core.PushDispatcher;
import com.evtanix.push.core.base.DefaultPushStack;
import com.evtanix.push.core.base.PushStack;
import com.evtanix.push.core.toolbox.PushExecutors;
import com.evtanix.push.core.utils.Log4Lib;
import com.evtanix.push.core.utils.SPUtils;
import com.evtanix.push.core.utils.Utils;
import com.huawei.hms.api.ConnectionResult;
import com.huawei.hms.api.HuaweiApiAvailability;
import com.huawei.hms.api.HuaweiApiClient;
import com.huawei.hms.support.api.push.HuaweiPush;
import com.huawei.hms.support.api.push.TokenResult;

public class HwStack extends DefaultPushStack implements HuaweiApiClient.ConnectionCallbacks,
        HuaweiApiClient.OnConnectionFailedListener {

    /**
     * This lock is static, so connect calls are serialised across all HwStack instances.
     */
    private static final Object lock = new Object();
    private HuaweiApiClient apiClient;

    /**
     * rom and device are inherited fields that identify this stack as EMUI and "huawei".
     */
    public HwStack() {
        rom = Utils.EMUI;
        device = "huawei";
    }

    @Override
    protected String getToken(String defaultToken) {
        String token = null;
        try {
            // defaultToken is both the preference file name and the key, matching the write in
            // register. Any exception leaves the result null.
            token = SPUtils.getInstance(defaultToken).getString(defaultToken);
        } catch (Exception e) {
        }
        return token;
    }

    /**
     * client连接成功后，异步获取token.
     */
    @Override
    public void onConnected() {
        Log4Lib.i("hw push connecting... ");
        requestToken();
    }

    /**
     * 调用API连接鉴权失败处理
     */
    @Override
    public void onConnectionFailed(final ConnectionResult result) {
        Log4Lib.w("HuaweiApiClient连接失败，错误码 : %s", result.getErrorCode());
        // 缺少HMS鉴权升级
        if (HuaweiApiAvailability.getInstance().isUserResolvableError(result.getErrorCode())) { //执行鉴权升级
            // Only codes the availability check marks as user-resolvable are reported; other codes
            // are just logged. The dispatcher supplies a PushStack, whose parseError receives the
            // result wrapped in HwCommandAdapter.
            PushDispatcher.getInstance().execute(pushStack -> reportConnectionError(result, pushStack));
        }

    }

    /**
     * 连接断开后重新连接
     */
    @Override
    public void onConnectionSuspended(int cause) {
        Log4Lib.w("HuaweiApiClient 连接断开");
        // Reuses the existing client instead of building a new one.
        connectClient();
    }

    /**
     * 建立连接
     */
    public void connectClient() {
        synchronized (lock) {
            // Does nothing before register has built a client.
            if (apiClient != null) {
                apiClient.connect();
            }
        }
    }

    /**
     * 获取token的阻塞操作放到子线程执行.
     */
    private void requestToken() {
        // client 必须连接成功
        if (apiClient == null) {
            Log4Lib.w("client = null !!");
            return;
        } else {
            Log4Lib.w("client != null ,%s", apiClient.toString());
        }
        // When the client is not connected, a connect is started and the method returns. The token
        // is requested again from onConnected once the connection succeeds.
        if (!apiClient.isConnected()) {
            Log4Lib.w("获取token失败，原因：HuaweiApiClient未连接");
            connectClient();
            return;
        }
        // The main-thread check only affects logging; the fetch is always handed to the executor.
        if (Utils.isMainThread()) {
            Log4Lib.i("is RunOnUiThread :  %s", Utils.isMainThread());
        }

        PushExecutors.networkIO().execute(() -> fetchTokenSync());
    }

    /**
     * 同步调用
     */
    private void fetchTokenSync() {
        Log4Lib.i("同步接口获取push token");

        // await() blocks until the request completes, which is why this runs off the caller's
        // thread.
        TokenResult tokenResult = HuaweiPush.HuaweiPushApi.getToken(apiClient).await();

        // Success requires a non-null result, a non-null TokenRes and a return code of 0.
        if (tokenResult == null || tokenResult.getTokenRes() == null || tokenResult.getTokenRes().getRetCode() != 0) {
            Log4Lib.w("获取push token 失败。");
        } else {
            Log4Lib.i("获取push token 成功，等待广播");
        }
    }

    private static void reportConnectionError(final ConnectionResult result, PushStack pushStack) {
        pushStack.parseError(new HwCommandAdapter(result));
    }

    @Override
    public void register(String msg) {
        Log4Lib.i("hw push register. ");

        // Each call builds a fresh client and replaces the previous reference.
        apiClient = new HuaweiApiClient.Builder(mContext)
                .addApi(HuaweiPush.PUSH_API)
                .addConnectionCallbacks(this)
                .addOnConnectionFailedListener(this)
                .build();
        connectClient();
    }

    @Override
    public void register(String action, String defaultToken, String token) {
        // Nothing is stored or forwarded without a context or a token.
        if (mContext == null || token == null) {
            return;
        }
        Log4Lib.i("获取push token 成功，等待广播");

        try {
            // A failure to store the token is ignored, and the base class is still called.
            SPUtils.getInstance(defaultToken).put(defaultToken, token);
        } catch (Exception e) {
        }
        super.register(action, defaultToken, token);

    }

    @Override
    public String description() {
        // This is the same constant that HwResolveErrorImp.process compares with the result's
        // platform.
        return Utils.PLATFORM_HMS;
    }


}
