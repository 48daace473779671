/*
 * Enters live rooms as different host users and runs each room service. Chat must send a message
 * that comes back by polling and also appears in history. The playback list is paged one item at a
 * time until a short page stops it. Likes from one viewer must add up locally and reach another
 * viewer. The file library must list the room's files and download one to completion.
 */
package com.telnevio.priratia.lib.sdk;

import static com.telnevio.priratia.lib.sdk.SdkTestSupport.await;
import static com.telnevio.priratia.lib.sdk.SdkTestSupport.enter;
import static com.telnevio.priratia.lib.sdk.SdkTestSupport.initSdk;
import static com.telnevio.priratia.lib.sdk.SdkTestSupport.params;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.telnevio.live.service.provider.filelib.HXLDownloadInfo;
import com.telnevio.live.service.provider.filelib.HXLFileInfo;
import com.telnevio.live.service.provider.filelib.HXLFileLibConfig;
import com.telnevio.live.service.provider.filelib.IHXLFileLibService;
import com.telnevio.live.service.provider.filelib.callback.HXLStartDownloadCallback;
import com.telnevio.live.service.provider.filelib.enumerate.HXLFileDownloadState;
import com.telnevio.live.service.provider.im.HXLIMMessage;
import com.telnevio.live.service.provider.im.HXLIMServiceConfig;
import com.telnevio.live.service.provider.im.HXLIMServiceListener;
import com.telnevio.live.service.provider.im.IHXLIMService;
import com.telnevio.live.service.provider.like.IHXLLikeService;
import com.telnevio.live.service.provider.playback.HXLPlaybackConfig;
import com.telnevio.live.service.provider.playback.HXLPlaybackInfo;
import com.telnevio.live.service.provider.playback.IHXLPlaybackService;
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
import java.util.ArrayList;
import java.util.List;

import ui.paging.ListLoadCallback;
import ui.paging.PagedView;

