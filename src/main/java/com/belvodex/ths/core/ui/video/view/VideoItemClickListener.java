/*
 * Click listener that captures a channel, a LiveBean, an item binding, an autoPlay flag and a
 * MutableLiveData when it is built. On each click it passes all of them, plus the clicked view, to
 * LiveVideoItemHelper.onBookingClicked, and it holds no logic of its own.
 */
package com.belvodex.ths.core.ui.video.view;

import android.view.View;

import androidx.lifecycle.MutableLiveData;

import com.belvodex.ths.base.bean.LiveBean;
import com.belvodex.ths.core.bean.ChannelInfo;
import com.belvodex.ths.databinding.LayoutVideoPlayerItemBinding;

public final class VideoItemClickListener implements View.OnClickListener {
    public VideoItemClickListener(ChannelInfo channelInfo, LiveBean liveBean, LayoutVideoPlayerItemBinding binding, boolean autoPlay, MutableLiveData liveData) {
        this.channelInfo = channelInfo;
        this.liveBean = liveBean;
        this.binding = binding;
        this.autoPlay = autoPlay;
        this.liveData = liveData;
    }

    @Override
    public final void onClick(View view) {
        // The captured values are the same on every click; only the view argument can differ
        // between calls.
        LiveVideoItemHelper.onBookingClicked(this.channelInfo, this.liveBean, this.binding, this.autoPlay, this.liveData, view);
    }

    public final ChannelInfo channelInfo;
    public final LiveBean liveBean;
    public final LayoutVideoPlayerItemBinding binding;
    public final boolean autoPlay;
    public final MutableLiveData liveData;
}
