/*
 * Shows one comment thread full-screen: the root comment as a list header, its replies below with
 * load-more paging, and actions to reply, like, copy, delete and report. Startup runs in a fixed
 * chain: onCreate builds the adapter, initIntentData reads the ids, loadArticleComment fetches the
 * root comment, and only on success does createHeaderView add the header, attach the adapter and
 * start loadReplies. sourceType picks between two backend variants; each one's replies are mapped
 * into the same ArticleCommentBean shape so the one adapter can show both. replyList,
 * lastCommentId and articleComment are shared state that paging, liking, deleting and posting all
 * read and change. Changes to the root comment's counts are passed back with setResult(100) under
 * the "commentBean" extra.
 */
package com.belvodex.ths.core.ui

import android.annotation.SuppressLint
import android.app.Activity
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Intent
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.ImageView
import android.widget.PopupWindow
import android.widget.TextView
import android.widget.Toast
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.facade.annotation.Route
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter.base.BaseQuickAdapter
import com.belvodex.ths.R
import com.belvodex.ths.YSApplication
import com.belvodex.ths.base.net.work.BaseModel
import com.belvodex.ths.base.net.work.BaseObserver
import com.belvodex.ths.base.utils.CommonUtils
import com.belvodex.ths.base.utils.DateUtils
import com.belvodex.ths.base.utils.EmotionTextUtils
import com.belvodex.ths.base.utils.ScreenUtils
import com.belvodex.ths.base.utils.StatusBarUtils
import com.belvodex.ths.base.utils.UiHelper
import com.belvodex.ths.commonui.dialog.NormalDialog
import com.belvodex.ths.commonui.dialog.base.BaseDialog
import com.belvodex.ths.commonui.core.CommonActivity
import com.belvodex.ths.core.adapter.SocialCommentReplayAllAdapter
import com.belvodex.ths.core.bean.CircleReplyListBean
import com.belvodex.ths.core.bean.CommentResponse
import com.belvodex.ths.core.bean.ReplyRequest
import com.belvodex.ths.core.bean.SocialCommentPraiseRequest
import com.belvodex.ths.core.bean.SocialReplyResponse
import com.belvodex.ths.core.model.CommentModel
import com.belvodex.ths.core.ui.commend.feedback.BottomFullDialog
import com.belvodex.ths.core.ui.commend.feedback.ComplaintFeedbackView
import com.belvodex.ths.emotion.widget.CommentDialog
import com.belvodex.ths.view.CommentLoadMoreView
import toast.ToastUtil

/**
 * Registered under this ARouter path; callers must supply the extras read in initIntentData.
 */
@Route(path = "/social/comment_reply")
class SocialCommentReplyActivity : CommonActivity() {

    /**
     * Assigned in onCreate before any network call, so every callback can use it without a null
     * check.
     */
    private lateinit var replyRecyclerView: RecyclerView
    private lateinit var bottomReplyView: TextView
    /**
     * This and the next two are header views; they stay null until createHeaderView runs, so every
     * use goes through a safe call.
     */
    private var replyNumView: TextView? = null
    private var headerPraiseView: TextView? = null
    private var replyCommentView: TextView? = null

    /**
     * Seeded with userId and userName from the intent, then replaced by the fetched root comment;
     * counts and flags on it are changed in place and sent back to the caller.
     */
    private var articleComment = CommentResponse.ArticleCommentBean()
    /**
     * Mirrors the adapter's data; child-click handlers index it with the position the adapter
     * reports, so it must be changed together with the adapter.
     */
    private var replyList: MutableList<CommentResponse.ArticleCommentBean> = ArrayList()
    private var adapter: SocialCommentReplayAllAdapter? = null
    /**
     * One dialog is reused for every reply target; showReplyDialog resets its listeners on each
     * call.
     */
    internal var commentDialog: CommentDialog? = null
    /**
     * Paging cursor, holding the commentId of the last loaded reply; null or empty makes the next
     * load replace the list instead of appending.
     */
    private var lastCommentId: String? = null
    /**
     * The like TextView last tapped in a reply row; applyReplyPraise updates this view, not one
     * looked up by position.
     */
    private var praiseView: TextView? = null
    /**
     * Reset in onDestroy.
     */
    private val pageHelper = WebActivity.Counter()
    private var articleId: String = ""
    private var rootCommentId: String = ""
    /**
     * Defaults to the dynamic variant when the intent has no "type" extra; any value other than
     * the circle type takes the dynamic reply-loading branch.
     */
    private var sourceType: String = TYPE_DYNAMIC

    companion object {
        private const val TYPE_DYNAMIC = "dynamic"
        private const val TYPE_CIRCLE = "circle"
        private const val ROOT_ID = "0"
        /**
         * Also used as request codes: 2 targets the root comment and 3 a reply, in the like,
         * delete and complaint requests.
         */
        private const val COMMENT_TYPE_TWO = 2
        private const val COMMENT_TYPE_THREE = 3
    }

