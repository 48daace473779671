/*
 * Test helper that points the SDK at one in-process stub server and drives Robolectric's paused
 * main looper until asynchronous callbacks arrive. host() starts the server once per JVM, and
 * initSdk hands its URL to HXLPriraTiaLib.initialize as both the data-channel and the web server
 * address, so both kinds of traffic go to the stub. enter() passes an Outcome as the enterRoom
 * callback and blocks in await() until that callback fires or 30 seconds pass.
 */
package com.telnevio.priratia.lib.sdk;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.telnevio.live.service.base.sdk.enumerate.HXLRoleType;
import com.telnevio.liveaddons.core.base.ErrorInfo;
import com.telnevio.priratia.lib.sdk.enumerate.HXLPriraTiaRoomMode;
import com.telnevio.priratia.lib.sdk.room.HXLPriraTiaRoomParams;
import com.telnevio.priratia.lib.sdk.room.callback.HXLPriraTiaCommonCallback;
import com.telnevio.priratia.lib.sdk.room.live.HXLPriraTiaLiveRoom;

import org.robolectric.RuntimeEnvironment;

import stubserver.StubServer;

import java.io.IOException;
import java.time.Duration;
import java.util.function.BooleanSupplier;

/** Starts the SDK against the stub server the way a host app does, and waits on its callbacks. */
final class SdkTestSupport {
    private SdkTestSupport() { }

    /**
     * Started on the first host() call and then reused. It is not stopped here, so it lives for
     * the rest of the JVM, and it is only read and written inside synchronized host().
     */
    private static StubServer server;

    /** This JVM's own stub server, on a free port. */
    static synchronized String host() {
        if (server == null) {
            try {
                // Port 0 lets the system pick a free port, and the port actually bound is read
                // back from server.port().
                server = StubServer.start(0);
            } catch (IOException e) {
                // Wrapped as unchecked so callers need no throws clause. The field stays null, so
                // the next call tries to start the server again.
                throw new IllegalStateException(e);
            }
        }
        return "http://127.0.0.1:" + server.port();
    }

    static void initSdk(String hostUserId) {
        String host = host();
        HXLPriraTiaUserInfo user = new HXLPriraTiaUserInfo();
        user.userIdFromHostApp = hostUserId;
        user.roleType = HXLRoleType.VISITOR;
        user.username = "观众" + hostUserId;
        HXLPriraTiaConfig config = new HXLPriraTiaConfig();
        config.appName = "ths";
        config.dataChannelAppId = "ths-live";
        config.dataChannelServerAddress = host;
        config.webServerAddress = host;
        HXLPriraTiaLib.initialize(RuntimeEnvironment.getApplication(), user, config);
    }

    static HXLPriraTiaRoomParams params(HXLPriraTiaRoomMode mode, String code) {
        HXLPriraTiaRoomParams p = new HXLPriraTiaRoomParams();
        p.mode = mode;
        p.code = code;
        return p;
    }

    /** Runs the main looper until the condition holds (at most 30 s). */
    static void await(BooleanSupplier done) {
        // Wall-clock deadline, 30,000 ms after the call. It does not depend on the looper's fake
        // clock, which idleFor advances.
        long end = System.currentTimeMillis() + 30_000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            // Each pass advances the paused main looper by 50 ms and runs whatever became due, so
            // posted and delayed callbacks fire. The 20 ms real sleep then gives background
            // threads time to post more work.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                // Keeps the interrupt flag for the caller; the loop goes on until the condition
                // holds or the deadline passes.
                Thread.currentThread().interrupt();
            }
        }
        // Checked once more after the loop, so a condition met on the last pass still passes.
        assertTrue("timed out", done.getAsBoolean());
    }

    static Outcome enter(HXLPriraTiaLiveRoom room) {
        Outcome o = new Outcome();
        room.enterRoom(o);
        // Returns on either result; callers tell success from failure by whether error is null.
        await(() -> o.done);
        return o;
    }

    static final class Outcome implements HXLPriraTiaCommonCallback {
        /**
         * volatile so the polling loop in await sees writes made by whichever thread runs the
         * callback.
         */
        volatile boolean done;
        volatile ErrorInfo error;

        @Override
        public void onSuccess() {
            done = true;
        }

        @Override
        public void onError(ErrorInfo e) {
            // error is written before done, so once await sees done as true the error is already
            // visible.
            error = e;
            done = true;
        }
    }
}
