/*
 * Shows file entries in a RecyclerView and forwards each row's download commands to a listener
 * supplied by the caller. A full bind draws the file fields and asks the listener for that file's
 * download info. Info passed to updateDownloadInfo reaches the matching rows as a change payload,
 * so only the button state is redrawn and not the whole row. Rows are matched to updates by file
 * URL.
 */
package com.belvodex.ths.video.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.telnevio.live.service.provider.filelib.HXLDownloadInfo;
import com.telnevio.live.service.provider.filelib.HXLFileInfo;
import com.belvodex.ths.video.R;

import java.util.ArrayList;
import java.util.List;

public class FileLibAdapter extends RecyclerView.Adapter<FileLibViewHolder> {

  private List<HXLFileInfo> items = new ArrayList<>();
  private Context context;

  public interface FileItemListener {
    void onStartDownload(String fileUrl);

    void onStopDownload(String fileUrl);

    void getDownloadInfo(String fileUrl);
  }

  private FileItemListener listener;

  public FileLibAdapter(Context context, FileItemListener listener) {
    this.context = context;
    this.listener = listener;
  }


  @Override
  public int getItemCount() {
    return items.size();
  }

  /**
   * With isClear false the new entries are appended. A null or empty list still triggers a full
   * redraw, so passing null with isClear true empties the view.
   */
  public void updateItems(List<HXLFileInfo> list, boolean isClear) {
    if (isClear) {
      items.clear();
    }
    if (list != null && !list.isEmpty()) {
      items.addAll(list);
    }
    notifyDataSetChanged();
  }

  @Override
  public void onBindViewHolder(@NonNull FileLibViewHolder viewHolder, int i) {
    HXLFileInfo item = items.get(i);
    viewHolder.bindFileInfo(items.get(i));
    // Each full bind, including rebinds after scrolling, asks the listener again for this row's
    // download info.
    if (listener != null) {
      listener.getDownloadInfo(item.getFileUrl());
    }
  }

  @Override
  public void onBindViewHolder(@NonNull FileLibViewHolder holder, int position, @NonNull List<Object> payloads) {
    // An empty payload list means a full rebind, which the base class routes to the two-argument
    // overload.
    if (payloads.isEmpty()) {
      super.onBindViewHolder(holder, position, payloads);
      return;
    }
    // Only the latest payload is used; if several updates were coalesced, the older ones are dropped.
    Object payloadObject = payloads.get(payloads.size() - 1);
    if (payloadObject instanceof HXLDownloadInfo) {
      HXLDownloadInfo info = (HXLDownloadInfo) payloadObject;
      holder.updateDownloadState(info);
    }
  }

  @NonNull
  @Override
  public FileLibViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
    // The row's start and stop callbacks go to the adapter listener; while that listener is null,
    // taps that reach this point do nothing.
    return new FileLibViewHolder(LayoutInflater.from(context).inflate(R.layout.video_item_file, viewGroup, false), new FileLibViewHolder.DownloadActionListener() {
      @Override
      public void onStartDownload(String fileUrl) {
        if (listener != null) {
          listener.onStartDownload(fileUrl);
        }
      }

      @Override
      public void onStopDownload(String fileUrl) {
        if (listener != null) {
          listener.onStopDownload(fileUrl);
        }
      }
    }, context);
  }

  public void updateDownloadInfo(String fileUrl, HXLDownloadInfo info) {
    if (TextUtils.isEmpty(fileUrl)) {
      return;
    }
    if (info == null) {
      return;
    }
    // Every row with a matching URL is notified, not only the first. For example, with item URLs
    // a, b, a and fileUrl a, positions 0 and 2 both receive the payload.
    for (int i = 0; i < items.size(); i++) {
      String url = items.get(i).getFileUrl();
      if (fileUrl.equals(url)) {
        notifyItemChanged(i, info);
      }
    }
  }

}
