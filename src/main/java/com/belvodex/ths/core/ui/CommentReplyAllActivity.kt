/*
 * Shows one top-level comment as a list header with its replies below, loaded from the server page
 * by page, and lets the user like, reply to, copy, report or delete the main comment or a reply.
 * The main comment arrives as a parcelable intent extra; setupHeader binds it, adds the header to
 * the adapter and starts the first reply request, and loadReplies keeps replyList and the adapter
 * in step page by page. replyList is the model that every item click handler indexes by position,
 * so each path that changes it (paging, posting a reply, deleting) also pushes it back into the
 * adapter. Liking the main comment and changing the reply count write the updated commentBean back
 * to the caller through setResult with code 100; deleting the main comment returns code 10 and
 * closes the screen.
 */
package com.belvodex.ths.core.ui

import android.annotation.SuppressLint
import android.app.Activity
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.ImageView
import android.widget.PopupWindow
import android.widget.TextView
import android.widget.Toast
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.belvodex.ths.R
import com.belvodex.ths.base.net.work.BaseObserver
import com.belvodex.ths.base.utils.CommonUtils
import com.belvodex.ths.base.utils.EmotionTextUtils
import com.belvodex.ths.base.utils.ScreenUtils
import com.belvodex.ths.base.utils.StatusBarUtils
import com.belvodex.ths.base.utils.UiHelper
import com.belvodex.ths.commonui.core.CommonActivity
import com.belvodex.ths.commonui.dialog.NormalDialog
import com.belvodex.ths.commonui.dialog.base.BaseDialog
import com.belvodex.ths.core.adapter.CommentReplyAllAdapter
import com.belvodex.ths.core.bean.CommentPraiseRequest
import com.belvodex.ths.core.bean.CommentPraiseResponse
import com.belvodex.ths.core.bean.CommentResponse
import com.belvodex.ths.core.model.CommentModel
import com.belvodex.ths.core.ui.commend.feedback.BottomFullDialog
import com.belvodex.ths.core.ui.commend.feedback.ComplaintFeedbackView
import com.belvodex.ths.emotion.widget.CommentDialog
import com.belvodex.ths.view.CommentLoadMoreView
import toast.ToastUtil

/**
 * 查看所有回复的Activity
 */
class CommentReplyAllActivity : CommonActivity(){

    /**
     * adapter
     */
    private var commentReplyAllAdapter: CommentReplyAllAdapter? = null

    /**
     * 获取评论回复的页码数
     */
    private val commentReplyPage: WebActivity.Counter = WebActivity.Counter()

    /**
     * 评论弹窗
     */
    private var emotionsKeyBoardDialog: CommentDialog? = null

    /**
     * 主评论对象
     */
    private var commentBean: CommentResponse.ArticleCommentBean? = null

    /**
     * 子评论集合
     */
    private var replyList: MutableList<CommentResponse.ArticleCommentBean> = mutableListOf()

    /**
     * Like counter in the header; after a like request succeeds, updateMainPraise rewrites its
     * icon and number.
     */
    private var tvHeaderPraise: TextView? = null
    /**
     * Reply count in the header. loadReplies sets it from the server total, and it is also set
     * from local counts after a reply is added or deleted.
     */
    private var tvReplyComment: TextView? = null
    /**
     * Like view of the reply tapped most recently. It is kept here so that the asynchronous like
     * response in updateItemPraise updates that same view.
     */
    private var tvPraise: TextView? = null

    /**
     * 文章id
     */
    private var articleId: String = ""
    /**
     * Bottom input bar; tapping it opens the reply dialog for the main comment.
     */
    private lateinit var tvReplyCommentBottom: TextView
    /**
     * List that shows the header and the replies; it gets its adapter and layout manager only
     * inside setupHeader.
     */
    private lateinit var rvCommentReply: RecyclerView
    /**
     * Header title "全部回复(n)". Each page sets it from the server total; after a reply is deleted it
     * is set from replyList.size.
     */
    private var tvCommentReplyNum: TextView? = null

