/*
 * Shows a pull-to-refresh list of push messages and routes a tapped message to the screen that
 * fits it. The presenter loads pages and calls back through showMessages, hideLoading,
 * setRefreshEnabled and setFooterVisible, while pull and load-more gestures reach it through
 * handleRefreshEvent. A row tap is passed to the presenter by position. onMessageClicked, part of
 * the view contract, either lets PushUtils jump straight to a video room or fetches the full
 * message by id. The fetched struct goes through dispatchStruct into handlePushMessage, which
 * picks a destination from contentType and forum.
 */
package com.belvodex.ths.core.ui.msgcenter

import android.graphics.BitmapFactory
import android.os.Bundle
import android.text.Html
import android.text.TextUtils
import android.widget.ListAdapter

import butterknife.BindView

import com.alibaba.android.arouter.launcher.ARouter
import com.belvodex.ths.R
import com.belvodex.ths.base.BaseFragment
import com.belvodex.ths.base.bean.ItemBean
import com.belvodex.ths.base.eventbus.WebEvent
import com.belvodex.ths.base.net.work.BaseObserver
import com.belvodex.ths.base.router.Router
import com.belvodex.ths.base.utils.LogUtils
import com.belvodex.ths.commonui.pulltorefresh.PullToRefreshPage
import com.belvodex.ths.core.adapter.MessageCenterListAdapter
import com.belvodex.ths.core.bean.PushForumStruct
import com.belvodex.ths.core.bean.PushMessageStruct
import com.belvodex.ths.core.contract.MessageCenterContract
import com.belvodex.ths.core.model.MessageCenterModel
import com.belvodex.ths.core.pesenter.MessageCenterPresenter
import com.belvodex.ths.core.ui.web.WebRouter
import com.belvodex.ths.push.PushUtils
import toast.ToastUtil

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * Acts as the presenter's view and as the list adapter's click listener, so list taps and
 * presenter callbacks both land here.
 */
class MessageCenterFragment : BaseFragment<MessageCenterPresenter>(), MessageCenterContract.View2, MessageCenterListAdapter.OnItemClickListener {
    /**
     * Bound by ButterKnife from the layout, so it stays null until binding; every use goes through
     * a safe call and silently does nothing before then.
     */
    @BindView(R.id.pull_to_refresh_page)
    @JvmField
    var vPullToRefreshPage: PullToRefreshPage<PushMessageStruct>? = null

