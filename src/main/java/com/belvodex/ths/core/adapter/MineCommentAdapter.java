/*
 * Lists the user's own news comments. Each row shows the commenter's avatar, name and time, the
 * user's comment under a label prefix, the content it relates to, and a praise count. Tapping the
 * user's comment opens the comment detail screen through Router. Tapping reply opens a
 * CommentDialog that is created once and reused. Tapping the praise count hands the row's bean,
 * view and icons to a PraiseClickListener. Its PraiseObserver later calls updatePraiseState, which
 * flips the flag, swaps the icon and adjusts the count.
 */
package com.belvodex.ths.core.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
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

import androidx.core.content.res.ResourcesCompat;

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
import com.belvodex.ths.core.bean.MineCommentResponse;
import com.belvodex.ths.emotion.widget.CommentDialog;

/**
 * 资讯评论
 */
public class MineCommentAdapter extends PullToRefreshAdapter<MineCommentResponse.MineCommentBean> {

    /**
     * Passed through dpToPx for the name size and spToPx for the content size when
     * EmotionTextUtils is initialised.
     */
    private static final int NAME_TEXT_SIZE = 18;
    private static final int CONTENT_TEXT_SIZE = 14;
    /**
     * Created lazily on the first reply tap and reused for every row afterwards.
     */
    private CommentDialog commentDialog;
    private static final int MAX_PRAISE_NUM = 10000;
    /**
     * Package-private so PraiseObserver can use it for toasts. It also supplies the fragment
     * manager for the reply dialog.
     */
    Activity activity;

    public MineCommentAdapter(Context mContext, Activity activity) {
        super(mContext);

        this.activity = activity;
        // EmotionTextUtils is initialised each time an adapter is constructed, before any row is
        // bound.
        EmotionTextUtils.init(mContext, CommonUtils.dpToPx(mContext, NAME_TEXT_SIZE), CommonUtils.spToPx(mContext, CONTENT_TEXT_SIZE));
    }

    /**
     * Prepends the label and a space to the content. The label "我的评论：" is five characters, so the
     * bold span from 0 to 5 covers exactly the label.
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
    private void onReplyClick(MineCommentResponse.MineCommentBean bean, View v) {
        // TextUtils.isEmpty treats both null and "" as missing, so either one makes the detail
        // screen fall back to the user's own comment id.
        String commentId = TextUtils.isEmpty(bean.getMainCommentId()) ? bean.getMyCommentId() : bean.getMainCommentId();
        final Bundle bundle = new Bundle();
        bundle.putString("commentId", commentId);
        bundle.putBoolean("mainValidFlag", bean.isMainValidFlag());
        bundle.putString("myContent", bean.getMyContent());
        // Opens the detail screen with request code 200 and passes the user's text and the main
        // comment's validity flag.
        Router.getInstance().startActivityForResult("CommentMineReplyActivity", bundle, mContext, 200);
    }

    /**
     * Flips the praise flag and sets the icon for the new state. The count moves by one only while
     * it is below MAX_PRAISE_NUM. For example, 9999 unpraised becomes 10000 praised with the text
     * updated, but a later unpraise at 10000 leaves the number and text unchanged while the flag
     * and icon still flip.
     */
    final void updatePraiseState(MineCommentResponse.MineCommentBean mineCommentBean, TextView tvMineCommentPraise, Drawable drawableUnPraised, Drawable drawablePraised) {
        if (mineCommentBean.isPraiseFlag()) {
            tvMineCommentPraise.setCompoundDrawables(drawableUnPraised, null, null, null);
            mineCommentBean.setPraiseFlag(!mineCommentBean.isPraiseFlag());
            if (mineCommentBean.getPraiseNum() < MAX_PRAISE_NUM) {
                mineCommentBean.setPraiseNum(mineCommentBean.getPraiseNum() - 1);
                tvMineCommentPraise.setText(String.valueOf(mineCommentBean.getPraiseNum()));
            }
        } else {
            tvMineCommentPraise.setCompoundDrawables(drawablePraised, null, null, null);
            mineCommentBean.setPraiseFlag(!mineCommentBean.isPraiseFlag());
            if (mineCommentBean.getPraiseNum() < MAX_PRAISE_NUM) {
                mineCommentBean.setPraiseNum(mineCommentBean.getPraiseNum() + 1);
                tvMineCommentPraise.setText(String.valueOf(mineCommentBean.getPraiseNum()));
            }
        }
    }