    /**
     * The order here matters: the window feature is requested before content is set, and the
     * adapter exists before initIntentData starts the fetch chain that uses it.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        // Android only accepts window features requested before content is added, so this comes
        // before super.onCreate and setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        super.onCreate(savedInstanceState)
        // Enter animation; onDestroy sets the matching exit pair.
        overridePendingTransition(
            R.anim.bottom_in,
            R.anim.bottom_silent
        )
        setContentView(R.layout.dialog_comment_reply_all)
        findViewById<ImageView>(R.id.iv_back).setOnClickListener(View.OnClickListener { finish() })
        bottomReplyView = findViewById(R.id.tv_reply_bottom_comment)
        replyRecyclerView = findViewById(R.id.rv_comment_reply)
        dismissTitleBar()
        val window = window
        // Clears the decor padding and stretches the window to match the parent on both axes, so
        // the layout fills the whole screen.
        window.decorView.setPadding(0, 0, 0, 0)
        val attributes = window.attributes
        attributes.width = WindowManager.LayoutParams.MATCH_PARENT
        attributes.height = WindowManager.LayoutParams.MATCH_PARENT
        window.attributes = attributes
        // The status bar is made translucent, so the container is pushed down by the status bar
        // height to keep content out from under it.
        val vContainer = findViewById<View>(R.id.vContainer)
        val statusBarH = ScreenUtils.getStatusBarHeight()
        vContainer.setPadding(0, statusBarH, 0, 0)
        // The load-more view is swapped before any data arrives, so it is used from the first page
        // on.
        adapter = SocialCommentReplayAllAdapter(this)
        // 设置加载更多样式
        adapter?.loadMoreModule?.loadMoreView = CommentLoadMoreView()

        // Starts the fetch chain; the RecyclerView gets its adapter only after the root comment
        // loads.
        initIntentData()

        // 注册子控件点击事件
        adapter!!.addChildClickViewIds(
            R.id.tv_child_comment,
            R.id.tv_reply_comment_praise,
            R.id.iv_reply_user_more
        )

        // Handles taps on views inside a reply row; position indexes replyList.
        adapter!!.setOnItemChildClickListener { adapter: BaseQuickAdapter<*, *>, view: View, position: Int ->
            when (view.id) {
                R.id.tv_child_comment -> { // 子评论
                    // A true result from checkLoginOrRedirect stops the action; the same check
                    // guards the other write actions.
                    if (UiHelper.checkLoginOrRedirect()) {
                        return@setOnItemChildClickListener
                    }
                    // Replies under the root thread (articleComment.commentId) while naming the
                    // tapped reply's author and passing that reply's userId and commentId as the
                    // target.
                    showReplyDialog(
                        articleId,
                        articleComment.commentId,
                        replyList[position].userName,
                        replyList[position].userId,
                        replyList[position].commentId
                    )
                }

                R.id.tv_reply_comment_praise -> { // 评论点赞
                    if (UiHelper.checkLoginOrRedirect()) {
                        return@setOnItemChildClickListener
                    }
                    // Remembered so applyReplyPraise can restyle this row once the server answers.
                    praiseView = view as TextView
                    praiseComment(
                        replyList[position].commentId,
                        false,
                        position,
                        replyList[position].isPraiseFlag
                    )
                }

                // Own replies get a copy/delete menu, others' replies a reply/copy/report menu.
                R.id.iv_reply_user_more -> {
                    if (replyList[position].isMyComment) {
                        showOwnSecondMenu(
                            view as ImageView,
                            position
                        )
                    } else {
                        showReplyMenu(
                            view as ImageView,
                            position,
                            false
                        )
                    }
                }
            }
        }
        StatusBarUtils.setTranslucent(this)
        // The title and the bottom bar both reply to the root comment itself, with "0" for the
        // target user and reply ids.
        findViewById<TextView>(R.id.tv_comment_title).setOnClickListener {
            showReplyDialog(
                articleId,
                articleComment.commentId ?: "",
                articleComment.userName ?: "",
                "0",
                "0"
            )
        }
        bottomReplyView.setOnClickListener(View.OnClickListener {
            showReplyDialog(
                articleId,
                articleComment.commentId ?: "",
                articleComment.userName ?: "",
                "0",
                "0"
            )
        })
    }

    /**
     * Missing extras become empty strings, so articleId and rootCommentId are never null.
     */
    private fun initIntentData() {
        rootCommentId = intent.getStringExtra("commentId") ?: ""
        articleId = intent.getStringExtra("articleId") ?: ""
        articleComment.userId = intent.getStringExtra("userId") ?: ""
        articleComment.userName = intent.getStringExtra("userName") ?: ""
        sourceType = intent.getStringExtra("type") ?: TYPE_DYNAMIC
        loadArticleComment(rootCommentId)
    }

    /**
     * The circle variant calls getArticleComment and all others getArticleCommentDetail; both feed
     * the same observer.
     */
    private fun loadArticleComment(commentId: String?) {
        val ob = if (sourceType == TYPE_CIRCLE) {
            CommentModel.getInstance().getArticleComment(commentId)
        } else {
            CommentModel.getInstance().getArticleCommentDetail(commentId)
        }
        ob.subscribe(object : BaseObserver<CommentResponse.ArticleCommentBean>() {
            @SuppressLint("SetTextI18n")
            override fun dealOnNext(articleCommentBean: CommentResponse.ArticleCommentBean?) {
                // A null body keeps the intent-seeded articleComment, so the header still shows
                // the passed userName.
                if (articleCommentBean != null) {
                    articleComment = articleCommentBean
                }
                setNoDataVisible(false)
                // Passes articleComment itself, so the header's click handlers read the same
                // object that later like and reply updates change.
                createHeaderView(this@SocialCommentReplyActivity, articleComment)
            }

            // On failure the empty-state view shows and no header or replies are loaded, since
            // createHeaderView is what starts loadReplies.
            override fun dealOnError(message: String) {
                super.dealOnError(message)
                setNoDataVisible(true)
            }
        })
    }