    /**
     * Sets up a full-screen window with no title, builds the adapter, reads the main comment and
     * the article id from the launching intent, and wires the reply item clicks.
     */
    override fun onCreate(savedInstanceState: Bundle?) {

        // requestWindowFeature must run before any content is set, so it comes ahead of
        // super.onCreate and setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        super.onCreate(savedInstanceState)
        // Enter animation; onDestroy plays the matching exit.
        overridePendingTransition(R.anim.bottom_in, R.anim.bottom_silent)

        setContentView(R.layout.dialog_comment_reply_all)
        tvReplyCommentBottom = findViewById(R.id.tv_reply_bottom_comment)
        rvCommentReply = findViewById(R.id.rv_comment_reply)

        // Clearing the decor padding and forcing MATCH_PARENT width and height lets the layout
        // fill the whole window.
        dismissTitleBar()
        val window = this.window
        window.decorView.setPadding(0, 0, 0, 0)
        val lp = window.attributes
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT
        lp.height = ViewGroup.LayoutParams.MATCH_PARENT
        window.attributes = lp


        val container = findViewById<View>(R.id.vContainer)
        // Top padding equal to the status bar height keeps the content below the translucent
        // status bar that is set further down.
        container.setPadding(0, ScreenUtils.getStatusBarHeight(), 0, 0)

        // The adapter must exist before setupHeader runs, because setupHeader adds the header view
        // to it and starts the first reply request.
        commentReplyAllAdapter = CommentReplyAllAdapter(this)
        commentReplyAllAdapter?.loadMoreModule?.loadMoreView = CommentLoadMoreView()
        commentBean = intent.getParcelableExtra("comment")
        articleId = intent.getStringExtra("articleId") ?: ""

        // If the "comment" extra is missing, setupHeader is skipped: there is no header, no back
        // button listener, no reply request and no adapter on the RecyclerView.
        commentBean?.let { setupHeader(this, it) }
        // Only these three child view ids are reported to the item child click listener below.
        commentReplyAllAdapter?.addChildClickViewIds(
            R.id.tv_child_comment,
            R.id.tv_reply_comment_praise,
            R.id.iv_reply_user_more
        )
        // position is used directly as an index into replyList, so replyList must hold the same
        // replies in the same order as the adapter data.
        commentReplyAllAdapter?.setOnItemChildClickListener { adapter, view, position ->
            when (view?.id) {
                R.id.tv_child_comment -> {
                    // When checkLoginOrRedirect returns true, the tap is dropped. The same check
                    // runs before the other reply, like, report and delete actions on this screen.
                    if (UiHelper.checkLoginOrRedirect()) {
                        return@setOnItemChildClickListener
                    }
                    showCommentDialog(
                        articleId,
                        replyList[position].getCommentId()!!,
                        replyList[position].getUserName()!!
                    )
                }
                R.id.tv_reply_comment_praise -> {
                    if (UiHelper.checkLoginOrRedirect()) {
                        return@setOnItemChildClickListener
                    }
                    //子评论点赞取消点赞
                    tvPraise = view as TextView
                    praiseComment(replyList[position].getCommentId(), false, position)
                }
                R.id.iv_reply_user_more -> {
                    // Replies owned by the user open the copy/delete menu; all other replies open
                    // the reply/copy/report menu.
                    if (replyList[position].isMyComment()) {
                        showOwnSecondMenu(view as ImageView, position)
                    } else {
                        showMoreMenu(view as ImageView, position, false)
                    }
                }
                else -> {}
            }
        }
        StatusBarUtils.setTranslucent(this)
        // The bottom bar hint names the author of the main comment; it shows "null" if commentBean
        // is null.
        tvReplyCommentBottom.hint = "回复 ${commentBean?.getUserName()}"
        tvReplyCommentBottom.setOnClickListener {
            // Replying from the bottom bar always targets the main comment.
            showCommentDialog(articleId, commentBean?.getCommentId() ?: "", commentBean?.getUserName()?:"")
        }
    }

    // 更新子评论的点赞和取消点赞
    private fun updateItemPraise(
        position: Int,
        drawableUnPraised: Drawable?,
        drawablePraised: Drawable?
    ) {
        // Toggles the reply's flag from its current value and moves the count by one. Counts of
        // 10000 or more are left unchanged and only the icon changes. Example: a liked reply with
        // 12 likes becomes unliked with 11, and the view shows "11".
        if (replyList[position].isPraiseFlag()) {//取消点赞
            replyList[position].setPraiseFlag(!(replyList[position].isPraiseFlag))
            if (replyList[position].getPraiseNum()!! < 10000) {
                replyList[position].setPraiseNum(replyList[position].getPraiseNum()!! - 1)
                tvPraise?.text = "${replyList[position].getPraiseNum()}"
            }
            // setCompoundDrawables draws each drawable with the bounds it already has;
            // praiseComment sets those bounds to 16dp.
            tvPraise?.setCompoundDrawables(drawableUnPraised, null, null, null);//赞
        } else {//增加点赞
            replyList[position].setPraiseFlag(!(replyList[position].isPraiseFlag))
            if (replyList[position].getPraiseNum()!! < 10000) {
                replyList[position].setPraiseNum(replyList[position].getPraiseNum()!! + 1)
                tvPraise?.text = "${replyList[position].getPraiseNum()}"
            }
            tvPraise?.setCompoundDrawables(drawablePraised, null, null, null);
        }
    }

