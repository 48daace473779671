/*
 * Binds each reply of a load-more reply list to item_comment_reply. Each row shows a round avatar,
 * the name, the authentication mark and label, the text with emotion rendering, the time and the
 * praise count with a heart. Subclasses change only the time text, through getTimeText. showHeart
 * sits in the companion object, so it can be called without an adapter instance.
 */
package com.belvodex.ths.core.adapter

import android.content.Context
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.belvodex.ths.R
import com.belvodex.ths.base.utils.CommonUtils
import com.belvodex.ths.base.utils.EmotionTextUtils
import com.belvodex.ths.core.bean.CommentResponse

/**
 * 文章评论的全部回复列表
 */
open class CommentReplyAllAdapter(context: Context) :
    BaseQuickAdapter<CommentResponse.ArticleCommentBean, BaseViewHolder>(R.layout.item_comment_reply), LoadMoreModule {

    override fun convert(holder: BaseViewHolder, item: CommentResponse.ArticleCommentBean) {
        // Crops the avatar to fill the view, then rounds its corners with a 100 px radius; a
        // failed load shows user_head_login.
        val options = RequestOptions().transform(CenterCrop(), RoundedCorners(100)).error(R.drawable.user_head_login)
        Glide.with(context).load(item.userPhoto).apply(options).into(holder.getView<ImageView>(R.id.iv_comment_user_icon))
        holder.setText(R.id.tv_comment_user_name, item.userName)
        // The mark shows only when authType is exactly 1; every other value hides it.
        holder.setGone(R.id.img_authentication, item.authType != 1)
        val label = holder.getView<ImageView>(R.id.iv_comment_label)
        val labelRes = CommonUtils.getIconResId(item.iconStr)
        // A null resource id means iconStr maps to no label, so the view is hidden rather than
        // keeping the image of a recycled row.
        if (labelRes != null) {
            label.setImageResource(labelRes)
            label.visibility = View.VISIBLE
        } else {
            label.visibility = View.GONE
        }
        // A reply to another reply starts with "回复 name：", shown in bold.
        val contentView = holder.getView<TextView>(R.id.tv_comment_content)
        val parentName = item.parentCommentUserName
        // An empty or null parent name means a plain reply with no prefix; null content becomes
        // empty text in both branches.
        if (TextUtils.isEmpty(parentName)) {
            EmotionTextUtils.setCommentTextSimple(context, contentView, item.content ?: "")
        } else {
            val prefix = "回复 $parentName："
            // prefix.length marks where the prefix ends in the joined text: for a parent named
            // Ann, "回复 Ann：" is 7 characters, so the first 7 belong to the prefix.
            EmotionTextUtils.setCommentText(context, contentView, null, prefix + (item.content ?: ""), prefix.length)
        }
        holder.setText(R.id.tv_comment_time, getTimeText(item))
        val praiseView = holder.getView<TextView>(R.id.tv_reply_comment_praise)
        praiseView.text = item.praiseNum.toString()
        showHeart(praiseView, item.isPraiseFlag)
    }

    /**
     * Returns timeStr as it is; SocialCommentReplayAllAdapter overrides this.
     */
    protected open fun getTimeText(item: CommentResponse.ArticleCommentBean): String? = item.timeStr

    companion object {
        /** The praise view's 16dp heart: red when praised, else the outline. */
        fun showHeart(view: TextView, praised: Boolean) {
            val heart = ResourcesCompat.getDrawable(
                view.resources,
                if (praised) R.drawable.icon_comment_liked else R.drawable.icon_comment_like,
                null
            )
            // The size is set as explicit bounds because setCompoundDrawables draws a drawable at
            // the bounds it already has. A drawable that fails to load stays null and clears the
            // left drawable.
            val size = CommonUtils.dpToPx(view.context, 16f)
            heart?.setBounds(0, 0, size, size)
            view.setCompoundDrawables(heart, null, null, null)
        }
    }
}