    /**
     * Fetches one page after lastCommentId; the dynamic variant uses getSocialReplies and every
     * other variant getCircleReplies. With isNeedPage true, a non-empty page advances the cursor.
     */
    private fun loadReplies(isNeedPage: Boolean, commentId: String?) {
        if (sourceType == TYPE_DYNAMIC) {
            CommentModel.getInstance().getSocialReplies(commentId, lastCommentId)
                .subscribe(object : BaseObserver<SocialReplyResponse>() {
                    @SuppressLint("SetTextI18n")
                    override fun dealOnNext(socialReplyResponse: SocialReplyResponse?) {
                        val data = parseDynamicReplies(socialReplyResponse)
                        // An empty page stops paging without touching replyList or the cursor.
                        if (data.isEmpty()) {
                            adapter?.loadMoreModule?.isEnableLoadMore = false
                            adapter?.loadMoreModule?.loadMoreComplete()
                            return
                        }
                        // A missing or null hasNextPage counts as false and turns load-more off.
                        appendReplies(data, isNeedPage, socialReplyResponse?.isHasNextPage == true)
                    }

                    // Turns auto-load off, so another fetch only happens when loadReplies is
                    // called again.
                    override fun dealOnError(message: String) {
                        super.dealOnError(message)
                        adapter?.loadMoreModule?.isEnableLoadMore = false
                        adapter?.loadMoreModule?.loadMoreFail()
                    }
                })
        } else {
            // Same handling as the dynamic branch, only the response type and its mapping differ.
            CommentModel.getInstance().getCircleReplies(commentId, lastCommentId)
                .subscribe(object : BaseObserver<CircleReplyListBean>() {
                    override fun dealOnNext(bean: CircleReplyListBean?) {
                        val data = parseCircleReplies(bean)
                        if (data.isEmpty()) {
                            adapter?.loadMoreModule?.isEnableLoadMore = false
                            adapter?.loadMoreModule?.loadMoreComplete()
                            return
                        }
                        appendReplies(data, isNeedPage, bean?.isHasNextPage == true)
                    }

                    override fun dealOnError(message: String) {
                        super.dealOnError(message)
                        adapter?.loadMoreModule?.isEnableLoadMore = false
                        adapter?.loadMoreModule?.loadMoreFail()
                    }
                })
        }
    }

    /**
     * Maps dynamic-variant replies one to one into ArticleCommentBean; a null response or list
     * gives an empty list, which callers treat as the end of paging.
     */
    private fun parseDynamicReplies(
        response: SocialReplyResponse?
    ): MutableList<CommentResponse.ArticleCommentBean> {
        val data: MutableList<CommentResponse.ArticleCommentBean> = ArrayList()
        val replyDetailList = response?.replyDetailList
        if (!replyDetailList.isNullOrEmpty()) {
            for (bean in replyDetailList) {
                val item = CommentResponse.ArticleCommentBean()
                item.isPraiseFlag = bean.like
                item.userPhoto = bean.fromPhoto
                item.userName = bean.fromUserName
                item.userId = bean.fromUserId
                item.commentId = bean.id
                item.content = bean.reply
                item.parentCommentUserName = bean.toUserName
                item.isMyComment = bean.myComment
                // A missing commentType defaults to the reply code 2.
                item.commentType = bean.commentType ?: COMMENT_TYPE_TWO
                item.praiseNum = bean.likeCount
                item.createTime = bean.createdAt
                // Label icon strings are blanked, so setLabelIcon's lookup gets an empty string
                // for these rows.
                item.iconStr = ""
                item.iconStrParent = ""
                // -1 stands for a missing authType; the header shows the auth badge only for 1.
                item.authType = bean.authType ?: -1
                data.add(item)
            }
        }
        return data
    }

    /**
     * Maps circle-variant replies, where ids, counts and types come as strings in nested
     * replyInfo, fromUserInfo and toUserInfo objects.
     */
    private fun parseCircleReplies(
        bean: CircleReplyListBean?
    ): MutableList<CommentResponse.ArticleCommentBean> {
        val data: MutableList<CommentResponse.ArticleCommentBean> = ArrayList()
        val replyDetailList = bean?.replyDetailList
        if (!replyDetailList.isNullOrEmpty()) {
            for (detail in replyDetailList) {
                val item = CommentResponse.ArticleCommentBean()
                // A missing replyInfo or flag counts as not liked and not mine.
                item.isPraiseFlag = detail.replyInfo?.praiseFlag == true
                item.userPhoto = detail.fromUserInfo?.photo
                item.userName = detail.fromUserInfo?.userName
                item.userId = detail.fromUserInfo?.userId
                item.commentId = detail.replyInfo?.replyId.toString()
                item.content = detail.replyInfo?.reply
                item.parentCommentUserName = detail.toUserInfo?.userName
                item.isMyComment = detail.replyInfo?.isMine == true
                // Numeric strings are parsed; missing or non-numeric values fall back, for example
                // likeCount "12" gives 12 and "abc" gives 0, and commentType falls back to 0.
                item.commentType = detail.replyInfo?.commentType?.toIntOrNull() ?: 0
                item.praiseNum = detail.replyInfo?.likeCount?.toIntOrNull() ?: 0
                item.createTime = detail.replyInfo?.createString
                item.iconStr = ""
                item.iconStrParent = ""
                item.authType = detail.fromUserInfo?.authType?.toIntOrNull() ?: -1
                data.add(item)
            }
        }
        return data
    }

    /**
     * Merges a mapped page into replyList and the adapter, sets the load-more state and advances
     * the cursor. Callers must pass a non-empty list.
     */
    private fun appendReplies(
        data: MutableList<CommentResponse.ArticleCommentBean>,
        isNeedPage: Boolean,
        hasNextPage: Boolean
    ) {
        // Load-more is switched on first; the last line sets its final state from hasNextPage.
        adapter?.loadMoreModule?.isEnableLoadMore = true
        // With no cursor (first page, or after a delete or a circle-variant post reset it) the
        // page replaces the list; otherwise it is appended to replyList and to the adapter.
        if (lastCommentId.isNullOrEmpty()) {
            replyList = data
            adapter?.setList(replyList)
        } else {
            replyList.addAll(data)
            adapter?.addData(data)
        }
        // A page of fewer than 5 items is marked as the end; for example 3 items call loadMoreEnd
        // and 5 call loadMoreComplete.
        if (data.size < 5) {
            adapter?.loadMoreModule?.loadMoreEnd()
        } else {
            adapter?.loadMoreModule?.loadMoreComplete()
        }
        if (isNeedPage) {
            // Set whenever the caller asks for paging, including the first fetch, so the next
            // load-more continues after the last item. Safe from an empty list only because
            // callers return early when data is empty.
            lastCommentId = data[data.size - 1].commentId
        }
        // This runs after the end/complete call, so hasNextPage decides whether load-more stays
        // on.
        adapter?.loadMoreModule?.isEnableLoadMore = hasNextPage
    }