    // 点赞
    private fun praiseComment(childCommentId: String?, isHeaderView: Boolean, position: Int) {
        // The request carries only the comment id. The same request is sent to like and to unlike,
        // and the local direction is chosen after the response from the bean's current flag.
        val bean = CommentPraiseRequest()
        bean.setCommentId(childCommentId)
        // cancelCommentPraise is called for both directions.
        CommentModel.getInstance().cancelCommentPraise(bean)
            .subscribe(object : BaseObserver<CommentPraiseResponse>() {
                override fun dealOnNext(response: CommentPraiseResponse?) {
                    ToastUtil.showToast(this@CommentReplyAllActivity, response?.getMsg(), Toast.LENGTH_SHORT)
                    //已点赞
                    val drawablePraised =
                        ResourcesCompat.getDrawable(resources, R.drawable.icon_comment_liked,
                            null
                        ); //红心
                    //未点赞
                    val drawableUnPraised =
                        ResourcesCompat.getDrawable(resources, R.drawable.icon_comment_like,
                            null
                        ); //黑心
                    // setCompoundDrawables needs bounds that are already set, so both icons get a
                    // 16dp square before they are handed to the update methods.
                    val size = CommonUtils.dpToPx(this@CommentReplyAllActivity, 16f)
                    drawablePraised?.setBounds(0, 0, size, size)
                    drawableUnPraised?.setBounds(0, 0, size, size)

                    // isHeaderView chooses which model and view are flipped; for the header the
                    // position argument is ignored.
                    if (isHeaderView) {
                        updateMainPraise(drawableUnPraised, drawablePraised)
                    } else {
                        updateItemPraise(position, drawableUnPraised, drawablePraised)
                    }
                }

                // On failure only the message is shown; the flag, the count and the icon all stay
                // as they were.
                override fun dealOnError(message: String) {
                    super.dealOnError(message)
                    ToastUtil.showToast(this@CommentReplyAllActivity, message, Toast.LENGTH_SHORT)
                }
            })
    }


    /**
     * 网络请求，获取所有回复
     * @isNeedPageAdd 是否需要页码加1
     */
    private fun loadReplies(isNeedPageAdd: Boolean, commentId: String?) {
        // Requests the page that commentReplyPage currently holds for the given comment. The
        // counter moves only after a successful response, so a failed page is requested again when
        // the user retries.
        CommentModel.getInstance().getCommentReplies(commentId, commentReplyPage.count)
            .subscribe(object : BaseObserver<CommentResponse>() {
                @SuppressLint("SetTextI18n")
                override fun dealOnNext(response: CommentResponse?) {
                    // Both header labels show the server total, which can be larger than the
                    // number of replies loaded so far.
                    tvCommentReplyNum?.text = "全部回复(${response?.getTotal()})"
                    tvReplyComment?.text = "${response?.getTotal()}"
                    // Load-more is re-enabled on every response before the end state is decided
                    // below.
                    commentReplyAllAdapter?.loadMoreModule?.isEnableLoadMore = true
                    // While the counter is still in its initial state, the response replaces both
                    // replyList and the adapter data. Later pages are appended to both, so item
                    // positions stay aligned with replyList indexes.
                    if (commentReplyPage.isInitial()) {
                        if (response != null) {
                            response.getArticleComment()?.let { replyList = it }
                        }
                        commentReplyAllAdapter?.setList(response?.getArticleComment())
                    } else {
                        if (response != null) {
                            replyList.addAll(response.getArticleComment() ?: mutableListOf())
                        }
                        response?.getArticleComment()?.let { commentReplyAllAdapter?.addData(it) }
                    }
                    // A page with fewer than 5 replies is treated as the last one. With 3 replies
                    // paging ends; with 5 the page is marked complete, and the next scroll to the
                    // end asks for more. A missing list counts as 0.
                    if ((response?.getArticleComment()?.size ?: 0) < 5) {
                        commentReplyAllAdapter?.loadMoreModule?.loadMoreEnd()
                    } else {
                        commentReplyAllAdapter?.loadMoreModule?.loadMoreComplete()
                    }
                    // The initial request and load-more both pass true, so each successful page
                    // advances the counter and the next load-more asks for the following page.
                    if (isNeedPageAdd) {
                        commentReplyPage.increment()
                    }
                }

                override fun dealOnError(message: String) {
                    super.dealOnError(message)
                    // Re-enabling load-more and marking the load as failed lets the load-more
                    // footer offer a retry of the same page.
                    commentReplyAllAdapter?.loadMoreModule?.isEnableLoadMore = true
                    commentReplyAllAdapter?.loadMoreModule?.loadMoreFail()
                }
            })
    }

