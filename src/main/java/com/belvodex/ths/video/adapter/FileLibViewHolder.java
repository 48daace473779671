/*
 * Renders one file row and turns taps on its action button into open, start or stop requests. The
 * button's tag holds the latest download info, which updateDownloadState sets; the click handler
 * reads that tag, so a tap before any state update does nothing. A completed download opens the
 * local file, a download that is initial, stopped or failed is started, and any other state is
 * stopped. bindFileInfo fills the name, size and time fields separately from these state updates.
 */
package com.belvodex.ths.video.adapter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.telnevio.live.service.provider.filelib.HXLDownloadInfo;
import com.telnevio.live.service.provider.filelib.HXLFileInfo;
import com.telnevio.live.service.provider.filelib.enumerate.HXLFileDownloadState;
import com.belvodex.ths.base.utils.FileOpenUtils;
import com.belvodex.ths.video.R;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Locale;

import toast.ToastUtil;

public class FileLibViewHolder extends RecyclerView.ViewHolder {
  private TextView fileNameView;
  private TextView fileSizeView;
  private TextView uploadTimeView;
  private TextView watchButton;
  private Context context;

  public interface DownloadActionListener {
    void onStartDownload(String fileUrl);

    void onStopDownload(String fileUrl);
  }

  private DownloadActionListener listener;