    /**
     * Shows the label icon when CommonUtils maps iconStr to a resource and hides it otherwise.
     */
    private fun setLabelIcon(iconView: ImageView, item: CommentResponse.ArticleCommentBean) {
        val iconRes = CommonUtils.getIconResId(item.iconStr)
        if (iconRes != null) {
            iconView.setImageResource(iconRes)
            iconView.visibility = View.VISIBLE
        } else {
            iconView.visibility = View.GONE
        }
    }

    /**
     * Builds the root comment's header, adds it to the adapter, loads the first reply page and
     * attaches the adapter with auto load-more. Each call adds one more header, so it runs once
     * per successful root fetch.
     */
    @SuppressLint("SetTextI18n")
    private fun createHeaderView(activity: Activity, bean: CommentResponse.ArticleCommentBean) {
        // The bottom input's hint names the root comment's author.
        bottomReplyView.hint = "回复 ${bean.userName}"
        // Inflated with the list's parent only so layout params resolve; the view is attached by
        // addHeaderView, not here.
        val headerView = layoutInflater.inflate(
            R.layout.item_comment_reply_header,
            replyRecyclerView.parent as ViewGroup,
            false
        )

        // Emoji rendering is set to 16sp text and 20dp icons before the content text is set below.
        EmotionTextUtils.init(
            this,
            CommonUtils.spToPx(this, 16f),
            CommonUtils.dpToPx(this, 20f)
        )
        val iconUserAuth = headerView.findViewById<ImageView>(R.id.img_authentication)
        val userIconView = headerView.findViewById<ImageView>(R.id.iv_comment_user_icon)
        val userNameText = headerView.findViewById<TextView>(R.id.tv_comment_user_name)
        val contentText = headerView.findViewById<TextView>(R.id.tv_comment_content)
        val timeText = headerView.findViewById<TextView>(R.id.tv_comment_time)
        replyCommentView = headerView.findViewById(R.id.tv_reply_comment)
        val iconType = headerView.findViewById<ImageView>(R.id.iv_comment_label)
        setLabelIcon(iconType, bean)
        headerPraiseView = headerView.findViewById(R.id.tv_reply_comment_header_praise)
        val iconMore = headerView.findViewById<ImageView>(R.id.iv_reply_head_more)
        replyNumView = headerView.findViewById(R.id.tv_comment_reply_num)
        val isTop = headerView.findViewById<TextView>(R.id.tv_top)
        // The auth badge shows only for authType 1, so -1 and other values hide it.
        iconUserAuth.visibility = if (bean.authType == 1) View.VISIBLE else View.GONE
        if (bean.isTopFlag) {
            isTop.visibility = View.VISIBLE
        } else {
            isTop.visibility = View.GONE
        }
        replyNumView?.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
        replyNumView?.text = "全部回复(${bean.replyNum})"
        // Set to the raw count here and then replaced with replyNumStr further down.
        replyCommentView?.text = bean.replyNum.toString()
        val isPraiseSelect =
            ResourcesCompat.getDrawable(resources, R.drawable.icon_comment_liked, null)
        val isPraise =
            ResourcesCompat.getDrawable(resources, R.drawable.icon_comment_like, null)
        // setCompoundDrawables draws a drawable only with bounds set, so both icons get 16dp
        // square bounds first.
        val drawableSize = CommonUtils.dpToPx(this, 16f)
        isPraiseSelect?.setBounds(0, 0, drawableSize, drawableSize)
        isPraise?.setBounds(0, 0, drawableSize, drawableSize)

        // The icon reflects the current like state; the count text comes from praiseNumStr.
        if (bean.isPraiseFlag) {
            headerPraiseView?.setCompoundDrawables(isPraiseSelect, null, null, null)
        } else {
            headerPraiseView?.setCompoundDrawables(isPraise, null, null, null)
        }

        headerPraiseView?.setOnClickListener {
            if (UiHelper.checkLoginOrRedirect()) {
                return@setOnClickListener
            }
            // Reads bean.isPraiseFlag at click time; bean is articleComment, which
            // applyHeaderPraise flips, so a second tap sends the opposite action.
            praiseComment(bean.commentId, true, 0, bean.isPraiseFlag)
        }
        headerPraiseView?.text = bean.praiseNumStr
        replyCommentView?.setOnClickListener(
            View.OnClickListener {
                if (UiHelper.checkLoginOrRedirect()) {
                    return@OnClickListener
                }
                // Replies to the root comment, with "0" target ids.
                showReplyDialog(articleId, bean.commentId, bean.userName, "0", "0")
            }
        )
        replyCommentView?.text = bean.replyNumStr
        // 设置用户名
        userNameText.text = bean.userName

        // 设置评论内容
        EmotionTextUtils.setCommentTextSimple(this, contentText, bean.content)

        // 设置时间
        timeText.text = DateUtils.formatTimeAgoFromString(bean.createTime)

        // 处理更多按钮点击事件
        iconMore.setOnClickListener {
            // The author gets the own-comment menu with delete; anyone else gets the menu with
            // report.
            if (bean.isMyComment) {
                showOwnActionMenu(iconMore)
            } else {
                showOtherActionMenu(iconMore, bean, true)
            }
        }

        // 使用Glide加载头像
        val requestOptions = RequestOptions()
            .transform(
                CenterCrop(),
                RoundedCorners(100)
            )
            .error(R.drawable.user_head_login)

        // Avatar is center-cropped and given 100px rounded corners; a failed load shows the
        // default head image.
        Glide.with(this)
            .load(bean.userPhoto)
            .apply(requestOptions)
            .into(userIconView)

        // 添加到适配器
        adapter?.addHeaderView(headerView)
        // The first fetch also sets the cursor, so the next load-more continues from it.
        loadReplies(true, rootCommentId)
        // 设置RecyclerView
        replyRecyclerView.layoutManager = LinearLayoutManager(activity)
        replyRecyclerView.adapter = adapter
        // Every later page comes from here and continues after lastCommentId.
        adapter?.loadMoreModule?.setOnLoadMoreListener {
            loadReplies(true, rootCommentId)
        }
        // Load-more also fires when the first page doesn't fill the screen.
        adapter?.loadMoreModule?.isAutoLoadMore = true
        adapter?.loadMoreModule?.isEnableLoadMoreIfNotFullPage = true
    }