    /**
     * Resolves an icon resource from the comment's icon string through CommonUtils.getIconResId.
     * It shows that icon, or hides the label when no resource is found.
     */
    private fun bindCommentLabel(ivCommentLabel: ImageView, commentBean: CommentResponse.ArticleCommentBean) {
        val id = CommonUtils.getIconResId(commentBean.getIconStr())
        if (id != null) {
            ivCommentLabel.setImageResource(id)
            ivCommentLabel.visibility = View.VISIBLE
        } else {
            ivCommentLabel.visibility = View.GONE
        }
    }


    /**
     * Binds the main comment into a header view, adds the header to the adapter, starts the first
     * reply request, then connects the RecyclerView and its load-more listener. The header's like
     * and reply views act on the commentBean parameter.
     */
    @SuppressLint("SetTextI18n")
    private fun setupHeader(activity: Activity, commentBean: CommentResponse.ArticleCommentBean) {
        // The back button is wired only here, so it does nothing when no main comment was passed
        // in.
        findViewById<ImageView>(R.id.iv_back).setOnClickListener {
            finish()
        }

        // The header is inflated against the RecyclerView's parent so it gets layout params, but
        // it is not attached there; addHeaderView attaches it to the list.
        val headView =
            layoutInflater.inflate(
                R.layout.item_comment_reply_header,
                rvCommentReply.parent as ViewGroup,
                false
            )

        // EmotionTextUtils is initialised with a 16sp size and a 20dp size before
        // setCommentTextSimple renders the content further down.
        EmotionTextUtils.init(
            this, CommonUtils.spToPx(
                this,
                16f
            ), CommonUtils.dpToPx(this, 20f)
        )
        val ivUserIcon = headView.findViewById<ImageView>(R.id.iv_comment_user_icon)
        val tvUserName = headView.findViewById<TextView>(R.id.tv_comment_user_name)
        val tvContent = headView.findViewById<TextView>(R.id.tv_comment_content)
        val tvTime = headView.findViewById<TextView>(R.id.tv_comment_time)
        tvReplyComment = headView.findViewById(R.id.tv_reply_comment)
        val ivCommentLabel = headView.findViewById<ImageView>(R.id.iv_comment_label)
        // The label shows or hides depending on whether the icon string maps to a resource.
        bindCommentLabel(ivCommentLabel, commentBean)
        tvHeaderPraise = headView.findViewById(R.id.tv_reply_comment_header_praise)
        val ivReplyHeadMore = headView.findViewById<ImageView>(R.id.iv_reply_head_more)
        tvCommentReplyNum = headView.findViewById(R.id.tv_comment_reply_num)
        val top = headView.findViewById<TextView>(R.id.tv_top)

        // The top badge is visible only for comments whose top flag is set.
        if (commentBean.isTopFlag()) {
            top.visibility = View.VISIBLE
        } else {
            top.visibility = View.GONE
        }

        tvCommentReplyNum?.typeface = Typeface.defaultFromStyle(Typeface.BOLD)

        //已点赞
        val drawablePraised =
            ResourcesCompat.getDrawable(resources, R.drawable.icon_comment_liked, null); //红心
        //未点赞
        val drawableUnPraised =
            ResourcesCompat.getDrawable(resources, R.drawable.icon_comment_like, null); //黑心
        val size = CommonUtils.dpToPx(this, 16f)
        drawablePraised?.setBounds(0, 0, size, size)
        drawableUnPraised?.setBounds(0, 0, size, size)
        // The starting icon follows the bean's like flag. The count text comes from
        // getPraiseNumStr and not from the raw number.
        if (commentBean.isPraiseFlag()) {
            tvHeaderPraise?.setCompoundDrawables(drawablePraised, null, null, null)
        } else {
            tvHeaderPraise?.setCompoundDrawables(drawableUnPraised, null, null, null)
        }

        tvHeaderPraise?.setOnClickListener {
            //头部点赞取消点赞
            if (UiHelper.checkLoginOrRedirect()) return@setOnClickListener
            // 0 is passed only to fill the position parameter; header likes go through
            // updateMainPraise.
            praiseComment(commentBean.getCommentId(), true, 0)
        }
        tvHeaderPraise?.text = commentBean.getPraiseNumStr()
        tvReplyComment?.setOnClickListener {
            //回复
            if (UiHelper.checkLoginOrRedirect()) return@setOnClickListener
            // Replying from the header targets the main comment, after the same login check.
            showCommentDialog(articleId, commentBean.getCommentId()!!, commentBean.getUserName()!!)
        }
        tvReplyComment?.text = commentBean.getReplyNumStr()
        tvUserName.text = commentBean.getUserName()
        EmotionTextUtils.setCommentTextSimple(this, tvContent, commentBean.getContent())
        tvTime.text = commentBean.getTimeStr()
        ivReplyHeadMore.setOnClickListener {
            // The user's own comment opens the reply/copy/delete menu; other comments open the
            // reply/copy/report menu in header mode.
            if (commentBean.isMyComment()) {
                showOwnActionMenu(ivReplyHeadMore)
            } else {
                showOtherActionMenu(ivReplyHeadMore, commentBean, true)
            }
        }
        // CenterCrop followed by RoundedCorners(100) crops the photo and rounds its corners; if
        // loading fails, the default head image is shown.
        val options1: RequestOptions =
            RequestOptions().transform(CenterCrop(), RoundedCorners(100))
                .error(R.drawable.user_head_login)
        Glide.with(this).load(commentBean.getUserPhoto()).apply(options1).into(ivUserIcon)
        // The header is added before any reply arrives, so it occupies adapter position 0.
        commentReplyAllAdapter?.addHeaderView(headView)
        // The first page replaces the list; the first request also advances the page counter, so
        // the next load-more continues from the second page.
        loadReplies(true, commentBean.getCommentId())
        // The layout manager and adapter are attached after the first request has started; the
        // response fills the adapter whenever it arrives.
        rvCommentReply.layoutManager = LinearLayoutManager(activity)
        rvCommentReply.adapter = commentReplyAllAdapter
        // Each load triggered by scrolling asks for the counter's current page and advances the
        // counter on success.
        commentReplyAllAdapter?.loadMoreModule?.setOnLoadMoreListener {
            loadReplies(true, commentBean.getCommentId())
        }
        // Auto load-more fires when the end of the list is reached, even when the first page does
        // not fill the screen.
        commentReplyAllAdapter?.loadMoreModule?.isAutoLoadMore = true
        commentReplyAllAdapter?.loadMoreModule?.isEnableLoadMoreIfNotFullPage = true
    }

