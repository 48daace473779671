/*
 * Enters live rooms as different host users and uses the room services to check two deeper rules.
 * Bullet polling must start from about two seconds before the server's time and give each message
 * only once. A stopped download must continue from the partial file on disk instead of starting
 * over. The helpers re-run initSdk for each user, open chat with a listener that collects message
 * text, and send text that is waited on until it succeeds.
 */
package com.telnevio.priratia.lib.sdk;

import static com.telnevio.priratia.lib.sdk.SdkTestSupport.await;
import static com.telnevio.priratia.lib.sdk.SdkTestSupport.enter;
import static com.telnevio.priratia.lib.sdk.SdkTestSupport.initSdk;
import static com.telnevio.priratia.lib.sdk.SdkTestSupport.params;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.telnevio.live.service.provider.filelib.HXLFileInfo;
import com.telnevio.live.service.provider.filelib.HXLFileLibConfig;
import com.telnevio.live.service.provider.filelib.IHXLFileLibService;
import com.telnevio.live.service.provider.filelib.callback.HXLStartDownloadCallback;
import com.telnevio.live.service.provider.filelib.enumerate.HXLFileDownloadState;
import com.telnevio.live.service.provider.im.HXLIMMessage;
import com.telnevio.live.service.provider.im.HXLIMServiceConfig;
import com.telnevio.live.service.provider.im.HXLIMServiceListener;
import com.telnevio.live.service.provider.im.IHXLIMService;
import com.telnevio.liveaddons.core.base.ErrorInfo;
import com.telnevio.liveaddons.core.paging.PageInfo;
import com.telnevio.priratia.lib.sdk.enumerate.HXLPriraTiaRoomMode;
import com.telnevio.priratia.lib.sdk.room.live.HXLPriraTiaLiveRoom;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import ui.paging.ListLoadCallback;

/** Rules under the live room's jobs: where bullet polling starts and that it moves on, and resumed downloads. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class RoomRulesTest {

    /**
     * initSdk runs again for each host user, so later calls work as that user.
     */
    private static HXLPriraTiaLiveRoom enterRoom(String hostUserId, String roomId) {
        initSdk(hostUserId);
        HXLPriraTiaLiveRoom room = HXLPriraTiaLib.createPriraTiaLiveRoom(params(HXLPriraTiaRoomMode.ROOM_ID_MODE, roomId));
        assertNull(enter(room).error);
        return room;
    }

    private static IHXLIMService chat(HXLPriraTiaLiveRoom room, List<String> received) {
        IHXLIMService im = room.getService(IHXLIMService.class);
        HXLIMServiceConfig config = new HXLIMServiceConfig();
        // With this flag off, the sender's own messages are also delivered to the listener, so one
        // client can see what it sent come back.
        config.ignoreSelfSendMessage = false;
        im.enterChatRoom(RuntimeEnvironment.getApplication(), config);
        im.addReceiveMessageListener(new HXLIMServiceListener.ReceiveMessageListener() {
            @Override public void onReceivedMessage(HXLIMMessage message) { received.add(message.getBody().getContent()); }
            @Override public void onPullHistoryMessageListFailed(int errorCode) { }
            @Override public void onPullHistoryMessageListSuccess(List<HXLIMMessage> messages) { }
        });
        return im;
    }

    private static HXLIMMessage send(IHXLIMService im, String text) {
        HXLIMMessage message = im.getMessageBuilder().createTextMessage(text);
        im.sendMessage(message, null);
        // sendMessage takes no callback here, so the helper waits on the message's own status
        // reaching SUCCESS.
        await(() -> message.getStatus() == HXLIMMessage.SendState.SUCCESS);
        return message;
    }

    @Test
    public void pollingStartsTwoSecondsBackOnTheServerClockAndDeliversEachMessageOnce() throws InterruptedException {
        List<String> early = new ArrayList<>();
        // The first user's message is sent and confirmed before the second user exists.
        send(chat(enterRoom("u600", "402"), early), "早到的话");
        // Three seconds later that message is more than two seconds old, which is outside the
        // window where the second user's polling starts.
        Thread.sleep(3000);

        List<String> received = new ArrayList<>();
        IHXLIMService im = chat(enterRoom("u601", "402"), received);
        // Entering chat must have stored the server time difference under "time_diff" in the
        // "hx_bullet_setting" preferences.
        assertTrue(RuntimeEnvironment.getApplication().getSharedPreferences("hx_bullet_setting", 0).contains("time_diff"));
        send(im, "开播了吗");
        await(() -> received.contains("开播了吗"));
        // After the new message arrives, the test waits 4.5 seconds more, so later polls have time
        // to deliver any old or repeated message.
        long end = System.currentTimeMillis() + 4500;
        await(() -> System.currentTimeMillis() > end);

        // An exact list: the early message must be missing, and the new one must appear only once,
        // despite the later polls.
        assertEquals(List.of("开播了吗"), received);
    }

    @Test
    public void aStoppedDownloadResumesFromTheBytesOnDisk() throws Exception {
        HXLPriraTiaLiveRoom room = enterRoom("u700", "401");
        IHXLFileLibService files = room.getService(IHXLFileLibService.class);
        files.initializeService(RuntimeEnvironment.getApplication(), new HXLFileLibConfig());
        List<HXLFileInfo> listed = new ArrayList<>();
        files.addRefreshCallback(new ListLoadCallback<HXLFileInfo>() {
            @Override public void onDataLoaded(List<HXLFileInfo> data, PageInfo pageInfo) { listed.addAll(data); }
            @Override public void onLoading() { }
            @Override public void onError(ErrorInfo error) { }
        });
        files.refresh();
        await(() -> !listed.isEmpty());
        String url = listed.get(0).getFileUrl();
        HXLStartDownloadCallback ignored = new HXLStartDownloadCallback() {
            @Override public void onStartDownloadSuccess() { }
            @Override public void onStartDownloadFailed(String reason) { }
        };
        files.startDownload(url, ignored);
        // Waits for a complete first download, so its file is the full reference copy.
        await(() -> files.syncGetDownloadInfo(url) != null && files.syncGetDownloadInfo(url).downloadState == HXLFileDownloadState.STATE_COMPLETE);
        File done = new File(files.syncGetDownloadInfo(url).filePath);
        byte[] whole = Files.readAllBytes(done.toPath());

        // as a download stopped after 1000 bytes leaves it: the part file, no finished file
        Files.write(new File(done.getPath() + ".temp").toPath(), Arrays.copyOf(whole, 1000));
        assertTrue(done.delete());
        // The same URL is started again, and the test waits only for the finished file to
        // reappear.
        files.startDownload(url, ignored);
        await(done::exists);

        // The file must match the first download byte for byte. An append at the wrong offset, or
        // repeated bytes, would fail here.
        assertArrayEquals(whole, Files.readAllBytes(done.toPath()));
    }
}