    /**
     * Opens the complaint form in a full-screen bottom dialog; callers pass isParent, so the root
     * comment is reported with type 2 and a reply with type 3.
     */
    private fun showComplaintDialog(
        articleCommentBean: CommentResponse.ArticleCommentBean,
        isReply: Boolean
    ) {
        val bottomFullDialog = BottomFullDialog(this)
        val inflate =
            View.inflate(this, R.layout.view_complaint_feedback, null)
        (inflate as ComplaintFeedbackView).setParams(
            articleCommentBean.commentId,
            articleCommentBean.userName,
            articleCommentBean.content,
            if (isReply) 2 else 3
        )
        // The form's close callback dismisses the dialog, the form's only way out of it shown
        // here.
        inflate.setCloseCallback { bottomFullDialog.dismiss() }
        bottomFullDialog.setContentView(inflate)
        bottomFullDialog.show()
    }

    /**
     * Toggles a like on the server, then updates the header or a reply row. isPraiseFlag is the
     * state before the tap and picks the action.
     */
    private fun praiseComment(
        childCommentId: String?,
        isParent: Boolean,
        position: Int,
        isPraiseFlag: Boolean
    ) {
        // Sends type 2 for the root comment and 3 for a reply, with "-1" to remove a like and "1"
        // to add one.
        val model = SocialCommentPraiseRequest(
            childCommentId,
            if (isParent) {
                COMMENT_TYPE_TWO.toString()
            } else {
                COMMENT_TYPE_THREE.toString()
            },
            if (isPraiseFlag) "-1" else "1"
        )
        CommentModel.getInstance().praiseSocialComment(model)
            .subscribe(object : BaseObserver<BaseModel<Any?>>() {
                override fun dealOnError(message: String) {
                    super.dealOnError(message)
                    // On failure only the server message is shown; the model and views keep their
                    // state.
                    ToastUtil.showToast(this@SocialCommentReplyActivity, message, Toast.LENGTH_SHORT)
                }

                // Both icons are rebuilt at 16dp with bounds on each success, since the apply
                // methods set them through setCompoundDrawables.
                override fun dealOnNext(baseModel: BaseModel<Any?>?) {
                    val drawableChanged =
                        ResourcesCompat.getDrawable(resources, R.drawable.icon_comment_liked, null)
                    val isPraise =
                        ResourcesCompat.getDrawable(resources, R.drawable.icon_comment_like, null)
                    val size = CommonUtils.dpToPx(
                        this@SocialCommentReplyActivity, 16f
                    )
                    drawableChanged?.setBounds(0, 0, size, size)
                    isPraise?.setBounds(0, 0, size, size)
                    if (isPraiseFlag) {
                        ToastUtil.showToast(
                            this@SocialCommentReplyActivity, "取消点赞", Toast.LENGTH_LONG
                        )
                    } else {
                        ToastUtil.showToast(
                            this@SocialCommentReplyActivity, "点赞成功", Toast.LENGTH_LONG
                        )
                    }
                    // Uses the isParent and position captured when the request was sent, not any
                    // newer tap.
                    if (isParent) {
                        applyHeaderPraise(isPraise, drawableChanged)
                    } else {
                        applyReplyPraise(position, isPraise, drawableChanged)
                    }
                }
            })
    }

    /**
     * Flips the root comment's like state and count, then returns the updated comment to the
     * caller with result code 100.
     */
    private fun applyHeaderPraise(isPraise: Drawable?, drawableChanged: Drawable?) {
        if (articleComment.isPraiseFlag) {
            articleComment.isPraiseFlag = !articleComment.isPraiseFlag
            // Counts of 10000 and up are left as they are and keep their text; for example 9999
            // becomes 10000 and shows "10000", while 10000 stays at 10000 and its text is not
            // rewritten. The flag and icon still change.
            if (articleComment.praiseNum < 10000) {
                articleComment.praiseNum--
                headerPraiseView?.setText(articleComment.praiseNum.toString())
            }
            headerPraiseView?.setCompoundDrawables(isPraise, null, null, null)
        } else {
            if (articleComment.praiseNum < 10000) {
                articleComment.praiseNum++
                headerPraiseView?.setText(articleComment.praiseNum.toString())
            }
            headerPraiseView?.setCompoundDrawables(drawableChanged, null, null, null)
            articleComment.isPraiseFlag = !articleComment.isPraiseFlag
        }
        val intent = Intent().apply {
            putExtra("commentBean", articleComment)
        }
        setResult(100, intent)
    }