    /**
     * 显示投诉和意见反馈弹框
     */
    private fun showComplaintFeedbackDialog(articleCommentBean: CommentResponse.ArticleCommentBean) {
        // BottomFullDialog hosts the feedback view, and the view's close callback dismisses the
        // dialog.
        val bottomFullDialog = BottomFullDialog(this)
        val view = View.inflate(this, R.layout.view_complaint_feedback, null)
        // The root view of the layout must be a ComplaintFeedbackView for this cast to succeed.
        val feedbackView = view as ComplaintFeedbackView
        // The feedback view receives only the comment id, the user name and the content.
        feedbackView.setParams(articleCommentBean.getCommentId(), articleCommentBean.getUserName(), articleCommentBean.getContent())
        feedbackView.setCloseCallback {
            bottomFullDialog.dismiss()
        }
        bottomFullDialog.setContentView(feedbackView)
        bottomFullDialog.show()
    }


    /**
     * Looks up the reply at the clicked position and opens the non-owner menu for it.
     */
    private fun showMoreMenu(ivMore: ImageView, position: Int, isHeaderView: Boolean) {
        showOtherActionMenu(ivMore, replyList[position], isHeaderView)
    }

    /**
     * 显示举报和复制的pop
     */
    private fun showOtherActionMenu(ivMore: ImageView, articleCommentBean: CommentResponse.ArticleCommentBean, isHeaderView: Boolean) {
        // A new PopupWindow is built on every call, 100dp wide and 154dp tall.
        val view = LayoutInflater.from(this)
            .inflate(R.layout.dialog_comment_other_action, null)
        //初始化PopWindow
        val popupWindow = PopupWindow(view)
        popupWindow.width = CommonUtils.dpToPx(this, 100f)
        popupWindow.height = CommonUtils.dpToPx(this, 154f)
        // Focusable together with outside-touchable lets a tap outside the popup, or the back key,
        // dismiss it.
        popupWindow.isFocusable = true
        popupWindow.isOutsideTouchable = true
        popupWindow.isTouchable = true
        val tvCopy = view.findViewById<TextView>(R.id.tv_comment_copy)
        // Each menu action dismisses the popup first, then runs the login check where one applies.
        view.findViewById<TextView>(R.id.tv_comment_reply)?.setOnClickListener {
            popupWindow.dismiss()
            if (UiHelper.checkLoginOrRedirect()) return@setOnClickListener
            //回复
            if (isHeaderView) {
                showCommentDialog(articleId, commentBean?.getCommentId() ?: "", commentBean?.getUserName()?:"")
            } else {
                showCommentDialog(articleId, articleCommentBean.getCommentId()!!, articleCommentBean.getUserName()!!)
            }
        }
        //复制
        tvCopy.setOnClickListener {
            // The text copied is the comment's content; "url" is only the label of the clip.
            var copyString = ""
            if (isHeaderView) {
                copyString = commentBean?.getContent() ?: ""
            } else {
                copyString = articleCommentBean.getContent()
            }
            val cmb = getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            cmb.setPrimaryClip(ClipData.newPlainText("url", copyString))
            ToastUtil.showToast(this@CommentReplyAllActivity, resources.getString(R.string.comment_copy), Toast.LENGTH_SHORT)
            popupWindow.dismiss()
        }
        //举报
        view.findViewById<TextView>(R.id.tv_comment_report)?.setOnClickListener {
            popupWindow.dismiss()
            if (UiHelper.checkLoginOrRedirect()) return@setOnClickListener
            //显示投诉和意见反馈弹框
            if (isHeaderView) {
                // In header mode a new bean is built that holds only content, user name and id,
                // which are the three fields the feedback view reads.
                val bean = CommentResponse.ArticleCommentBean()
                bean.setContent(commentBean?.getContent())
                bean.setUserName(commentBean?.getUserName())
                bean.setCommentId(commentBean?.getCommentId())
                showComplaintFeedbackDialog(bean)
            } else {
                showComplaintFeedbackDialog(articleCommentBean)
            }

        }
        // An x offset of anchor width minus popup width lines up the popup's right edge with the
        // anchor's right edge. For a 48px icon and a 300px popup the offset is −252.
        popupWindow.showAsDropDown(ivMore, ivMore.width - popupWindow.width, 0)
        // isAboveAnchor is read after the popup is shown. When there is no room below the anchor,
        // the popup is placed above it and gets the background with the arrow pointing down.
        if (popupWindow.isAboveAnchor) {
            view.background =
                ResourcesCompat.getDrawable(
                    resources,
                    R.drawable.dialog_bg_arrow_down,
                    null
                ) //往上
        } else {
            view.background =
                ResourcesCompat.getDrawable(resources, R.drawable.dialog_bg_arrow_up, null)
        }
    }

