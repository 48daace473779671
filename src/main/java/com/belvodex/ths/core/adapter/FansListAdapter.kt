/*
 * Binds one user row layout (name, company info, avatar, verification badge, follow button) for
 * both a pull-to-refresh list adapter and a RecyclerView adapter, which both hand the work to the
 * shared bindItem extension. bindItem draws the follow button through showFollowState and wires
 * the clicks: the button calls onFollowClick, and the row calls openUserPage. onFollowClick sends
 * a follow or unfollow request and, on success, writes the server's followType back into the bean
 * before redrawing the button. That bean field is the state shared between rendering and the
 * request, so a later rebind of the same row shows the updated state.
 */
package com.belvodex.ths.core.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.alibaba.android.arouter.launcher.ARouter
import com.belvodex.ths.R
import com.belvodex.ths.YSApplication
import com.belvodex.ths.base.net.RetrofitClient
import com.belvodex.ths.base.net.work.BaseModel
import com.belvodex.ths.base.net.work.BaseObserver
import com.belvodex.ths.base.utils.UiHelper
import com.belvodex.ths.base.utils.extensions.setOnClickListenerWithTrigger
import com.belvodex.ths.commonui.adapter.BaseRecycleViewAdapter
import com.belvodex.ths.commonui.pulltorefresh.PullToRefreshAdapter
import com.belvodex.ths.core.bean.FansBean
import com.belvodex.ths.core.bean.FocusStateBean
import com.belvodex.ths.databinding.ViewFansListItemBinding
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import toast.ToastUtil

/**
 * 用户列表（关注、粉丝、广场），每行可关注/取消关注，点击进入用户主页
 */
class FansListAdapter(context: Context) : PullToRefreshAdapter<FansBean>(context) {

    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
        // Reuses the binding kept in the view's tag when convertView came from this adapter.
        // Otherwise it inflates a new binding and stores it in the root's tag so the next reuse
        // finds it.
        val binding = if (convertView?.tag is ViewFansListItemBinding) {
            convertView.tag as ViewFansListItemBinding
        } else {
            ViewFansListItemBinding.inflate(LayoutInflater.from(mContext), parent, false).also { it.root.tag = it }
        }
        // An out-of-range position returns the view without binding it, so the row keeps whatever
        // it showed before.
        if (position >= 0 && position < dataList.size) {
            binding.bindItem(dataList[position], mContext)
        }
        return binding.root
    }
}

/**
 * 与 FansListAdapter 同样的行，用在 RecyclerView 中（广场搜索结果）
 */
class FansRecycleAdapter : BaseRecycleViewAdapter<FansBean, ViewFansListItemBinding>() {
    override fun bindItem(viewBinding: ViewFansListItemBinding, data: FansBean, index: Int) {
        viewBinding.bindItem(data, viewBinding.root.context)
    }
}

private fun onFollowClick(bean: FansBean, view: TextView, context: Context) {
    val map = linkedMapOf<String, String>()
    // A followType of "0" or "3" sends type "1". Any other value, including null, sends "-1". For
    // example, a bean with followType "2" sends "-1".
    map["type"] = if (bean.followType == "0" || bean.followType == "3") "1" else "-1"
    map["user_id"] = bean.userId.toString()
    RetrofitClient.getBaseApi()
        .getFollowState(map)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(object : BaseObserver<BaseModel<FocusStateBean>>() {
            override fun dealOnNext(model: BaseModel<FocusStateBean>?) {
                // Only a successful response changes the bean or the button. A failure shows the
                // server message and leaves both unchanged.
                if (model?.success() == true) {
                    var tips: String = ""
                    var alpha: Float = 1f
                    var text: String = ""
                    // Uses the same text and alpha mapping as showFollowState and adds a toast. An
                    // unknown followType keeps tips empty, so no toast appears, and it passes
                    // empty text to setTextOrHide.
                    when (model.data.followType) {
                        "0" -> {
                            tips = "取消关注"
                            alpha = 1f
                            text = context.resources.getString(R.string.social_focus_title)
                        }
                        "1" -> {
                            tips = "关注成功"
                            alpha = 0.3f
                            text = context.resources.getString(R.string.social_already_focus)
                        }
                        "2" -> {
                            tips = "关注成功"
                            alpha = 0.3f
                            text = context.resources.getString(R.string.social_has_focus)
                        }
                        "3" -> {
                            tips = "取消关注"
                            alpha = 1f
                            text = context.resources.getString(R.string.social_focus)
                        }
                        else -> {
                            alpha = 1f
                        }
                    }
                    if (tips.isNotEmpty()) {
                        ToastUtil.showToast(context, tips, 1)
                    }
                    // Storing the returned type in the bean makes later rebinds of this row match
                    // what the button now shows.
                    bean.followType = model.data.followType
                    UiHelper.setTextOrHide(view, text)
                    view.alpha = alpha
                } else {
                    ToastUtil.showToast(context, model?.msg, 1)
                }
            }
        })
}