    /**
     * Same toggle for the reply at position, with the same 10000 limit, drawn on praiseView; no
     * result is sent to the caller.
     */
    private fun applyReplyPraise(position: Int, isPraise: Drawable?, drawableChanged: Drawable?) {
        if (replyList[position].isPraiseFlag) {
            replyList[position].isPraiseFlag = !replyList[position].isPraiseFlag
            if (replyList[position].praiseNum < 10000) {
                replyList[position].praiseNum--
                praiseView?.setText(replyList[position].praiseNum.toString())
            }
            praiseView?.setCompoundDrawables(isPraise, null, null, null)
        } else {
            replyList[position].isPraiseFlag = !replyList[position].isPraiseFlag
            if (replyList[position].praiseNum < 10000) {
                replyList[position].praiseNum++
                praiseView?.setText(replyList[position].praiseNum.toString())
            }
            praiseView?.setCompoundDrawables(drawableChanged, null, null, null)
        }
    }

    /**
     * Shows or hides the empty-state view.
     */
    private fun setNoDataVisible(visivle: Boolean) {
        findViewById<View>(R.id.no_data_view).visibility = if (visivle) View.VISIBLE else View.GONE
    }

    override fun onDestroy() {
        super.onDestroy()
        pageHelper.reset()
        // Sets the exit pair to go with the enter animation from onCreate.
        overridePendingTransition(R.anim.bottom_silent, R.anim.bottom_out)
    }

    /**
     * Deletes the root comment (type 2) or the reply at position (type 3) through getSocialInfo
     * and updates local state on success.
     */
    private fun deleteComment(isParent: Boolean, position: Int) {
        val childCommentId: String?
        val commentType: String
        if (isParent) {
            childCommentId = articleComment.commentId
            commentType = COMMENT_TYPE_TWO.toString()
        } else {
            childCommentId = replyList[position].commentId
            commentType = COMMENT_TYPE_THREE.toString()
        }

        CommentModel.getInstance().getSocialInfo(childCommentId, commentType)
            .subscribe(object : BaseObserver<BaseModel<String?>>() {
                override fun dealOnError(message: String) {
                    super.dealOnError(message)
                    ToastUtil.showToast(this@SocialCommentReplyActivity, message, Toast.LENGTH_SHORT)
                }

                @SuppressLint("SetTextI18n")
                override fun dealOnNext(model: BaseModel<String?>?) {
                    // The cursor is cleared, so the next page load replaces the list rather than
                    // appending.
                    lastCommentId = null
                    // Deleting a reply removes it at position, copies the list onto articleComment
                    // and, below 1000, lowers replyNum and returns the comment with result 100;
                    // the header's reply total is rewritten either way.
                    if (!isParent) {
                        replyList.removeAt(position)
                        articleComment.articleCommentVOList = replyList
                        // For example replyNum 12 becomes 11; at 1000 or more the count and the
                        // returned result are left unchanged.
                        if (articleComment.replyNum < 1000) {
                            articleComment.replyNum = articleComment.replyNum - 1
                            replyCommentView?.setText(articleComment.replyNum.toString())
                            val intent = Intent().apply {
                                putExtra("commentBean", articleComment)
                            }
                            setResult(100, intent)
                        }
                        replyNumView?.text = "全部回复(" + articleComment.replyNum + ")"

                    } else {
                        // Deleting the root comment returns it with result 100 and closes the
                        // screen.
                        val intent = Intent().apply {
                            putExtra("commentBean", articleComment)
                        }
                        setResult(100, intent)
                        finish()
                    }
                    // Refreshes the adapter from replyList after either branch.
                    adapter?.setList(replyList)
                }
            })
    }

    /**
     * Popup for the user's own root comment: reply to it, copy its text or delete it after
     * confirming.
     */
    private fun showOwnActionMenu(ivMore: ImageView) {
        val view =
            LayoutInflater.from(this).inflate(R.layout.dialog_comment_own_action, null)
        val window = PopupWindow(view)
        // Popup size is fixed in dp, 100 by 154 here.
        window.width = CommonUtils.dpToPx(this, 100f)
        window.height = CommonUtils.dpToPx(this, 154f)
        // Focusable and outside-touchable, so a tap outside closes the popup.
        window.isFocusable = true
        window.isOutsideTouchable = true
        window.isTouchable = true

        val tvCopy = view.findViewById<TextView>(R.id.tv_comment_copy)
        val tvDelete = view.findViewById<TextView>(R.id.tv_comment_delete)
        view.findViewById<TextView>(R.id.tv_comment_reply).setOnClickListener {
            window.dismiss()
            if (UiHelper.checkLoginOrRedirect()) {
                return@setOnClickListener
            }
            showReplyDialog(
                articleId,
                articleComment.commentId ?: "",
                articleComment.userName ?: "",
                "0",
                "0"
            )
        }
        // The root comment's content goes to the clipboard as plain text under the label "url".
        tvCopy.setOnClickListener {
            val cmb = getSystemService(CLIPBOARD_SERVICE) as ClipboardManager
            cmb.setPrimaryClip(ClipData.newPlainText("url", articleComment.content))
            ToastUtil.showToast(this, resources.getString(R.string.comment_copy), Toast.LENGTH_SHORT)
            window.dismiss()
        }
        // The popup closes first; the delete request is only sent from the confirm dialog's right
        // button.
        tvDelete.setOnClickListener {
            window.dismiss()
            if (UiHelper.checkLoginOrRedirect()) {
                return@setOnClickListener
            }
            NormalDialog(this)
                .setContentText("评论内容删除后不可见")
                .setLeftText("取消")
                .setLeftListener(object : BaseDialog.OnDialogClickListener() {
                    override fun onClick(baseDialog: BaseDialog<*>) {
                        baseDialog.dismiss()
                    }
                })
                .setRightText("确定")
                .setRightListener(object : BaseDialog.OnDialogClickListener() {
                    override fun onClick(baseDialog: BaseDialog<*>) {
                        baseDialog.dismiss()
                        // true with position 0 targets the root comment; position is unused on
                        // that path.
                        deleteComment(true, 0)
                    }
                })
                .setTitleText("删除该评论")
                .show()
        }

        // 显示PopupWindow
        window.showAsDropDown(ivMore, ivMore.width - window.width, 0)
        // Checked after showing, since only then is it known whether the popup opened above the
        // anchor; the arrow background points toward the anchor.
        if (window.isAboveAnchor) {
            view.background =
                ResourcesCompat.getDrawable(resources, R.drawable.dialog_bg_arrow_down, null)
        } else {
            view.background =
                ResourcesCompat.getDrawable(resources, R.drawable.dialog_bg_arrow_up, null)
        }
    }

