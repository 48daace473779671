/*
 * Keeps chat messages in display order for a RecyclerView. Live messages are appended at the end,
 * while older batches are inserted at the front through prependMessages. getFirstMessage returns
 * the oldest loaded message, or null when none are loaded.
 */
package com.belvodex.ths.video.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.telnevio.live.service.provider.im.HXLIMMessage;
import com.belvodex.ths.video.R;

import java.util.ArrayList;
import java.util.List;

public class IMAdapter extends RecyclerView.Adapter<IMViewHolder> {

  private List<HXLIMMessage> messages = new ArrayList<>();
  private Context context;

  public IMAdapter(Context context) {
    this.context = context;
  }

  @Override
  public int getItemCount() {
    return messages.size();
  }

  public void addMessage(HXLIMMessage message) {
    if (message == null) {
      return;
    }
    messages.add(message);
    // Only the new last position is announced, so existing rows are not rebound.
    notifyItemInserted(messages.size() - 1);
  }

  public void prependMessages(List<HXLIMMessage> list) {
    if (list != null && !list.isEmpty()) {
      // Inserting at index 0 shifts every existing position, which is why the whole set is
      // refreshed. The refresh also runs for a null or empty list.
      messages.addAll(0, list);
    }
    notifyDataSetChanged();
  }

  public HXLIMMessage getFirstMessage() {
    if (!messages.isEmpty()) {
      return messages.get(0);
    }
    return null;
  }

  @Override
  public void onBindViewHolder(@NonNull IMViewHolder IMViewHolder, int i) {
    IMViewHolder.bindMessage(messages.get(i));
  }

  @NonNull
  @Override
  public IMViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
    return new IMViewHolder(LayoutInflater.from(context).inflate(R.layout.video_item_comment, viewGroup, false));
  }

}
