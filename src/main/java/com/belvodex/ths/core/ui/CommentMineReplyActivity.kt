/*
 * Runs in two stages. onCreate either shows the deleted-comment panel and stops, or fetches the
 * comment by its id; showComment then builds the head view and starts paging the replies. The
 * praise and reply handlers change the loaded beans in place and call returnResult after every
 * change, so the result always matches the latest state. comment and header stay null, and replied
 * stays false, until the fetch succeeds and the first reply is posted.
 */
package com.belvodex.ths.core.ui

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.belvodex.ths.R
import com.belvodex.ths.base.net.work.BaseObserver
import com.belvodex.ths.base.utils.CommonUtils
import com.belvodex.ths.base.utils.EmotionTextUtils
import com.belvodex.ths.base.utils.UiHelper
import com.belvodex.ths.commonui.core.CommonActivity
import com.belvodex.ths.core.adapter.CommentReplyAllAdapter
import com.belvodex.ths.core.bean.CommentPraiseRequest
import com.belvodex.ths.core.bean.CommentPraiseResponse
import com.belvodex.ths.core.bean.CommentResponse
import com.belvodex.ths.core.bean.CommentSingleResponse
import com.belvodex.ths.core.model.CommentModel
import com.belvodex.ths.databinding.ActivityCommentMineReplyBinding
import com.belvodex.ths.databinding.ItemMineCommentReplyHeaderBinding
import com.belvodex.ths.emotion.widget.CommentDialog

/**
 * 我的评论详情: the comment that a row of my comments or of my praises names ("commentId"), as the
 * list's head, its replies below, and a reply at the bottom. What changed goes back to the message
 * centre's list: 300 with refresh=true once a reply was posted, else 200 with the comment and its
 * replies as "commentBean" once a praise changed. A deleted main comment ("mainValidFlag" false)
 * shows the no-data panel with the user's own comment ("myContent").
 */
class CommentMineReplyActivity : CommonActivity() {