    /**
     * Popup for the user's own reply, with copy and delete only and a 98dp height; the delete
     * confirm calls deleteComment for this position.
     */
    private fun showOwnSecondMenu(ivMore: ImageView, position: Int) {
        val view =
            LayoutInflater.from(this).inflate(R.layout.dialog_comment_own_second, null)
        val window = PopupWindow(view)
        window.width = CommonUtils.dpToPx(this, 100f)
        window.height = CommonUtils.dpToPx(this, 98f)
        window.isFocusable = true
        window.isOutsideTouchable = true
        window.isTouchable = true

        val tvCopy = view.findViewById<TextView>(R.id.tv_comment_copy)
        val tvDelete = view.findViewById<TextView>(R.id.tv_comment_delete)

        tvCopy.setOnClickListener {
            val cmb = getSystemService(CLIPBOARD_SERVICE) as ClipboardManager
            cmb.setPrimaryClip(ClipData.newPlainText("url", replyList[position].content))
            ToastUtil.showToast(this, resources.getString(R.string.comment_copy), Toast.LENGTH_SHORT)
            window.dismiss()
        }
        tvDelete.setOnClickListener {
            window.dismiss()
            if (UiHelper.checkLoginOrRedirect()) {
                return@setOnClickListener
            }
            NormalDialog(this)
                .setContentText("评论内容删除后不可见")
                .setLeftText("取消")
                .setLeftListener(object : BaseDialog.OnDialogClickListener() {
                    override fun onClick(baseDialog: BaseDialog<*>) {
                        baseDialog.dismiss()
                    }
                })
                .setRightText("确定")
                .setRightListener(object : BaseDialog.OnDialogClickListener() {
                    override fun onClick(baseDialog: BaseDialog<*>) {
                        baseDialog.dismiss()
                        deleteComment(false, position)
                    }
                })
                .setTitleText("删除该评论")
                .show()
        }

        // 显示PopupWindow
        window.showAsDropDown(ivMore, ivMore.width - window.width, 0)
        if (window.isAboveAnchor) {
            view.background =
                ResourcesCompat.getDrawable(resources, R.drawable.dialog_bg_arrow_down, null)
        } else {
            view.background =
                ResourcesCompat.getDrawable(resources, R.drawable.dialog_bg_arrow_up, null)
        }
    }

    /**
     * Passes the reply at position to the shared other-user menu.
     */
    private fun showReplyMenu(ivMore: ImageView, position: Int, isParent: Boolean) {
        showOtherActionMenu(ivMore, replyList[position], isParent)
    }

    /**
     * Popup for someone else's comment, with reply, copy and report; isParent says whether bean is
     * the root comment or a reply.
     */
    private fun showOtherActionMenu(
        ivMore: ImageView,
        bean: CommentResponse.ArticleCommentBean,
        isParent: Boolean
    ) {
        val view =
            LayoutInflater.from(this).inflate(R.layout.dialog_comment_other_action, null)
        val window = PopupWindow(view)
        window.width = CommonUtils.dpToPx(this, 100f)
        window.height = CommonUtils.dpToPx(this, 154f)
        window.isFocusable = true
        window.isOutsideTouchable = true
        window.isTouchable = true

        val tvCopy = view.findViewById<TextView>(R.id.tv_comment_copy)
        view.findViewById<TextView>(R.id.tv_comment_reply).setOnClickListener {
            window.dismiss()
            if (UiHelper.checkLoginOrRedirect()) {
                return@setOnClickListener
            }
            // The root comment is answered with "0" target ids; a reply is answered inside the
            // root thread and targets that reply's author and id.
            if (isParent) {
                showReplyDialog(
                    articleId,
                    articleComment.commentId ?: "",
                    articleComment.userName ?: "",
                    "0",
                    "0"
                )
            } else {
                showReplyDialog(articleId, articleComment.commentId, bean.userName, bean.userId, bean.commentId)
            }
        }

        tvCopy.setOnClickListener {
            // For the root comment the content is read from articleComment, with null as an empty
            // string.
            val contentText = if (isParent) {
                articleComment.content ?: ""
            } else {
                bean.content
            }
            val cmb = getSystemService(CLIPBOARD_SERVICE) as ClipboardManager
            cmb.setPrimaryClip(ClipData.newPlainText("url", contentText))
            ToastUtil.showToast(this, resources.getString(R.string.comment_copy), Toast.LENGTH_SHORT)
            window.dismiss()
        }
        view.findViewById<TextView>(R.id.tv_comment_report).setOnClickListener {
            window.dismiss()
            if (UiHelper.checkLoginOrRedirect()) {
                return@setOnClickListener
            }
            // For the root comment a new bean holding only content, userName and commentId is
            // built and sent to the complaint form.
            if (isParent) {
                val articleCommentBean = CommentResponse.ArticleCommentBean().apply {
                    content = articleComment.content
                    userName = articleComment.userName
                    commentId = articleComment.commentId
                }
                showComplaintDialog(articleCommentBean, isParent)
            } else {
                showComplaintDialog(bean, isParent)
            }
        }

        // 显示PopupWindow
        window.showAsDropDown(ivMore, ivMore.width - window.width, 0)
        if (window.isAboveAnchor) {
            view.background =
                ResourcesCompat.getDrawable(resources, R.drawable.dialog_bg_arrow_down, null)
        } else {
            view.background =
                ResourcesCompat.getDrawable(resources, R.drawable.dialog_bg_arrow_up, null)
        }
    }

