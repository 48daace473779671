/*
 * Lists praises other users gave to the user's comments and replies. It reuses the comment item
 * layout, fills in the praiser's avatar, name and time, and shows the praised text under a
 * bold-labelled prefix. A sign line says whether a reply or a comment was praised. The reply,
 * praise-count and reply-content views are hidden on every bind because this list has no use for
 * them. Tapping the text opens the comment detail screen through Router.
 */
package com.belvodex.ths.core.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.belvodex.ths.R;
import com.belvodex.ths.base.router.Router;
import com.belvodex.ths.base.utils.CommonUtils;
import com.belvodex.ths.base.utils.EmotionTextUtils;
import com.belvodex.ths.base.utils.UiHelper;
import com.belvodex.ths.commonui.pulltorefresh.PullToRefreshAdapter;
import com.belvodex.ths.core.bean.MineCommentPraiseResponse;

/**
 * 点赞列表
 */
public class MinePraiseAdapter extends PullToRefreshAdapter<MineCommentPraiseResponse.MinePraiseBean> {
    /**
     * Converted with dpToPx and spToPx respectively when EmotionTextUtils is initialised in the
     * constructor.
     */
    private static final int NAME_TEXT_SIZE = 18;
    private static final int CONTENT_TEXT_SIZE = 14;

    public MinePraiseAdapter(Context mContext) {
        super(mContext);
        // Runs for each new adapter, before any row is bound.
        EmotionTextUtils.init(mContext, CommonUtils.dpToPx(mContext, NAME_TEXT_SIZE), CommonUtils.spToPx(mContext, CONTENT_TEXT_SIZE));
    }

    /**
     * The five-character label "我的评论：" is bolded by the span from 0 to 5, and the content follows
     * after a space.
     */
    private SpannableStringBuilder buildReplyPrefix(String content) {
        SpannableStringBuilder builder = new SpannableStringBuilder();
        builder.append("我的评论：");
        builder.append(" ").append(content);
        builder.setSpan(new StyleSpan(Typeface.BOLD), 0, 5, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return builder;
    }

    /**
     * 点击评论项跳转【我新评论详情】页面
     */
    private void onContentClick(MineCommentPraiseResponse.MinePraiseBean bean, View v) {
        // When mainCommentId is null or empty, the praised comment's own id is used instead.
        // Unlike the comment list, no myContent extra is sent.
        String commentId = TextUtils.isEmpty(bean.getMainCommentId()) ? bean.getCommentId() : bean.getMainCommentId();
        final Bundle bundle = new Bundle();
        bundle.putString("commentId", commentId);
        bundle.putBoolean("mainValidFlag", bean.isMainValidFlag());
        // Request code 200 is the same one MineCommentAdapter uses for this screen.
        Router.getInstance().startActivityForResult("CommentMineReplyActivity", bundle, mContext, 200);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Views are found again on every bind because no holder is cached.
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_mine_comment, null);
        }
        final MineCommentPraiseResponse.MinePraiseBean bean = dataList.get(position);
        ImageView imageView = convertView.findViewById(R.id.iv_mine_comment);
        RequestOptions options = RequestOptions.circleCropTransform()
                .transform(new CenterCrop(), new RoundedCorners(100))
                .error(R.drawable.user_head_login);
        Glide.with(mContext).load(bean.getPraiseUserPhoto()).apply(options).into(imageView);

        UiHelper.setTextOrHide(convertView.findViewById(R.id.tv_mine_comment_name), bean.getPraiseUserName());    //用户名
        UiHelper.setTextOrHide(convertView.findViewById(R.id.tv_mine_comment_time), bean.getTimeStr());           //评论时间
        TextView tvMineCommentContent = convertView.findViewById(R.id.tv_mine_comment_content);                          //我的评论
        tvMineCommentContent.setOnClickListener((v) -> onContentClick(bean, v));
        EmotionTextUtils.setCommentTextSimple(mContext, tvMineCommentContent, String.valueOf(buildReplyPrefix(bean.getContent())));

        //点赞标签
        TextView tvMineCommentSign = convertView.findViewById(R.id.tv_mine_comment_sign);
        // Comment type 3 is labelled as a praised reply. Every other value is labelled as a
        // praised comment.
        if (bean.getCommentType() == 3) {
            tvMineCommentSign.setText("点赞了你的回复");
        } else {
            tvMineCommentSign.setText("点赞了你的评论");
        }

        //点赞相关item
        convertView.findViewById(R.id.tv_mine_comment_reply).setVisibility(View.GONE);
        // These views are hidden on every bind, so a recycled view never shows the comment list's
        // controls.
        convertView.findViewById(R.id.tv_mine_comment_praise).setVisibility(View.GONE);
        convertView.findViewById(R.id.tv_mine_comment_content_reply).setVisibility(View.GONE);
        return convertView;
    }
}
