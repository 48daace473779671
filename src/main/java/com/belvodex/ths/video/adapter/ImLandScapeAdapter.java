/*
 * Keeps the landscape chat messages in one list and draws each as a single text row: the sender
 * name, a full-width colon, then the message content. addMessage appends one live message and
 * announces only that new row. prependMessages puts a page of earlier history in front and redraws
 * every row, because every existing position shifts. Both methods change the list this adapter
 * reads, so call them on the thread that owns the RecyclerView.
 */
package com.belvodex.ths.video.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.telnevio.live.service.provider.im.HXLIMMessage;
import com.belvodex.ths.video.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Chat shown over the video in landscape (the bullet list); like IMAdapter, new messages go at the
 * end and older history in front.
 */
public class ImLandScapeAdapter extends RecyclerView.Adapter<ImLandScapeAdapter.ViewHolder> {

  private final List<HXLIMMessage> messages = new ArrayList<>();

  @Override
  public int getItemCount() {
    return messages.size();
  }

  public void addMessage(HXLIMMessage message) {
    if (message == null) {
      return;
    }
    messages.add(message);
    // The new message sits at index size - 1. With three messages already shown, it lands at
    // position 3 and only that row is inserted.
    notifyItemInserted(messages.size() - 1);
  }

  public void prependMessages(List<HXLIMMessage> list) {
    if (list != null && !list.isEmpty()) {
      messages.addAll(0, list);
    }
    // This redraw also runs for a null or empty page, when nothing has changed.
    notifyDataSetChanged();
  }

  @NonNull
  @Override
  public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
    return new ViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.video_item_comment_land_scape, viewGroup, false));
  }

  @Override
  public void onBindViewHolder(@NonNull ViewHolder holder, int i) {
    HXLIMMessage message = messages.get(i);
    holder.commentView.setText(message.getSenderName() + "：" + message.getBody().getContent());
  }

  static class ViewHolder extends RecyclerView.ViewHolder {
    final TextView commentView;

    ViewHolder(@NonNull View itemView) {
      super(itemView);
      commentView = itemView.findViewById(R.id.tv_comment_land_scape);
    }
  }
}