    /**
     * Opens the shared comment dialog for one reply target. commentId is the thread the reply
     * belongs to; toUserId and replyId name the target reply, or "0" for the root.
     */
    private fun showReplyDialog(
        articleId: String,
        commentId: String?,
        replyName: String,
        toUserId: String?,
        replyId: String?
    ) {
        // Created once and kept; later calls reuse it.
        if (commentDialog == null) {
            commentDialog = CommentDialog()
        }
        // Listeners are replaced on each call, so a submit always uses the target of the latest
        // open.
        commentDialog!!.setSubmitListener { content ->
            sendReply(content, articleId, commentId, toUserId, replyId, ReplyKeyboardCallback(this))
        }
        // Runs with the server's result after a post; the local list is updated per variant and
        // the reply count raised after that.
        commentDialog!!.setSocialInputFinishListener { model ->
            if (sourceType == TYPE_CIRCLE) {
                lastCommentId = null
                loadReplies(true, commentId)
            } else if (sourceType == TYPE_DYNAMIC) {
                // The dynamic variant builds the new reply locally instead of reloading, copying
                // replyList onto articleComment and adding the new item to it.
                articleComment.articleCommentVOList = ArrayList()
                articleComment.articleCommentVOList?.addAll(replyList)
                val bean = CommentResponse.ArticleCommentBean()
                bean.isPraiseFlag = false
                bean.userPhoto = model.fromUserInfo?.photo
                bean.userName = model.fromUserInfo?.userName + ""
                bean.userId = model.fromUserInfo?.userId
                bean.commentId = model.id.toString()
                bean.createTime = System.currentTimeMillis().toString()
                bean.praiseNum = 0
                bean.replyNum = 0
                // A replyId of 0 marks a direct reply to the root (type 2, no parent name);
                // anything else is a reply to a reply (type 3).
                if (model.replyId == 0) {
                    bean.commentType = COMMENT_TYPE_TWO
                    bean.parentCommentUserName = ""
                } else {
                    bean.commentType = COMMENT_TYPE_THREE
                    bean.parentCommentUserName = model.toUserInfo?.userName
                }
                // The item counts as the user's own when its sender id matches the logged-in
                // user's id.
                bean.isMyComment = model.fromUserInfo?.userId ==
                        YSApplication.getBaseComponent().getUserAuthInfo()?.getUserData()?.userId
                // With no commentId the text comes from model.comment, otherwise from model.reply.
                bean.content = if (commentId.isNullOrEmpty()) model.comment else model.reply
                bean.iconStr = ""
                bean.iconStrParent = ""
                articleComment.articleCommentVOList?.add(bean)
                // Inserted at the top of the list; the scroll goes to position 1 because the
                // header holds position 0.
                replyList.add(0, bean)
                adapter?.setList(replyList)
                replyRecyclerView.smoothScrollToPosition(1)
            }
            // Below 1000 the count goes up by one, both reply labels are updated and the comment
            // is returned with result 100; at 1000 or more nothing changes.
            if (articleComment.replyNum < 1000) {
                articleComment.replyNum = articleComment.replyNum + 1
                replyCommentView?.setText(articleComment.replyNum.toString())
                UiHelper.setTextOrHide(replyNumView, "全部回复(" + articleComment.replyNum + ")")
                val intent = Intent().apply {
                    putExtra("commentBean", articleComment)
                }
                setResult(100, intent)
            }
        }
        // Opened only after both listeners are in place.
        commentDialog!!.showCommentDialogWithoutContent(
            getFragmentManager(),
            articleId,
            commentId,
            replyName
        )
    }

    /**
     * Sends the text to the endpoint for sourceType, choosing a top-level post when contentId is
     * null or empty and a reply otherwise; callback gets the server's response.
     */
    private fun sendReply(
        comment: String,
        articleId: String,
        contentId: String?,
        toUserId: String?,
        replyId: String?,
        callback: (BaseModel<ReplyRequest>?) -> Unit
    ) {
        // Dynamic uses postCircleComment or replyToComment, circle uses postSocialComment or
        // postSocialReply, and any other type sends nothing.
        when (sourceType) {
            TYPE_DYNAMIC -> {
                if (contentId.isNullOrEmpty()) {
                    CommentModel.getInstance().postCircleComment(comment, articleId)
                        .subscribe(ReplyDataObserver(callback))
                } else {
                    CommentModel.getInstance()
                        .replyToComment(comment, articleId, contentId, toUserId, replyId)
                        .subscribe(ReplyDealObserver(callback))
                }
            }

            TYPE_CIRCLE -> {
                if (contentId.isNullOrEmpty()) {
                    CommentModel.getInstance().postSocialComment(comment, articleId)
                        .subscribe(ReplyFeedObserver(callback))
                } else {
                    CommentModel.getInstance()
                        .postSocialReply(comment, articleId, contentId, toUserId, replyId)
                        .subscribe(ReplyResultObserver(callback))
                }
            }

            else -> {}
        }
    }
}
