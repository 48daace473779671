/*
 * Plays one video described by a JSON string in the "video" intent extra, resuming at a saved
 * position and starting on its own if the JSON says it was playing. onCreate parses the extra into
 * playing, playProgress and videoUrl. Each onResume sets up the VideoView source again, and once
 * the player is prepared it seeks and may start. onStop stores the current position in whole
 * seconds so the next resume continues from there.
 */
package com.belvodex.ths.core.ui;

import android.media.MediaPlayer;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.MediaController;
import android.widget.VideoView;

import com.belvodex.ths.R;
import com.belvodex.ths.base.BaseActivity;
import com.belvodex.ths.base.ViewAttacher;
import com.belvodex.ths.base.utils.StatusBarUtils;
import com.belvodex.ths.base.utils.CommonUtils;
import com.belvodex.ths.base.utils.LogUtils;
import com.belvodex.ths.commonui.titlebar.TitleBarStruct;

import org.json.JSONException;
import org.json.JSONObject;

import androidx.annotation.Nullable;

public class VideoViewActivity extends BaseActivity {

    private VideoView videoView;
    private boolean playing;
    // Playback position in seconds
    private int playProgress;
    /**
     * Stays empty if the extra is missing, unparsable or has no videoUrl.
     */
    private String videoUrl = "";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_video_view;
    }

    @Nullable
    @Override
    protected ViewAttacher createPresenter() {
        return null;
    }

    @Override
    protected void initView() {

    }

    /**
     * Called on every resume, so the source is set again and goes back through prepare each time;
     * that is where the position saved in onStop takes effect.
     */
    private void initVideoView() {
        videoView = (VideoView) findViewById(R.id.video_view);
        videoView.setVideoPath(videoUrl);
        videoView.setMediaController(new MediaController(this));
        videoView.setOnPreparedListener(mediaPlayer -> onVideoPrepared(mediaPlayer));
    }

    @Nullable
    @Override
    public TitleBarStruct getTitleBarStruct() {
        TitleBarStruct titleBarStruct = new TitleBarStruct();
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        layoutParams.gravity = Gravity.CENTER;
        ImageView imageView = new ImageView(this);
        imageView.setLayoutParams(layoutParams);
        imageView.setImageResource(R.mipmap.titlebar_back_icon);
        // 16 dp of padding on each side of the back icon.
        int padding = CommonUtils.dpToPx(this, 16.0F);
        imageView.setPadding(padding, 0, padding, 0);
        titleBarStruct.setLeftView(imageView);
        imageView.setOnClickListener(v -> onBackClick(v));
        // A title of spaces, so the bar shows no visible text.
        titleBarStruct.setTitle("   ");
        return titleBarStruct;
    }

    private void onBackClick(View view) {
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_view);
        StatusBarUtils.with(this)
                .statusBarDarkFont(false).init();
        setTitleBarBackground(0);
        // Without extras the defaults stay: empty URL, position 0, not playing.
        if (getIntent().getExtras() != null) {
            parseVideoData(getIntent().getExtras().getString("video"));
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        initVideoView();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Milliseconds are cut to whole seconds; for example, 12,750 ms is stored as 12 and later
        // seeks to 12,000 ms, dropping the fraction.
        playProgress = videoView.getCurrentPosition() / 1000;
    }

    private void parseVideoData(String json) {
        if (TextUtils.isEmpty(json)) {
            return;
        }

        try {
            JSONObject jsonObject = new JSONObject(json);
            // The opt getters fall back to false, 0 and an empty string for missing keys, so
            // partial JSON still parses.
            playing = jsonObject.optBoolean("isPlaying");
            playProgress = jsonObject.optInt("playProgress");
            videoUrl = jsonObject.optString("videoUrl");
        } catch (JSONException e) {
            LogUtils.printStackTrace(e);
        }
    }

    private void onVideoPrepared(MediaPlayer mediaPlayer) {
        mediaPlayer.setOnInfoListener((player, what, extra) -> onVideoInfo(player, what, extra));
        // Converts stored seconds back to the milliseconds seekTo expects.
        videoView.seekTo(playProgress * 1000);
        if (playing) {
            videoView.start();
        }
    }

    private boolean onVideoInfo(MediaPlayer player, int what, int extra) {
        if (what == MediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START) {
            // Once the first frame renders, the background is set to color 0 (transparent), so any
            // background from the layout no longer draws over the picture.
            videoView.setBackgroundColor(0);
        }
        // Returning true reports every info event as handled.
        return true;
    }
}