    /**
     * Only a contentType of "hl" with a non-null forum can route to a web, video or live screen;
     * every other message opens PushMessageDetailActivity with the whole struct.
     */
    private fun handlePushMessage(struct: PushMessageStruct?) {
        if (struct == null) {
            return
        }

        // A null content becomes "", so the later split, contains and substring calls always get a
        // non-null string.
        val strContent = if (struct.content != null) struct.content else ""
        val contentType = struct.contentType
        val forum = struct.forum
        val title = struct.title
        val content = struct.intro
        // The literal comes first, so a null contentType simply fails the match.
        if ("hl" == contentType) {
            val itemBean = ItemBean()
            itemBean.title = title
            itemBean.content = content
            itemBean.jumpUrl = strContent
            val bundle = Bundle()
            if (forum != null) {
                // Forums "1001" to "1003" only fill in the ItemBean and fall through to the id
                // check below; every other branch routes and returns by itself.
                when (forum) {
                    "1001" -> {
                        itemBean.setNewsType(4)
                        // articleId is "" when the URL has no articleId pair, and the check below
                        // then sends the message to the detail screen.
                        itemBean.articleId = extractQueryParam(strContent, "articleId")
                        itemBean.bmp = BitmapFactory.decodeResource(resources, R.drawable.ic_share_default_flashnews)
                    }
                    "1002" -> {
                        itemBean.setNewsType(2)
                        itemBean.articleId = extractQueryParam(strContent, "articleId")
                        itemBean.bmp = BitmapFactory.decodeResource(resources, R.mipmap.ys_ic_launcher)
                    }
                    "1003" -> {
                        itemBean.topicId = extractQueryParam(strContent, "topicId")
                        itemBean.bmp = BitmapFactory.decodeResource(resources, R.mipmap.ys_ic_launcher)
                        itemBean.setNewsType(1)
                    }
                    "1004" -> {
                        // itemBean carries only title, content and jumpUrl here; openVideoWeb
                        // shows the url_not_found toast when the content is empty.
                        openVideoWeb(strContent, bundle, itemBean)
                        return
                    }
                    STRUCT_FORUM_TYPE_LIVE -> {
                        // When the marker is missing, split gives a single piece and the
                        // url_not_found toast is shown.
                        val temps = strContent.split("roomId=")
                        if (TextUtils.isEmpty(strContent) || temps.size < 2) {
                            ToastUtil.showToast(context, resources.getString(R.string.url_not_found), 1)
                            return
                        }
                        var roomId = ""
                        // Collects the digits after "roomId=" and stops at the first non-digit
                        // character.
                        for (item in temps.last()) {
                            if (!Character.isDigit(item)) {
                                break
                            }
                            roomId += item
                        }
                        // A segment that is all digits is used as it stands; otherwise only its
                        // leading digits are kept, so "roomId=12&x=3" gives "12".
                        val rId = if (TextUtils.isDigitsOnly(temps.last())) temps.last() else roomId

                        // rId is parsed as an int here; a roomId segment that has no digits, or
                        // one too long for an int, shows the url_not_found toast.
                        val roomIdInt = rId.toIntOrNull()
                        if (roomIdInt == null) {
                            ToastUtil.showToast(context, resources.getString(R.string.url_not_found), 1)
                            return
                        }
                        // Opens the landscape video screen with the parsed room id and an empty
                        // subscribeNumStr.
                        ARouter.getInstance().build("/video/video_landscape_activity")
                                .withTransition(R.anim.activity_right_in, R.anim.anim_no)
                                .withInt("roomId", roomIdInt)
                                .withString("subscribeNumStr", "")
                                .navigation(context)
                        return
                    }
                    STRUCT_FORUM_TYPE_FANS -> {
                        if (TextUtils.isEmpty(strContent)) {
                            ToastUtil.showToast(context, resources.getString(R.string.url_not_found), 1)
                            return
                        }
                        // The whole content string is passed as the page URL, with an empty
                        // userId.
                        ARouter.getInstance().build("/web/no_share_web_activity")
                                .withString("otherUrl", strContent)
                                .withString("userId", "")
                                .withTransition(R.anim.activity_right_in, R.anim.anim_no)
                                .navigation(context)
                        return
                    }
                    else -> {
                        // Forums with no branch of their own open the generic detail screen.
                        val pushBundle = Bundle()
                        pushBundle.putSerializable("key_push_message_struct", struct)
                        Router.getInstance().open("PushMessageDetailActivity", pushBundle)
                        return
                    }
                }


                // For example, content "x?a=1&articleId=42" gives articleId "42", so the web route
                // is taken; when neither id was found, the detail screen is used instead.
                if (TextUtils.isEmpty(itemBean.topicId) && TextUtils.isEmpty(itemBean.articleId)) {
                    val pushBundle = Bundle()
                    pushBundle.putSerializable("key_push_message_struct", struct)
                    Router.getInstance().open("PushMessageDetailActivity", pushBundle)
                } else {
                    // The bundle carries the ItemBean inside a WebEvent so that the web screen
                    // gets the title, content, URL and id.
                    bundle.putSerializable("WebEvent", WebEvent(3, itemBean))
                    WebRouter.openItem(itemBean, bundle, context)
                }
                return
            }
            // Reached when an "hl" message has a null forum.
            val pushBundle = Bundle()
            pushBundle.putSerializable("key_push_message_struct", struct)
            Router.getInstance().open("PushMessageDetailActivity", pushBundle)
        } else {
            try {
                Html.fromHtml(strContent).toString()
            } catch (e: java.lang.Exception) {
                LogUtils.printStackTrace(e)
            }

            // Every message whose contentType is not "hl" ends here.
            val pushBundle = Bundle()
            pushBundle.putSerializable("key_push_message_struct", struct)
            Router.getInstance().open("PushMessageDetailActivity", pushBundle)
        }
    }

    /**
     * Starts at the first occurrence of param, splits the rest on "&" and returns the value of the
     * first piece whose name equals param exactly. For example, "a?x=1&articleId=42&y=2" with
     * "articleId" becomes "articleId=42&y=2" and returns "42". Returns "" when url is null or
     * empty, param is absent or no piece matches.
     */
    private fun extractQueryParam(url: String?, param: String): String {
        var targetUrl = ""
        if (!url.isNullOrEmpty() && url.contains(param)) {
            targetUrl = url.substring(url.indexOf(param))
            for (item in targetUrl.split("&").toTypedArray()) {
                if (item.split("=").toTypedArray().size > 1) {
                    if (TextUtils.equals(item.split("=").toTypedArray()[0], param)) {
                        val pair = item.split("=").toTypedArray()
                        if (pair.size > 1) {
                            targetUrl = pair[1]
                            return targetUrl
                        }
                    }
                }
            }
        }
        return ""
    }

    /**
     * Receives the same bundle and ItemBean that handlePushMessage created, adds isComment=false
     * and the WebEvent, and opens the video web screen with the same slide-in transition as the
     * other routes.
     */
    private fun openVideoWeb(strContent: String?, bundle: Bundle, itemBean: ItemBean) {
        if (TextUtils.isEmpty(strContent)) {
            ToastUtil.showToast(context, resources.getString(R.string.url_not_found), 1)
            return
        }
        bundle.putBoolean("isComment", false)
        bundle.putSerializable("WebEvent", WebEvent(3, itemBean))
        ARouter.getInstance().build("/web/video_web").with(bundle).withTransition(R.anim.activity_right_in, R.anim.anim_no).navigation(context)
    }