    /**
     * 显示本人删除和复制的pop
     */
    private fun showOwnActionMenu(ivMore: ImageView) {
        // This menu is opened only from the header's more button, so all of its actions target the
        // commentBean field.
        val view = LayoutInflater.from(this)
            .inflate(R.layout.dialog_comment_own_action, null)
        //初始化PopWindow
        val popupWindow = PopupWindow(view)
        popupWindow.width = CommonUtils.dpToPx(this, 100f)
        popupWindow.height = CommonUtils.dpToPx(this, 154f)
        popupWindow.isFocusable = true
        popupWindow.isOutsideTouchable = true
        popupWindow.isTouchable = true
        // Copy and delete views are looked up directly; reply is optional in the layout, as the
        // safe call shows.
        val tvCopy = view.findViewById<TextView>(R.id.tv_comment_copy)
        val tvDelete = view.findViewById<TextView>(R.id.tv_comment_delete)
        view.findViewById<TextView>(R.id.tv_comment_reply)?.setOnClickListener {
            popupWindow.dismiss()
            if (UiHelper.checkLoginOrRedirect()) return@setOnClickListener
            //回复
            showCommentDialog(articleId, commentBean?.getCommentId() ?: "", commentBean?.getUserName()?:"")
        }
        //复制
        tvCopy.setOnClickListener {
            // Copies the main comment's content; a null content is passed through as it is.
            val cmb = getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            cmb.setPrimaryClip(
                ClipData.newPlainText(
                    "url",
                    commentBean?.getContent()
                )
            )
            ToastUtil.showToast(this@CommentReplyAllActivity, resources.getString(R.string.comment_copy), Toast.LENGTH_SHORT)
            popupWindow.dismiss()
        }
        //删除
        tvDelete.setOnClickListener {
            //删除
            popupWindow.dismiss()
            if (UiHelper.checkLoginOrRedirect()) return@setOnClickListener
            //删除评论
            NormalDialog(this)
                .setContentText("评论内容删除后不可见")
                .setLeftText("取消")
                .setLeftListener(object : BaseDialog.OnDialogClickListener() {
                    override fun onClick(dialog: BaseDialog<*>) {
                        dialog.dismiss()
                    }
                })
                .setRightText("确定")
                .setRightListener(object : BaseDialog.OnDialogClickListener() {
                    override fun onClick(dialog: BaseDialog<*>) {
                        dialog.dismiss()
                        // true marks the main comment as the target; the position argument is
                        // unused in that case.
                        deleteCommentRequest(true, 0)
                    }
                })
                .setTitleText("删除该评论")
                .show()
        }
        popupWindow.showAsDropDown(ivMore, ivMore.width - popupWindow.width, 0)
        if (popupWindow.isAboveAnchor) {
            view.background =
                ResourcesCompat.getDrawable(
                    resources,
                    R.drawable.dialog_bg_arrow_down,
                    null
                ) //往上
        } else {
            view.background =
                ResourcesCompat.getDrawable(resources, R.drawable.dialog_bg_arrow_up, null)
        }
    }