/**
 * Formats the user_home_page_url string resource with userId and navigates with a right-slide-in
 * transition. A null userId is formatted as "null".
 */
fun openUserPage(context: Context, userId: String?) {
    ARouter.getInstance().build("/web/no_share_web_activity")
        .withString("otherUrl", String.format(context.resources.getString(R.string.user_home_page_url), userId))
        .withString("userId", userId)
        .withTransition(R.anim.activity_right_in, R.anim.anim_no)
        .navigation(context)
}

private fun ViewFansListItemBinding.bindItem(bean: FansBean, context: Context) {
    // 如果有身份，将身份显示出来
    UiHelper.setTextOrHide(tvFansName, bean.userName)
    UiHelper.setTextOrHide(tvFansNameWithoutIdentify, bean.userName)
    var info: String = ""
    // Company name and position are joined with no separator, so "Sales" and "Manager" give
    // "SalesManager".
    if (!bean.companyName.isNullOrEmpty()) {
        info += bean.companyName
    }
    if (!bean.companyPosition.isNullOrEmpty()) {
        info += bean.companyPosition
    }
    UiHelper.setTextOrHide(tvFansInfo, info)

    // Which of the two name views appears depends on the visibility that setTextOrHide left on
    // tvFansInfo, so this check must run after that call.
    if (tvFansInfo.visibility == View.VISIBLE) {
        tvFansName.visibility = View.VISIBLE
        tvFansNameWithoutIdentify.visibility = View.GONE
    } else {
        tvFansName.visibility = View.GONE
        tvFansNameWithoutIdentify.visibility = View.VISIBLE
    }
    UiHelper.loadCircleAvatar(context, bean.photo, imgAvatar)
    imgAuthentication.visibility = if (bean.authType == "1") View.VISIBLE else View.GONE
    showFollowState(bean, tvFansFocus, context)
    val sessionManager = YSApplication.getmSessionManager()
    // The button is hidden for users whose authType is not "1" and for the signed-in user's own
    // row. This runs after showFollowState, so it overrides any visibility that call set.
    tvFansFocus.visibility = if ((bean.authType != "1") || (bean.userId == sessionManager
            .getUserAuthInfo().userData?.userId)
    ) View.GONE else View.VISIBLE
    tvFansFocus.setOnClickListenerWithTrigger {
        // When checkLoginOrRedirect returns true, the click ends without sending a request.
        if (UiHelper.checkLoginOrRedirect()) return@setOnClickListenerWithTrigger
        // 关注
        onFollowClick(bean, tvFansFocus, context)
    }
    constraintFans.setOnClickListenerWithTrigger {
        openUserPage(context, bean.userId)
    }
    // tvContent is hidden on every bind.
    tvContent.setVisibility(View.GONE)

}

// Sets the follow button's text and alpha from the current follow type
private fun showFollowState(bean: FansBean, view: TextView, context: Context) {
    // Any followType other than "0" to "3" leaves empty text and alpha 1.
    var text: String = ""
    var alpha: Float = 1f
    when (bean.followType) {
        "0" -> {
            alpha = 1f
            text = context.resources.getString(R.string.social_focus_title)
        }
        "1" -> {
            alpha = 0.3f
            text = context.resources.getString(R.string.social_already_focus)
        }
        "2" -> {
            alpha = 0.3f
            text = context.resources.getString(R.string.social_has_focus)
        }
        "3" -> {
            alpha = 1f
            text = context.resources.getString(R.string.social_focus)
        }
    }
    UiHelper.setTextOrHide(view, text)
    view.alpha = alpha
}
