/*
 * Shows the live room's recordings as rows with a title, start time, length, cover and a playing
 * mark. It reports taps to the listener given at construction. updateItems either replaces the
 * list or appends a page, then redraws every row. The adapter keeps the id of the recording tapped
 * last, and each bind compares a row's id with it to show or hide the mark. So with unique ids
 * only one row is marked at a time.
 */
package com.belvodex.ths.video.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.telnevio.live.service.provider.playback.HXLPlaybackInfo;
import com.belvodex.ths.base.utils.UiHelper;
import com.belvodex.ths.video.databinding.VideoItemPlaybackBinding;
import com.belvodex.ths.video.utils.VideoUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * The live room's playback list; a tap plays that recording and marks its row as playing.
 */
public class PlaybackAdapter extends RecyclerView.Adapter<PlaybackAdapter.ViewHolder> {

  public interface OnPlaybackClickListener {
    void onPlaybackClick(HXLPlaybackInfo info);
  }

  private final List<HXLPlaybackInfo> items = new ArrayList<>();
  private final Context context;
  private final OnPlaybackClickListener listener;
  /**
   * Holds -1 until the first tap, so at first no row with an ordinary id shows the mark.
   */
  private int playingId = -1;

  public PlaybackAdapter(Context context, OnPlaybackClickListener listener) {
    this.context = context;
    this.listener = listener;
  }

  @Override
  public int getItemCount() {
    return items.size();
  }

  /**
   * isClear true replaces the list, false appends a page.
   */
  public void updateItems(List<HXLPlaybackInfo> list, boolean isClear) {
    if (isClear) {
      items.clear();
    }
    if (list != null) {
      items.addAll(list);
    }
    notifyDataSetChanged();
  }

  @NonNull
  @Override
  public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
    return new ViewHolder(VideoItemPlaybackBinding.inflate(LayoutInflater.from(context), viewGroup, false));
  }

  @Override
  public void onBindViewHolder(@NonNull ViewHolder holder, int i) {
    HXLPlaybackInfo info = items.get(i);
    VideoItemPlaybackBinding binding = holder.binding;
    binding.tvTitle.setText(info.getVideoName());
    // Formats the creation time, given in epoch milliseconds, as year-month-day hours:minutes. A
    // new formatter is made on every bind.
    binding.tvStartTime.setText(new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(info.getCreateTimeMillis()));
    // The length is multiplied by 1000 before formatting, so it is taken as seconds: 90.5 becomes
    // 90500 milliseconds. The cast drops any fraction below one millisecond.
    binding.tvVideoTime.setText(VideoUtils.formatDuration((long) (info.getVideoLength() * 1000)));
    UiHelper.loadCornerImage(info.getCutImg(), binding.ivLiveImage);
    int playingVisibility = info.getId() == playingId ? View.VISIBLE : View.GONE;
    binding.tvPlayingMark.setVisibility(playingVisibility);
    binding.vPlayingMarkBg.setVisibility(playingVisibility);
    binding.getRoot().setOnClickListener(v -> {
      // The id changes and the whole list is redrawn before the listener is told. The previously
      // marked row loses its mark and the tapped row gains it, even if the listener is null.
      playingId = info.getId();
      notifyDataSetChanged();
      if (listener != null) {
        listener.onPlaybackClick(info);
      }
    });
  }

  static class ViewHolder extends RecyclerView.ViewHolder {
    final VideoItemPlaybackBinding binding;

    ViewHolder(VideoItemPlaybackBinding binding) {
      super(binding.getRoot());
      this.binding = binding;
    }
  }
}