    private lateinit var binding: ActivityCommentMineReplyBinding
    /**
     * Null until showComment runs, which is why reply updates it through a safe call.
     */
    private var header: ItemMineCommentReplyHeaderBinding? = null
    private val adapter by lazy {
        // the reply rows' more menu belongs to the article's reply page; here a row is replied to or praised
        object : CommentReplyAllAdapter(this@CommentMineReplyActivity) {
            override fun convert(holder: BaseViewHolder, item: CommentResponse.ArticleCommentBean) {
                super.convert(holder, item)
                // Runs after the base binding, so the more icon ends up hidden whatever that
                // binding set.
                holder.setGone(R.id.iv_reply_user_more, true)
            }
        }
    }
    /**
     * count is the reply page requested. It moves forward only after a successful page, so a
     * failed load asks for the same page again.
     */
    private val replyPage = WebActivity.Counter()
    /**
     * Null until the fetch succeeds; while it is null, returnResult leaves it out of the returned
     * list.
     */
    private var comment: CommentResponse.ArticleCommentBean? = null
    /**
     * Created on the first reply and reused afterwards.
     */
    private var commentDialog: CommentDialog? = null
    /**
     * Once true it stays true, so every later result is the 300 refresh, even after a praise.
     */
    private var replied = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityCommentMineReplyBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.ivBack.setOnClickListener { finish() }
        // A missing extra counts as valid.
        if (!intent.getBooleanExtra("mainValidFlag", true)) {
            val myContent = intent.getStringExtra("myContent")
            binding.tvNoData.text = if (myContent.isNullOrEmpty()) getString(R.string.comment_reply_no_data)
            else getString(R.string.comment_mine_reply_deleted, myContent)
            binding.rlNoData.visibility = View.VISIBLE
            binding.rvCommentReply.visibility = View.GONE
            binding.tvReplyBottomComment.visibility = View.GONE
            binding.tvCommentReply.visibility = View.GONE
            // Returning here skips the list setup, so the lazy adapter is never created.
            return
        }
        binding.rvCommentReply.layoutManager = LinearLayoutManager(this)
        binding.rvCommentReply.adapter = adapter
        adapter.addChildClickViewIds(R.id.tv_child_comment, R.id.tv_reply_comment_praise)
        // Only the two registered ids reach this listener, so anything other than the reply text
        // is the praise button.
        adapter.setOnItemChildClickListener { _, view, position ->
            val reply = adapter.getItem(position)
            if (view.id == R.id.tv_child_comment) {
                reply(reply)
            } else {
                praise(reply, null)
            }
        }
        CommentModel.getInstance().getSingleComment(intent.getStringExtra("commentId"))
            .subscribe(object : BaseObserver<CommentSingleResponse>() {
                override fun dealOnNext(response: CommentSingleResponse?) {
                    // A null response or a null comment shows nothing and loads no replies.
                    response?.articleComment?.let { showComment(it) }
                }
            })
    }

    private fun showComment(bean: CommentResponse.ArticleCommentBean) {
        comment = bean
        // Inflated against the list to get its layout params but not attached; the adapter adds it
        // as the header.
        val head = ItemMineCommentReplyHeaderBinding.inflate(layoutInflater, binding.rvCommentReply, false)
        header = head
        Glide.with(this).load(bean.userPhoto)
            .apply(RequestOptions.circleCropTransform().error(R.drawable.user_head_login))
            .into(head.ivCommentUserIcon)
        head.tvCommentUserName.text = bean.userName
        CommonUtils.getIconResId(bean.iconStr)?.let {
            head.ivCommentLabel.setImageResource(it)
            head.ivCommentLabel.visibility = View.VISIBLE
        }
        head.tvCommentTime.text = bean.timeStr
        EmotionTextUtils.setCommentTextSimple(this, head.tvCommentContent, bean.content ?: "")
        showPraise(head.tvMineCommentPraise, bean)
        head.tvMineCommentPraise.setOnClickListener { praise(bean, head.tvMineCommentPraise) }
        head.tvMineCommentReplyNum.text = bean.replyNumStr
        head.tvMineCommentReplyNum.setOnClickListener { reply(bean) }
        adapter.addHeaderView(head.root)
        binding.tvReplyBottomComment.hint = getString(R.string.comment_mine_reply_hint, bean.userName)
        binding.tvReplyBottomComment.setOnClickListener { reply(bean) }
        binding.tvCommentReply.setOnClickListener { reply(bean) }
        // Set before the first load, so reaching the end of the list asks for the next page.
        adapter.loadMoreModule.setOnLoadMoreListener { loadReplies(bean.commentId) }
        loadReplies(bean.commentId)
    }

    /** A page of the comment's replies: the first replaces the list, later ones are added below. */
    private fun loadReplies(commentId: String?) {
        CommentModel.getInstance().getCommentReplies(commentId, replyPage.count)
            .subscribe(object : BaseObserver<CommentResponse>() {
                override fun dealOnNext(response: CommentResponse?) {
                    // A missing list counts as empty, which also ends paging.
                    val list = response?.articleComment ?: mutableListOf()
                    if (replyPage.isInitial()) adapter.setList(list) else adapter.addData(list)
                    // An empty page ends paging. For example, if pages 1 and 2 hold replies and
                    // page 3 is empty, loadMoreEnd runs after the third request.
                    if (list.isEmpty()) adapter.loadMoreModule.loadMoreEnd() else adapter.loadMoreModule.loadMoreComplete()
                    replyPage.increment()
                }

                override fun dealOnError(message: String) {
                    super.dealOnError(message)
                    adapter.loadMoreModule.loadMoreFail()
                }
            })
    }

    private fun showPraise(view: TextView, bean: CommentResponse.ArticleCommentBean) {
        CommentReplyAllAdapter.showHeart(view, bean.isPraiseFlag)
        view.text = bean.praiseNumStr
    }

    /** Toggles the praise of the comment (its head view given) or of a reply, as the server counts it. */
    private fun praise(bean: CommentResponse.ArticleCommentBean, headView: TextView?) {
        // When checkLoginOrRedirect answers true, the tap ends without a request.
        if (UiHelper.checkLoginOrRedirect()) return
        val request = CommentPraiseRequest()
        request.commentId = bean.commentId
        CommentModel.getInstance().cancelCommentPraise(request)
            .subscribe(object : BaseObserver<CommentPraiseResponse>() {
                override fun dealOnNext(response: CommentPraiseResponse?) {
                    if (response == null) return
                    // Takes the flag and the count from the server instead of flipping them
                    // locally, so repeated taps stay in step with it.
                    bean.isPraiseFlag = response.isPraiseFlag
                    bean.praiseNum = response.praiseNum
                    // The head comment has its own view; a reply's change redraws the whole list.
                    if (headView != null) showPraise(headView, bean) else adapter.notifyDataSetChanged()
                    // Called after each change, so the result always holds the latest state.
                    returnResult()
                }
            })
    }

    /** The app's comment dialog, answering the comment or one of its replies; the new reply heads the list. */
    private fun reply(to: CommentResponse.ArticleCommentBean) {
        if (UiHelper.checkLoginOrRedirect()) return
        val dialog = commentDialog ?: CommentDialog().also { commentDialog = it }
        // Replaces the previous listener on every call, so only the latest reply call handles the
        // posted text.
        dialog.setInputFinishListener { response ->
            val added = response.articleComment?.firstOrNull() ?: return@setInputFinishListener
            adapter.data.add(0, added)
            adapter.notifyDataSetChanged()
            comment?.let {
                // Raises the head comment's count by one and shows its replyNumStr in the header,
                // provided both are loaded.
                it.replyNum = it.replyNum + 1
                header?.tvMineCommentReplyNum?.text = it.replyNumStr
            }
            replied = true
            returnResult()
        }
        dialog.showCommentDialogWithoutContent(fragmentManager, "", to.commentId, to.userName)
    }

    private fun returnResult() {
        val data = Intent()
        if (replied) {
            setResult(300, data.putExtra("refresh", true))
        } else {
            // A fresh bean serves only as the carrier for the list; its other fields stay at their
            // defaults.
            val changed = CommentResponse.ArticleCommentBean()
            // The comment comes first, then the loaded replies. With a comment and two replies the
            // list holds three beans, with the comment at index 0.
            changed.articleCommentVOList = ArrayList(listOfNotNull(comment) + adapter.data)
            setResult(200, data.putExtra("commentBean", changed))
        }
    }
}
