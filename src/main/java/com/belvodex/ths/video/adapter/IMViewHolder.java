/*
 * Shows one chat message as a single text line: the sender name and a full-width colon in bold,
 * followed by the message content.
 */
package com.belvodex.ths.video.adapter;

import android.graphics.Typeface;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.StyleSpan;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.telnevio.live.service.provider.im.HXLIMMessage;
import com.belvodex.ths.video.R;

public class IMViewHolder extends RecyclerView.ViewHolder {

  private AppCompatTextView commentView;

  public IMViewHolder(@NonNull View itemView) {
    super(itemView);
    commentView = itemView.findViewById(R.id.tv_comment);
  }

  /**
   * The bold span covers exactly the first user.length() characters, so the user text must be
   * appended first. For example, "ab：" plus "hi" bolds indices 0 to 3. With the exclusive flags,
   * text later inserted at either edge of the span stays unbolded.
   */
  private SpannableStringBuilder buildCommentText(String user, String comment) {
    SpannableStringBuilder commentText = new SpannableStringBuilder();
    commentText.append(user);
    commentText.append(comment);
    StyleSpan in = new StyleSpan(Typeface.BOLD);
    commentText.setSpan(in, 0, user.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    return commentText;
  }

  public void bindMessage(HXLIMMessage message) {
    String user = message.getSenderName() + "：";
    commentView.setText(buildCommentText(user, message.getBody().getContent()));
  }


}