    /**
     * Opens the shared dialog with no prefilled text, targeting the given article and comment and
     * showing the user name.
     */
    private void showCommentDialog(String articleId, String commentId, String userName) {

        if (commentDialog == null) {
            commentDialog = new CommentDialog();
        }
        commentDialog.showCommentDialogWithoutContent(this.activity.getFragmentManager(), articleId, commentId, userName);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // No view holder is used, so every bind looks up its views again with findViewById.
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_mine_comment, null);
        }
        final MineCommentResponse.MineCommentBean bean = dataList.get(position);

        ImageView imageView = convertView.findViewById(R.id.iv_mine_comment);
        // The avatar falls back to user_head_login if loading fails.
        RequestOptions options = RequestOptions.circleCropTransform()
                .transform(new CenterCrop(), new RoundedCorners(100))
                .error(R.drawable.user_head_login);
        Glide.with(mContext).load(bean.getUserPhoto()).apply(options).into(imageView);

        UiHelper.setTextOrHide(convertView.findViewById(R.id.tv_mine_comment_name), bean.getUserName());    //用户名
        UiHelper.setTextOrHide(convertView.findViewById(R.id.tv_mine_comment_time), bean.getTimeStr());     //评论时间
        TextView tvMineCommentContentReply = convertView.findViewById(R.id.tv_mine_comment_content_reply);   //回复内容
        TextView tvMineCommentContent = convertView.findViewById(R.id.tv_mine_comment_content);              //我的评论
        TextView tvMineCommentReply = convertView.findViewById(R.id.tv_mine_comment_reply);                 //回复
        // The reply and content listeners are replaced on each bind, so a recycled view always
        // acts on the current bean.
        tvMineCommentReply.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showCommentDialog(bean.getArticleId(), bean.getCommentId(), bean.getUserName());
            }
        });

        tvMineCommentContent.setOnClickListener((v) -> onReplyClick(bean, v));

        //发送内容
        EmotionTextUtils.setCommentTextSimple(mContext, tvMineCommentContent, String.valueOf(buildReplyPrefix(bean.getMyContent())));
        //回复内容
        EmotionTextUtils.setCommentTextSimple(mContext, tvMineCommentContentReply, String.valueOf(bean.getContent()));

        TextView tvMineCommentPraise = convertView.findViewById(R.id.tv_mine_comment_praise);                //点赞
        UiHelper.setTextOrHide(tvMineCommentPraise, bean.getPraiseNumStr());

        // Icons are loaded fresh for each row and given 16dp square bounds, because
        // setCompoundDrawables draws only within bounds that are already set.
        Drawable drawablePraised = ResourcesCompat.getDrawable(mContext.getResources(), R.drawable.icon_comment_liked, null);
        Drawable drawableUnPraised = ResourcesCompat.getDrawable(mContext.getResources(), R.drawable.icon_comment_like, null);
        final int padding = CommonUtils.dpToPx(mContext, 16);
        if (drawablePraised != null) {
            drawablePraised.setBounds(0, 0, padding, padding);
        }
        if (drawableUnPraised != null) {
            drawableUnPraised.setBounds(0, 0, padding, padding);
        }

        // The starting icon follows the bean's praise flag. The listener attached below captures
        // this row's bean, view and both icons for later toggling.
        if (bean.isPraiseFlag()) {
            tvMineCommentPraise.setCompoundDrawables(drawablePraised, null, null, null);
        } else {
            tvMineCommentPraise.setCompoundDrawables(drawableUnPraised, null, null, null);
        }

        // 设置点赞
        tvMineCommentPraise.setOnClickListener(new PraiseClickListener( this,
                bean, tvMineCommentPraise, drawableUnPraised, drawablePraised));

        return convertView;
    }
}