  public FileLibViewHolder(@NonNull View itemView, DownloadActionListener listener, Context context) {
    super(itemView);
    this.listener = listener;
    this.context = context;
    fileNameView = itemView.findViewById(R.id.tv_video_file_name);
    fileSizeView = itemView.findViewById(R.id.tv_video_file_size);
    uploadTimeView = itemView.findViewById(R.id.tv_video_file_time);
    watchButton = itemView.findViewById(R.id.tv_video_file_watch);
    // The handler captures the constructor parameters, not the fields of the same names.
    watchButton.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        Object tag = v.getTag();
        if (tag instanceof HXLDownloadInfo) {
          HXLDownloadInfo info = (HXLDownloadInfo) tag;
          if (listener != null) {
            HXLFileDownloadState downloadState = info.downloadState;
            // Pending, start and progress fall to the final branch, so a tap while loading
            // requests a stop.
            if (downloadState == HXLFileDownloadState.STATE_COMPLETE) {
              FileOpenUtils.openFile(context, new File(info.filePath));
            } else if (downloadState == HXLFileDownloadState.STATE_INIT || downloadState == HXLFileDownloadState.STATE_STOP || downloadState == HXLFileDownloadState.STATE_ERROR) {
              listener.onStartDownload(info.fileUrl);
            } else {
              listener.onStopDownload(info.fileUrl);
            }
          }
        }
      }
    });
  }

  //统一格式小写
  private static final String PDF_EXT = "pdf";
  private static final String DOC_EXT = "doc";
  private static final String DOCX_EXT = "docx";
  private static final String TXT_EXT = "txt";
  private static final String XLS_EXT = "xls";
  private static final String XLSX_EXT = "xlsx";
  private static final String PPT_EXT = "ppt";
  private static final String PPTX_EXT = "pptx";
  private static final String HTML_EXT = "html";

  /**
   * The extension is the text after the last dot; a URL with no dot uses the whole string. An
   * unknown extension keeps only the parsed URI with no MIME type. The new-task flag allows
   * starting from a context that is not an activity.
   */
  private void openFile(String url, Context context) {
    Intent intent = new Intent("", Uri.parse(url));
    intent.setAction(Intent.ACTION_VIEW);
    intent.addCategory(Intent.CATEGORY_DEFAULT);
    //根据后缀判断要打开的文件类型
    String extName = url.substring(url.lastIndexOf(".") + 1);
    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);

    if (extName.equalsIgnoreCase(PDF_EXT)) {
      //PDF文件，使用MIME 参数: "application/pdf"
      intent.setDataAndType(Uri.parse(url), "application/pdf");
    } else if (extName.equalsIgnoreCase(DOC_EXT) || extName.equalsIgnoreCase(DOCX_EXT)) {
      //Word文件，使用MIME 参数: "application/msword"
      intent.setDataAndType(Uri.parse(url), "application/msword");
    } else if (extName.equalsIgnoreCase(TXT_EXT)) {
      //文本文件，使用MIME 参数: "text/plain"
      intent.setDataAndType(Uri.parse(url), "text/plain");
    } else if (extName.equalsIgnoreCase(XLS_EXT) || extName.equalsIgnoreCase(XLSX_EXT)) {
      //Excel文件，使用MIME 参数: "application/vnd.ms-excel"
      intent.setDataAndType(Uri.parse(url), "application/vnd.ms-excel");
    } else if (extName.equalsIgnoreCase(PPT_EXT) || extName.equalsIgnoreCase(PPTX_EXT)) {
      //PowerPoint文件，使用MIME 参数: "application/vnd.ms-powerpoint"
      intent.setDataAndType(Uri.parse(url), "application/vnd.ms-powerpoint");
    } else if (extName.equalsIgnoreCase(HTML_EXT)) {
      //html文件
      intent.setData(Uri.parse(url));
    }
    // resolveActivity returns null when no installed app matches the action, data and type;
    // startActivity would then throw ActivityNotFoundException.
    if (intent.resolveActivity(context.getPackageManager()) != null) {
      context.startActivity(intent);
    } else {
      Toast.makeText(context, "dadadada", Toast.LENGTH_SHORT).show();
    }
  }

  /**
   * Progress is a fraction from 0 to 1, not a percent: 512 of 2048 bytes gives 0.25. A null info
   * or a zero total leaves it at 0, which avoids dividing by zero.
   */
  private void logProgress(HXLDownloadInfo info) {
    long downloadBytes = 0L;
    long totalBytes = 0L;
    if (info != null) {
      downloadBytes = info.downloadBytes;
      totalBytes = info.totalBytes;
    }
    float progress = 0f;
    if (totalBytes > 0) {
      progress = (downloadBytes * 1f) / totalBytes;
    }
    StringBuilder builder = new StringBuilder();
    builder.append("downloadBytes=").append(downloadBytes).append(",totalBytes=").append(totalBytes).append("progress=").append(progress);
  }

  public void bindFileInfo(HXLFileInfo info) {
    fileNameView.setText(info.getFileName());
    String fileSize = info.getFileSize();
    fileSizeView.setText(fileSize);
    // The time uses a fixed pattern in the device's default time zone, with Locale.CHINA as the
    // formatting locale.
    SimpleDateFormat formatter = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss", Locale.CHINA);
    uploadTimeView.setText(formatter.format(info.getUploadTime()));
  }

  public void updateDownloadState(HXLDownloadInfo info) {
    HXLFileDownloadState downloadState = info.downloadState;
    // The tag is replaced for every state. Stop and error only show a toast and keep the previous
    // label, and because the tag now holds that state, the next tap starts the download again.
    watchButton.setTag(info);
    if (downloadState == HXLFileDownloadState.STATE_INIT) {
      watchButton.setText("查看");
    } else if (downloadState == HXLFileDownloadState.STATE_PENDING) {
      watchButton.setText("加载中");
    } else if (downloadState == HXLFileDownloadState.STATE_START) {
      watchButton.setText("加载中");
    } else if (downloadState == HXLFileDownloadState.STATE_PROGRESS) {
      watchButton.setText("加载中");
      logProgress(info);
    } else if (downloadState == HXLFileDownloadState.STATE_STOP) {
      ToastUtil.showToast(context,"停止加载",Toast.LENGTH_SHORT);
    } else if (downloadState == HXLFileDownloadState.STATE_COMPLETE) {
      watchButton.setText("查看");
      logProgress(info);
    } else if (downloadState == HXLFileDownloadState.STATE_ERROR) {
      ToastUtil.showToast(context,"加载出错",Toast.LENGTH_SHORT);
    }
  }
}