    /**
     * Does nothing when PushUtils has no token. Otherwise it fetches the detail on the IO
     * scheduler and delivers it on the main thread, so handlePushMessage can start screens and
     * show toasts.
     */
    private fun requestPushMessage(msgId: String) {
        val token = PushUtils.getToken()
        if (TextUtils.isEmpty(token)) {
            return
        }
        MessageCenterModel.getInstance()
                .getMessageDetail(token, msgId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : BaseObserver<PushMessageStruct>() {
                    override fun dealOnNext(struct: PushMessageStruct?) {
                        dispatchStruct(this@MessageCenterFragment, struct)
                    }

                })
    }

    override fun getLayoutId(): Int {
        return R.layout.pull_to_refresh_page
    }

    /**
     * When refresh is enabled the no-more footer is hidden, and when it is disabled the footer is
     * shown.
     */
    override fun setRefreshEnabled(refresh: Boolean) {
        if (refresh) {
            vPullToRefreshPage?.setMode(3)
        } else {
            vPullToRefreshPage?.setMode(1)
        }
        vPullToRefreshPage?.showNoMoreView(!refresh)
    }

    override fun initData() {
        // The presenter exists from here on: it gets this page's forum, then the first page loads.
        val struct = arguments?.getSerializable("key_push_type_struct")
        if (struct is PushForumStruct) {
            getPresenter()?.setForumStruct(struct)
        }
        getPresenter()?.refresh()
    }

    /**
     * The tapped struct is not routed directly; a detail request by msgId supplies the struct that
     * handlePushMessage routes.
     */
    override fun onMessageClicked(struct: PushMessageStruct) {
        if (struct.forum == "1007") {
            val extMap = struct.extMap
            // auth_type is formatted with no decimals, so a value of 1.0 becomes "1" and passes
            // the check.
            val authType = String.format("%.0f", extMap["auth_type"])
            if (authType != "1") {
                ToastUtil.showToast(context, "该用户未认证，无个人主页", 1)
                return
            }
            // An empty msgId can't be fetched, so the url_not_found toast is shown instead.
            if (!TextUtils.isEmpty(struct.msgId)) {
                requestPushMessage(struct.msgId)
            } else {
                ToastUtil.showToast(context, resources.getString(R.string.url_not_found), 1)
            }
        } else if (!PushUtils.jumpToVideoRoom(struct.content)) {
            if (!TextUtils.isEmpty(struct.msgId)) {
                requestPushMessage(struct.msgId)
            } else {
                ToastUtil.showToast(context, resources.getString(R.string.url_not_found), 1)
            }
        }
    }

    companion object {
        private const val STRUCT_FORUM_TYPE_LIVE = "1005"
        private const val STRUCT_FORUM_TYPE_FANS = "1007"

        /**
         * Action 1 reloads from the first page, action 2 loads the next page, and any other value
         * is ignored.
         */
        private fun handleRefreshEvent(fragment: MessageCenterFragment, action: Int) {
            when (action) {
                1 -> {
                    val presenter = fragment.getPresenter()
                    presenter?.refresh()
                }
                2 -> {
                    val presenter: MessageCenterPresenter? = fragment.getPresenter()
                    presenter?.loadMore()
                }
            }
        }

        /**
         * Static so that code outside this class, Java included, can feed a struct into the
         * private routing method.
         */
        @JvmStatic
        fun dispatchStruct(fragment: MessageCenterFragment, messageStruct: PushMessageStruct?) {
            fragment.handlePushMessage(messageStruct)
        }
    }

    override fun initView() {
        // Every refresh gesture goes through handleRefreshEvent, which reads the presenter at call
        // time.
        vPullToRefreshPage?.setOnRefreshListener { action -> handleRefreshEvent(this@MessageCenterFragment, action) }
        val currentContext = context
        // The adapter and the click listener are set only when a context is attached; otherwise
        // the list has no adapter and taps go nowhere.
        if (currentContext != null) {
            val adapter = MessageCenterListAdapter(currentContext)
            vPullToRefreshPage?.setAdapter(adapter)
            adapter.setOnItemClickListener(this)
        }
    }

    override fun initEvents() {}

    /**
     * Replaces the whole list with what the presenter supplies.
     */
    override fun showMessages(messageStructs: List<PushMessageStruct>) {
        vPullToRefreshPage?.setItems(messageStructs)
    }

    /**
     * Ends the refresh indicator once the presenter finishes loading.
     */
    override fun hideLoading() {
        vPullToRefreshPage?.onRefreshComplete()
    }

    override fun createPresenter(): MessageCenterPresenter {
        return MessageCenterPresenter()
    }

    /**
     * Only the position is passed on; the presenter looks up the message itself.
     */
    override fun onItemClicked(adapter: ListAdapter, struct: PushMessageStruct, position: Int) {
        val mPresenter = getPresenter()
        mPresenter?.openMessage(position)
    }

    /**
     * Shows or hides the page's no-more footer as the presenter asks.
     */
    override fun setFooterVisible(visible: Boolean) {
        vPullToRefreshPage?.showNoMoreView(visible)
    }
}
