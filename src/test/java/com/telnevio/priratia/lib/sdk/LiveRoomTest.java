/*
 * Runs the SDK as one host user before each test, then creates live or on-demand rooms by invite
 * code or room ID and enters them through the shared helpers. It checks the room info filled in on
 * entry, that a second entry is refused, and that exit clears the info. It also checks the error
 * for an unknown room, and that a join with a rejected token calls the room's business-error
 * callback.
 */
package com.telnevio.priratia.lib.sdk;

import static com.telnevio.priratia.lib.sdk.SdkTestSupport.enter;
import static com.telnevio.priratia.lib.sdk.SdkTestSupport.initSdk;
import static com.telnevio.priratia.lib.sdk.SdkTestSupport.params;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.app.Application;

import app.liveroom.LiveRoomApi;

import com.telnevio.hxlbullet.beans.ChatError;
import com.telnevio.liveaddons.http.HttpManager;
import com.telnevio.priratia.lib.sdk.enumerate.HXLBusinessError;
import com.telnevio.priratia.lib.sdk.room.callback.HXLRoomErrorCallback;
import com.telnevio.priratia.lib.sdk.room.demand.HXLPriraTiaDemandRoom;

import com.telnevio.priratia.lib.sdk.enumerate.HXLLiveState;
import com.telnevio.priratia.lib.sdk.enumerate.HXLPriraTiaRoomMode;
import com.telnevio.priratia.lib.sdk.room.live.HXLPriraTiaLiveRoom;
import com.telnevio.priratia.lib.sdk.room.live.HXLPriraTiaLiveRoomInfo;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

import room.join.JoinRoomApi;

/** Entering a live room: invite exchange, audience login, join; the room's state and its rules. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class LiveRoomTest {

    @Before
    public void setUp() {
        // Every test in this class enters as host user "u100".
        initSdk("u100");
    }

    @Test
    public void inviteCodeEntersTheRoomAndExitLeavesIt() {
        // In invite-code mode the value is a code, not a room ID; the room ID "401" below comes
        // back from the exchange.
        HXLPriraTiaLiveRoom room = HXLPriraTiaLib.createPriraTiaLiveRoom(params(HXLPriraTiaRoomMode.INVITE_CODE_MODE, "INV401"));

        SdkTestSupport.Outcome entered = enter(room);

        // String.valueOf turns a null error into "null", so the failure message never throws while
        // showing an unexpected error.
        assertNull(String.valueOf(entered.error), entered.error);
        HXLPriraTiaLiveRoomInfo info = room.getRoomInfo();
        assertEquals("401", info.getRoomId());
        assertEquals(HXLLiveState.STARTED, info.getLiveState());
        assertEquals("chat401", info.getChatRoomId());
        // The pull URL map must hold an "origin" entry after entry.
        assertNotNull(info.getPullUrlMap().get("origin"));
        // a second enter is refused while in the room
        assertEquals(-10000, enter(room).error.getCode());

        SdkTestSupport.Outcome left = new SdkTestSupport.Outcome();
        // exitRoom reports through the same Outcome type, so a null error means the exit worked.
        // The room info must then be cleared.
        room.exitRoom(left);
        assertNull(left.error);
        assertNull(room.getRoomInfo());
    }

    @Test
    public void unknownRoomReportsTheServersError() {
        HXLPriraTiaLiveRoom room = HXLPriraTiaLib.createPriraTiaLiveRoom(params(HXLPriraTiaRoomMode.ROOM_ID_MODE, "999"));

        SdkTestSupport.Outcome entered = enter(room);

        // The server's status code reaches the caller unchanged as the error code, and no room
        // info is kept.
        assertEquals(404, entered.error.getCode());
        assertNull(room.getRoomInfo());
    }

    @Test
    public void aRejectedTokenInTheRoomAsksTheHostToLogInAgain() {
        HXLPriraTiaLiveRoom room = HXLPriraTiaLib.createPriraTiaLiveRoom(params(HXLPriraTiaRoomMode.ROOM_ID_MODE, "401"));
        List<HXLBusinessError> errors = new ArrayList<>();
        room.setRoomErrorCallback(new HXLRoomErrorCallback() {
            @Override public void onBusinessError(HXLBusinessError error) { errors.add(error); }
            @Override public void onDataChannelError(ChatError error) { }
        });
        assertNull(enter(room).error);

        // The shared HTTP config's auth header is replaced after entry, so the next request
        // carries a token the server rejects.
        HttpManager.getConfig().setHeader("x-auth-token", "expired");
        // The join is sent straight through the API with a null callback. The error can only reach
        // the test through the room's error callback.
        LiveRoomApi.joinLiveRoom(new JoinRoomApi.JoinRoomRequest("u100", "观众u100", null, "401"), null);

        // The callback may fire on another thread, so the test waits until the list has at least
        // one entry.
        SdkTestSupport.await(() -> !errors.isEmpty());
        assertEquals(HXLBusinessError.ERROR_INVALID_TOKEN, errors.get(0));
    }

    @Test
    public void demandRoomEntersWithItsPlaybackFile() {
        HXLPriraTiaDemandRoom room = HXLPriraTiaLib.createPriraTiaDemandRoom(params(HXLPriraTiaRoomMode.INVITE_CODE_MODE, "INV403"));
        SdkTestSupport.Outcome entered = new SdkTestSupport.Outcome();

        // A demand room is entered directly, and the test waits on the Outcome's done flag instead
        // of using the enter helper.
        room.enterRoom(entered);
        SdkTestSupport.await(() -> entered.done);

        assertNull(String.valueOf(entered.error), entered.error);
        assertEquals("403", room.getRoomInfo().getRoomId());
        assertEquals("一季报复盘", room.getRoomInfo().getTitle());
        // A demand room must have its playback URL set after entry.
        assertNotNull(room.getRoomInfo().getPriraTiaUrl());
    }
}
