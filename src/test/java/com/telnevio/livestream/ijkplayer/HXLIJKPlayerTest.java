/*
 * Wraps an HXLIJKPlayer whose callback records each state change as a word in a shared list.
 * Robolectric's ShadowMediaPlayer gets media info for each URL, and the main looper's clock is
 * moved forward by hand. One test checks the order of the state words across prepare, play and
 * pause. The other schedules a playback error and checks that the load-error policy retries twice
 * before the host sees one error.
 */
package com.telnevio.livestream.ijkplayer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.net.Uri;
import android.os.Looper;

import com.telnevio.livestream.baseplayer.LoadErrorPolicy;
import com.telnevio.livestream.baseplayer.MediaPlayerCallback;
import com.telnevio.livestream.baseplayer.PlayerConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** The player over the MediaPlayer stand-in: its state callbacks, and the retry policy on load errors. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class HXLIJKPlayerTest {

    /**
     * JUnit makes a new instance for each test, so each test starts with an empty list.
     */
    private final List<String> events = new ArrayList<>();

    private HXLIJKPlayer player(String url) {
        HXLIJKPlayer player = new HXLIJKPlayer();
        player.initialize(RuntimeEnvironment.getApplication(), new PlayerConfig());
        // Only state callbacks add words. Info, progress, buffering and size events are ignored so
        // the expected lists stay short.
        player.setMediaPlayerCallback(new MediaPlayerCallback() {
            @Override public void onPreparing() { events.add("preparing"); }
            @Override public void onPrepared() { events.add("prepared"); }
            @Override public void onPlaying() { events.add("playing"); }
            @Override public void onPaused() { events.add("paused"); }
            @Override public void onStopped() { events.add("stopped"); }
            @Override public void onStalled() { events.add("stalled"); }
            @Override public void onSeeking() { events.add("seeking"); }
            @Override public void onFailed() { events.add("failed"); }
            @Override public void onCompletion() { events.add("completion"); }
            @Override public void onError(int what, int extra) { events.add("error"); }
            @Override public void onInfo(int what, int extra) { }
            @Override public void onProgress(long position, long duration, float progress) { }
            @Override public void onBufferingUpdate(long bufferedPosition, long duration, float bufferPercent) { }
            @Override public void onVideoSizeChanged(int width, int height, int sarNum, int sarDen) { }
        });
        // The path is set here, so the media info for the URL has to be registered before this
        // helper is called.
        player.setVideoPath(url);
        return player;
    }

    private static void run(long ms) {
        // idleFor moves the looper's clock forward and runs every task due within that time. This
        // is how scheduled errors and retry delays fire without real waiting.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    @Test
    public void playThenPauseReportsEachState() {
        String url = "http://127.0.0.1:18765/files/pb403.mp4";
        // MediaInfo's arguments are the duration in ms (60,000) and the preparation delay (0), so
        // preparing finishes as soon as the looper runs.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(RuntimeEnvironment.getApplication(), Uri.parse(url), null),
                new ShadowMediaPlayer.MediaInfo(60_000, 0));
        HXLIJKPlayer player = player(url);

        player.prepare();
        player.play();
        // After 100 ms of looper time, the prepared and playing callbacks have run, and the player
        // reports it is playing.
        run(100);
        assertTrue(player.isPlaying());
        player.pause();

        // The list has no "stopped" or "error", so pause must not report anything beyond paused.
        assertEquals(List.of("preparing", "prepared", "playing", "paused"), events);
    }

    @Test
    public void aLoadErrorIsRetriedByThePolicyThenReported() {
        String url = "http://127.0.0.1:18765/files/broken.mp4";
        ShadowMediaPlayer.MediaInfo broken = new ShadowMediaPlayer.MediaInfo(60_000, 0);
        // The error is raised 100 ms into playback, with what 1 and extra -1004.
        broken.scheduleErrorAtOffset(100, 1, -1004);
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(RuntimeEnvironment.getApplication(), Uri.parse(url), null), broken);
        HXLIJKPlayer player = player(url);
        player.setLoadErrorHandlingPolicy(new LoadErrorPolicy() {
            @Override public int getMaxRetryTimes() { return 2; }
            // Up to two retries, each after a flat 1000 ms, whatever the retry count.
            @Override public long getRetryDelay(int retryTimes) { return 1000; }
        });

        player.prepare();
        player.play();
        run(500);
        // At 500 ms the first error, due at 100 ms, has already fired. No "error" yet means the
        // policy took it instead of the host.
        assertEquals(0, events.stream().filter("error"::equals).count());
        // Timeline: error at about 100 ms, retry at about 1100 and error about 100 ms later,
        // second retry at about 2200 and error about 2300. With no retries left it is reported,
        // all within 3500 ms.
        run(3000);

        // two retries, each failing again, then the error reaches the host once
        assertEquals(3, events.stream().filter("prepared"::equals).count());
        assertEquals(1, events.stream().filter("error"::equals).count());
    }
}