    /**
     * 显示本人删除和复制的pop
     */
    private fun showOwnSecondMenu(ivMore: ImageView, position: Int) {
        // Owner menu for a reply, with copy and delete only, hence the shorter 98dp height.
        val view = LayoutInflater.from(this)
            .inflate(R.layout.dialog_comment_own_second, null)
        //初始化PopWindow
        val popupWindow = PopupWindow(view)
        popupWindow.width = CommonUtils.dpToPx(this, 100f)
        popupWindow.height = CommonUtils.dpToPx(this, 98f)
        popupWindow.isFocusable = true
        popupWindow.isOutsideTouchable = true
        popupWindow.isTouchable = true
        val tvCopy = view.findViewById<TextView>(R.id.tv_comment_copy)
        val tvDelete = view.findViewById<TextView>(R.id.tv_comment_delete)
        //复制
        tvCopy.setOnClickListener {
            val cmb = getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            cmb.setPrimaryClip(
                ClipData.newPlainText(
                    "url",
                    replyList[position].getContent()
                )
            )
            ToastUtil.showToast(this@CommentReplyAllActivity, resources.getString(R.string.comment_copy), Toast.LENGTH_SHORT)
            popupWindow.dismiss()
        }
        //删除
        tvDelete.setOnClickListener {
            //删除
            popupWindow.dismiss()
            if (UiHelper.checkLoginOrRedirect()) return@setOnClickListener
            //删除评论
            NormalDialog(this)
                .setContentText("评论内容删除后不可见")
                .setLeftText("取消")
                .setLeftListener(object : BaseDialog.OnDialogClickListener() {
                    override fun onClick(dialog: BaseDialog<*>) {
                        dialog.dismiss()
                    }
                })
                .setRightText("确定")
                .setRightListener(object : BaseDialog.OnDialogClickListener() {
                    override fun onClick(dialog: BaseDialog<*>) {
                        dialog.dismiss()
                        // false with the captured position deletes that reply from replyList once
                        // the server confirms.
                        deleteCommentRequest(false, position)
                    }
                })
                .setTitleText("删除该评论")
                .show()
        }
        popupWindow.showAsDropDown(ivMore, ivMore.width - popupWindow.width, 0)
        if (popupWindow.isAboveAnchor) {
            view.background =
                ResourcesCompat.getDrawable(
                    resources,
                    R.drawable.dialog_bg_arrow_down,
                    null
                ) //往上
        } else {
            view.background =
                ResourcesCompat.getDrawable(resources, R.drawable.dialog_bg_arrow_up, null)
        }
    }

    /**
     * 网络请求删除评论
     */
    private fun deleteCommentRequest(isFirst: Boolean, position: Int) {
        // The delete request reuses CommentPraiseRequest and carries only the comment id.
        val bean = CommentPraiseRequest()
        if (isFirst) {
            bean.setCommentId(commentBean?.getCommentId())
        } else {
            bean.setCommentId(replyList[position].getCommentId())
        }

        // No local state changes until the server responds successfully.
        CommentModel.getInstance().removeComment(bean)
            .subscribe(object : BaseObserver<CommentPraiseResponse>() {
                @SuppressLint("SetTextI18n")
                override fun dealOnNext(response: CommentPraiseResponse?) {
                    ToastUtil.showToast(this@CommentReplyAllActivity, response?.getMsg(), Toast.LENGTH_SHORT)
                    // Deleting a reply removes it locally, copies the remaining list into
                    // commentBean and updates the header counts. Deleting the main comment returns
                    // result code 10 and closes the screen.
                    if (!isFirst) {
                        replyList.removeAt(position)
                        commentBean?.setArticleCommentVOList(replyList)
                        // The reply count changes only while it is below 1000, and only then is
                        // result 100 set. For example, 5 replies become 4 and the header shows
                        // "4".
                        if (commentBean?.getReplyNum()?:0 < 1000) {
                            commentBean?.setReplyNum(commentBean!!.getReplyNum()!!.minus(1))
                            // 回复数量
                            tvReplyComment?.text = commentBean?.getReplyNum().toString()
                            val intent = Intent()
                            intent.putExtra("commentBean", commentBean)
                            setResult(100, intent)
                        }
                        // After a delete this title counts the replies loaded so far, not the
                        // server total.
                        tvCommentReplyNum?.text = "全部回复(${replyList.size})"
                    } else {
                        setResult(10)
                        finish()
                    }
                    // On every success the adapter is reloaded from replyList, so the list
                    // reflects the removal.
                    commentReplyAllAdapter?.setList(replyList)
                }

                override fun dealOnError(message: String) {
                    super.dealOnError(message)
                    ToastUtil.showToast(this@CommentReplyAllActivity, message, Toast.LENGTH_SHORT)
                }
            })

    }

