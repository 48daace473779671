package com.belvodex.ths.video;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.belvodex.ths.R;
import com.belvodex.ths.core.ui.login.LoginSteps;
import com.belvodex.ths.launch.AppDriver;
import com.sun.net.httpserver.HttpServer;
import com.telnevio.live.service.provider.filelib.HXLDownloadInfo;
import com.telnevio.live.service.provider.filelib.enumerate.HXLFileDownloadState;
import com.telnevio.live.service.provider.filelib.internal.handler.download.HXLDownloadRequest;
import com.telnevio.live.service.provider.filelib.internal.handler.download.net.NetDownloadCallback;
import com.telnevio.live.service.provider.filelib.internal.handler.download.net.NetworkExecutor;
import com.telnevio.live.service.provider.filelib.internal.handler.download.net.NetworkExecutorOption;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/** The live room, entered from a live list item: the room, chat, likes and the file library. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LiveRoomTest {

    @Test
    public void aLiveItemOpensTheRoomWhereChatLikesAndFilesWork() {
        // signed in as 林晓, whose user page names the user to the live SDK
        AppDriver driver = LoginSteps.fromStart("13800000001");
        LoginSteps.await(driver, () -> "林晓".contentEquals(((TextView) driver.find("tv_user_name")).getText()));
        driver.step("open:/live/yuyue_list?moduleId=1");
        driver.step("click:constraint_video_item");
        driver.settle(3000);
        VideoLandScapeActivity room = (VideoLandScapeActivity) driver.top();
        assertEquals(401, room.getIntent().getIntExtra("roomId", 0));
        assertEquals("财经早班车", ((TextView) driver.find("tv_video_title_land_scape")).getText().toString());
        // the SDK room is entered: its room info came from the stand-in
        assertEquals("401", String.valueOf(LiveRoomManager.getInstance().getRoom().getRoomInfo().getRoomId()));
        // the seek bar follows the playback: seconds into a ten-minute stream
        SeekBar seek = (SeekBar) driver.find("seekbar");
        assertTrue(seek.getProgress() > 0 && seek.getProgress() < seek.getMax() / 10);

        // the share icon opens the share panel; its link entry shares the room's title and page
        driver.step("click:iv_video_share");
        driver.find("iv_link").performClick();
        Intent send = shadowOf(room).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("财经早班车 " + room.getString(R.string.base_ip) + "/h5/live?roomId=401", send.getStringExtra(Intent.EXTRA_TEXT));

        // a chat message sent through the comment input shows in the chat list, under the signed-in user
        driver.step("click:tv_reply_bottom_comment");
        driver.step("type:et_input=开盘怎么看");
        driver.step("click:tv_send");
        driver.settle(2000);
        assertEquals(1, ((RecyclerView) driver.find("rv_comment")).getAdapter().getItemCount());
        assertTrue(String.join("", AppDriver.texts(driver.find("rv_comment"))).startsWith("林晓"));

        // two taps on the heart: one batch to the room, the count comes back
        driver.step("click:iv_video_praise");
        driver.step("click:iv_video_praise");
        driver.settle(3000);
        assertEquals("2", ((TextView) driver.find("tv_praised_num")).getText().toString());

        // the file library's first file downloads
        driver.step("click:tv_video_file_watch");
        driver.settle(3000);
        HXLDownloadInfo info = (HXLDownloadInfo) driver.find("tv_video_file_watch").getTag();
        assertEquals(HXLFileDownloadState.STATE_COMPLETE, info.downloadState);
        assertTrue(new File(info.filePath).length() > 0);
        // opened, with no app for it on the phone: the app says so
        int toasts = ShadowToast.shownToastCount();
        driver.step("click:tv_video_file_watch");
        driver.settle(500);
        assertEquals(toasts + 1, ShadowToast.shownToastCount());
    }

    @Test
    public void aResumedFileFromAServerThatIgnoresRangeIsNotCorrupted() throws Exception {
        // a server that answers every request with the whole file (200, no Range support)
        byte[] body = "0123456789".getBytes(StandardCharsets.UTF_8);
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", exchange -> {
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        try {
            Application app = RuntimeEnvironment.getApplication();
            File part = new File(app.getCacheDir(), "part.tmp");
            Files.write(part.toPath(), "01234".getBytes(StandardCharsets.UTF_8)); // an earlier run stopped here
            HXLDownloadRequest request = new HXLDownloadRequest();
            request.setUrl("http://" + server.getAddress().getHostString() + ":" + server.getAddress().getPort() + "/notes.pdf");
            request.setPath(part.getPath());
            request.setUserId("u1");
            request.setLiveRoomId("401");
            String[] done = new String[1];
            NetworkExecutor executor = new NetworkExecutor(app, new NetworkExecutorOption());
            executor.setNetDownloadCallback(new NetDownloadCallback() {
                @Override public void onStart(String url, String filePath) { }
                @Override public void onDownloadProgress(String url, long currentSize, long totalSize) { }
                @Override public void onError(String url, Exception exception) { }
                @Override public void onDownloadSuccess(String url, String filePath, long fileSize) { done[0] = filePath; }
                @Override public void onDownloadCanceled(String url) { }
            });
            executor.executor(request);
            assertEquals("0123456789", new String(Files.readAllBytes(new File(done[0]).toPath()), StandardCharsets.UTF_8));
        } finally {
            server.stop(0);
        }
    }
}