/** The room's services once entered: chat over the bullet channel, and the paged playback list. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class RoomServicesTest {

    /**
     * initSdk runs again for each host user, so each test enters as its own user.
     */
    private HXLPriraTiaLiveRoom enterRoom(String hostUserId, String roomId) {
        initSdk(hostUserId);
        HXLPriraTiaLiveRoom room = HXLPriraTiaLib.createPriraTiaLiveRoom(params(HXLPriraTiaRoomMode.ROOM_ID_MODE, roomId));
        assertNull(enter(room).error);
        return room;
    }

    @Test
    public void chatMessageGoesOutAndComesBackByPollingAndHistory() {
        HXLPriraTiaLiveRoom room = enterRoom("u200", "401");
        IHXLIMService im = room.getService(IHXLIMService.class);
        HXLIMServiceConfig config = new HXLIMServiceConfig();
        // Own messages are delivered back only with this off, which is what lets one client see
        // its message come back.
        config.ignoreSelfSendMessage = false;
        im.enterChatRoom(RuntimeEnvironment.getApplication(), config);
        List<HXLIMMessage> received = new ArrayList<>();
        List<HXLIMMessage> history = new ArrayList<>();
        im.addReceiveMessageListener(new HXLIMServiceListener.ReceiveMessageListener() {
            @Override public void onReceivedMessage(HXLIMMessage message) { received.add(message); }
            @Override public void onPullHistoryMessageListFailed(int errorCode) { }
            @Override public void onPullHistoryMessageListSuccess(List<HXLIMMessage> messages) { history.addAll(messages); }
        });

        HXLIMMessage sent = im.getMessageBuilder().createTextMessage("开盘了");
        im.sendMessage(sent, null);
        // The test waits for both the sent message's status to reach 1 and for at least one
        // message to arrive by polling.
        await(() -> sent.getStatus() == 1 && !received.isEmpty());

        HXLIMMessage back = received.get(0);
        assertEquals("开盘了", back.getBody().getContent());
        assertEquals(sent.getSenderCode(), back.getSenderCode());
        // The message returned by polling has the same sender code as the one sent, yet it is not
        // marked as received.
        assertFalse(back.isReceived());

        // History is requested with arguments 0 and 20. The sent message is expected last in the
        // returned list.
        im.pullHistoryMessageList(0, 20);
        await(() -> !history.isEmpty());
        assertEquals("开盘了", history.get(history.size() - 1).getBody().getContent());
    }

    @Test
    public void playbackListPagesUntilAShortPage() {
        HXLPriraTiaLiveRoom room = enterRoom("u300", "403");
        IHXLPlaybackService playback = room.getService(IHXLPlaybackService.class);
        HXLPlaybackConfig config = new HXLPlaybackConfig();
        // With a page size of 1, one playback gives a full first page, so the result says more may
        // follow.
        config.pageSize = 1;
        playback.initializeService(RuntimeEnvironment.getApplication(), config);
        List<List<HXLPlaybackInfo>> pages = new ArrayList<>();
        List<PageInfo> infos = new ArrayList<>();
        int[] cancelled = {0};
        playback.addRefreshCallback(new ListLoadCallback<HXLPlaybackInfo>() {
            @Override public void onDataLoaded(List<HXLPlaybackInfo> data, PageInfo pageInfo) { pages.add(data); infos.add(pageInfo); }
            @Override public void onLoading() { }
            @Override public void onError(ErrorInfo error) { }
        });
        playback.addLoadMoreCallback(new PagedView<HXLPlaybackInfo>() {
            // The counter counts showLoading calls on the load-more view.
            @Override public void showLoading() { cancelled[0]++; }
            @Override public void showData(List<HXLPlaybackInfo> data, PageInfo info) { pages.add(data); infos.add(info); }
            @Override public void showError(ErrorInfo error) { }
        });

        playback.refresh();
        await(() -> pages.size() == 1);
        assertEquals("一季报复盘", pages.get(0).get(0).getVideoName());
        assertTrue(infos.get(0).isCanLoadMore());

        playback.loadMore();
        await(() -> pages.size() == 2);
        // The second page has 0 items, fewer than the page size of 1, so it is short and loading
        // more must stop.
        assertTrue(pages.get(1).isEmpty());
        assertFalse(infos.get(1).isCanLoadMore());

        playback.loadMore();
        // This is checked with no wait. A loadMore after a short page must not call showLoading
        // again, so the count stays at 1, from the first loadMore only.
        assertEquals(1, cancelled[0]);
    }

    @Test
    public void likesAreUploadedInOneBatchAndReachOtherViewersAsRoomStatus() {
        HXLPriraTiaLiveRoom mine = enterRoom("u400", "404");
        IHXLLikeService likes = mine.getService(IHXLLikeService.class);
        likes.initializeService(RuntimeEnvironment.getApplication(), null);
        int[] myTotal = {0};
        likes.addLikeServiceCallback((count, added) -> myTotal[0] = count);
        // The callback's count is a running total: 2 plus 1 gives 3, reported by the time the
        // second like call returns.
        likes.like(2);
        likes.like(1);
        assertEquals(3, myTotal[0]);

        // A second user enters the same room, "404", after the likes were made.
        HXLPriraTiaLiveRoom theirs = enterRoom("u401", "404");
        IHXLLikeService theirLikes = theirs.getService(IHXLLikeService.class);
        theirLikes.initializeService(RuntimeEnvironment.getApplication(), null);
        int[] theirTotal = {0};
        theirLikes.addLikeServiceCallback((count, added) -> theirTotal[0] = count);
        // The other viewer starts at 0 and must reach exactly 3. This is the sum of both likes,
        // delivered through the room's status.
        await(() -> theirTotal[0] == 3);
    }

    @Test
    public void fileLibraryListsTheRoomsFilesAndDownloadsOne() {
        HXLPriraTiaLiveRoom room = enterRoom("u500", "401");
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
        assertEquals("早班车讲义.pdf", listed.get(0).getFileName());

        String url = listed.get(0).getFileUrl();
        List<HXLDownloadInfo> progress = new ArrayList<>();
        // Every progress report is kept in order, so the last entry shows the latest state.
        files.addDownloadCallback((fileUrl, info) -> progress.add(info));
        files.startDownload(url, new HXLStartDownloadCallback() {
            @Override public void onStartDownloadSuccess() { }
            @Override public void onStartDownloadFailed(String reason) { }
        });
        await(() -> !progress.isEmpty() && progress.get(progress.size() - 1).downloadState == HXLFileDownloadState.STATE_COMPLETE);
        HXLDownloadInfo done = files.syncGetDownloadInfo(url);
        // The file at the reported path must exist and be larger than 4000 bytes, so a file that
        // is empty or cut short fails.
        assertTrue(new File(done.filePath).length() > 4000);
    }
}