    /**
     * Flips the main comment's like state, moves its count by one only while the count is under
     * 10000, swaps the header icon, and always returns the updated bean with result code 100. For
     * example, an unliked comment with 9 likes becomes liked with 10.
     */
    private fun updateMainPraise(
        drawableUnPraised: Drawable?,
        drawablePraised: Drawable?
    ) {
        if (commentBean!!.isPraiseFlag()) {//取消点赞
            commentBean!!.setPraiseFlag(!(commentBean!!.isPraiseFlag))
            if (commentBean!!.getPraiseNum()!! < 10000) {
                commentBean!!.setPraiseNum(commentBean!!.getPraiseNum()!! - 1)
                tvHeaderPraise?.text = "${commentBean!!.getPraiseNum()}"
            }
            tvHeaderPraise?.setCompoundDrawables(drawableUnPraised, null, null, null);//赞
        } else {
            if (commentBean!!.getPraiseNum()!! < 10000) {
                commentBean!!.setPraiseNum(commentBean!!.getPraiseNum()!! + 1)
                tvHeaderPraise?.text = "${commentBean!!.getPraiseNum()}"
            }
            tvHeaderPraise?.setCompoundDrawables(drawablePraised, null, null, null);
            commentBean!!.setPraiseFlag(!(commentBean!!.isPraiseFlag))
        }
        val intent = Intent()
        intent.putExtra("commentBean", commentBean)
        setResult(100, intent)
    }

    /**
     * 展示评论的编写弹出框
     */
    fun showCommentDialog(articleId: String, commentId: String, userName: String) {
        // A single CommentDialog is created on first use and reused; its finish listener is
        // replaced on each call.
        if (emotionsKeyBoardDialog == null) {
            emotionsKeyBoardDialog = CommentDialog()
        }
        // When a reply is posted, the first item of the response's comment list is taken as the
        // new reply.
        emotionsKeyBoardDialog?.setInputFinishListener { response ->
            //新增一条
            if (commentBean != null) {
                // commentBean's reply list is rebuilt as replyList followed by the new reply,
                // while replyList itself receives the new reply at the front.
                commentBean?.setArticleCommentVOList(mutableListOf())
            }
            if (commentBean != null) {
                commentBean?.getArticleCommentVOList()?.addAll(replyList)
            }
            if (commentBean != null) {
                commentBean?.getArticleCommentVOList()?.add(response.getArticleComment()?.get(0)!!)
            }
            replyList.add(0, response.getArticleComment()?.get(0)!!)
            // The reply count and result 100 are updated only while the count is below 1000; for
            // example, 3 becomes 4.
            if (commentBean?.getReplyNum()?:0 < 1000) {
                commentBean?.setReplyNum(commentBean!!.getReplyNum()!!.plus(1))
                // 回复数量
                tvReplyComment?.text = commentBean?.getReplyNum().toString()
                val intent = Intent()
                intent.putExtra("commentBean", commentBean)
                setResult(100, intent)
            }
            // The adapter is reloaded from replyList so the new reply appears first.
            commentReplyAllAdapter?.setList(replyList)
            // Position 0 is the header, so position 1 is the new reply that was just inserted at
            // the front.
            rvCommentReply.smoothScrollToPosition(1)
        }
        // The article id, comment id and user name decide which comment the dialog replies to; the
        // dialog opens with empty content.
        emotionsKeyBoardDialog?.showCommentDialogWithoutContent(
            fragmentManager,
            articleId,
            commentId,
            userName
        )
    }

    override fun onDestroy() {
        super.onDestroy()
        // The page counter is reset when the screen is destroyed.
        commentReplyPage.reset()
        // Exit animation that pairs with the bottom_in entry animation set in onCreate.
        overridePendingTransition(R.anim.bottom_silent, R.anim.bottom_out)
    }
}
