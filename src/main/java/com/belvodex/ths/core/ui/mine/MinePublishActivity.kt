/*
 * Shows the user's own posts in a pull-to-refresh list, each with a popup offering edit or delete.
 * initList builds the adapter and turns refresh gestures into view model calls, and
 * observeViewModel feeds list data and completion signals back into the pull page. Edit opens the
 * "/social/remarks" route for a result, which onActivityResult hands to the view model. Delete
 * asks for confirmation, calls the view model, and removes the row locally through a callback.
 * initList must run before observeViewModel, because the observers use the adapter that initList
 * creates.
 */
package com.belvodex.ths.core.ui.mine

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.widget.PopupWindow
import androidx.core.content.res.ResourcesCompat
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.belvodex.ths.R
import com.belvodex.ths.base.utils.CommonUtils
import com.belvodex.ths.base.utils.UiHelper
import com.belvodex.ths.base.utils.extensions.setOnClickListenerWithTrigger
import com.belvodex.ths.commonui.core.BaseMvvmActivity
import com.belvodex.ths.commonui.dialog.NormalDialog
import com.belvodex.ths.commonui.dialog.base.BaseDialog
import com.belvodex.ths.commonui.titlebar.TitleBarStruct
import com.belvodex.ths.core.adapter.MinePublishAdapter
import com.belvodex.ths.core.bean.UserPostBean
import com.belvodex.ths.core.viewmodel.MinePublishViewModel
import com.belvodex.ths.databinding.ActivityMinePublishBinding
import com.belvodex.ths.databinding.DialogPublishActionBinding

@Route(path = "/mine/publish")
class MinePublishActivity
    : BaseMvvmActivity<ActivityMinePublishBinding, MinePublishViewModel>() {
    companion object {
        private const val TYPE_CIRCLE_LONG = 1
        private const val TYPE_CIRCLE_SHORT = 2

        /**
         * Request code passed to navigation() for edits and matched again in onActivityResult.
         */
        private const val RESULT_CODE_EDIT = 102
    }

    // Assigned in initList; touching it earlier throws because it is lateinit.
    private lateinit var minePublishAdapter: MinePublishAdapter

    private fun initList() {
        val pullPage = viewBinding.pullRefreshIndexPage

        minePublishAdapter = MinePublishAdapter(this)
        minePublishAdapter.setOnMoreClickListener(object : MinePublishAdapter.OnMoreClickListener {
            override fun onMoreClick(list: MutableList<UserPostBean>, i: Int, view: View) {
                val bean = list[i]
                showPopAction(bean, view, this@MinePublishActivity) { delete ->
                    if (delete) {
                        // Replaces the adapter contents with a copy of the list minus position i,
                        // so deleting index 2 from five posts leaves four.
                        minePublishAdapter.replaceAll(list.toMutableList().apply {
                            removeAt(i)
                        })
                    }
                }
            }
        })

        pullPage.setAdapter(minePublishAdapter)

        // 1: pull-down refresh, 2: load the next page
        pullPage.setOnRefreshListener { action ->
            when (action) {
                1 -> {
                    // Stores the request time and switches the pull page to mode 3 before asking
                    // the view model for fresh data.
                    pullPage.setRequestTimeBefore(System.currentTimeMillis())
                    pullPage.setMode(3)
                    viewModel.refresh()
                }
                2 -> {
                    viewModel.loadNextPage()
                }
            }
        }
    }

    private fun observeViewModel() {
        // Null or empty data shows the no-data view, and the adapter is still given the data and
        // redrawn.
        viewModel.postList.observe(this, { data ->
            viewBinding.pullRefreshIndexPage.showNoDataView(data.isNullOrEmpty())
            minePublishAdapter.replaceAll(data)
            minePublishAdapter.notifyDataSetChanged()
        })
        viewModel.refreshTimeComplete.observe(this, {
            viewBinding.pullRefreshIndexPage.onRefreshComplete()
        })
        viewModel.pullDownComplete.observe(this, { complete ->
            with(viewBinding) {
                // When paging is complete, the refresh is closed, mode 1 is restored and
                // pull-to-refresh is re-enabled. Otherwise pull-to-refresh is turned off.
                if (complete) {
                    pullRefreshIndexPage.onRefreshComplete()
                    pullRefreshIndexPage.setMode(1)
                    pullRefreshIndexPage.setPullToRefreshEnabled(true)
                } else {
                    pullRefreshIndexPage.setPullToRefreshEnabled(complete)
                    pullRefreshIndexPage.onRefreshComplete()
                }
            }
        })
    }

    private fun showPopAction(
        bean: UserPostBean, view: View, context: Context,
        delCallback: (delete: Boolean) -> Unit
    ) {
        // Inflated without a parent, so the popup's size must be set explicitly below.
        val popView = LayoutInflater.from(context).inflate(R.layout.dialog_publish_action, null)
        val popBinding = DialogPublishActionBinding.bind(popView)

        val popWindow = PopupWindow(popView)
        popWindow.width = CommonUtils.dpToPx(context, 100f)
        popWindow.height = CommonUtils.dpToPx(context, 98f)
        // Focusable and outside-touchable together let a tap outside the popup dismiss it.
        popWindow.isFocusable = true
        popWindow.isOutsideTouchable = true
        popWindow.isTouchable = true

        popBinding.tvPostEdit.setOnClickListenerWithTrigger {
            // circleId falls back to 0 when the post has no circleInfo.
            ARouter.getInstance().build("/social/remarks")
                .withString("id", bean.id.toString())
                .withInt("type", bean.type)
                .withInt("circleId", bean.circleInfo?.circleId ?: 0)
                .withBoolean("useNewRequest", true)
                .withTransition(R.anim.activity_right_in, R.anim.anim_no)
                .navigation(context as Activity, RESULT_CODE_EDIT)
            popWindow.dismiss()
        }

        popBinding.tvPostDelete.setOnClickListenerWithTrigger {
            popWindow.dismiss()

            // When this check returns true, the delete dialog is not shown.
            if (UiHelper.checkLoginOrRedirect()) return@setOnClickListenerWithTrigger

            NormalDialog(context)
                .setContentText("动态内容删除后不可见")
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
                        // delCallback is the initList lambda, so the row is removed only when the
                        // view model reports true.
                        viewModel.deleteDynamic(bean.id, context, delCallback)
                    }

                })
                .setTitleText("删除该动态")
                .show()
        }

        // The x offset right-aligns the popup with the anchor. For example, a 40px anchor and a
        // 300px popup give an offset of -260px.
        popWindow.showAsDropDown(view, view.width - popWindow.width, 0)
        // Read after showing, because only then is it known whether the popup was placed above the
        // anchor. That placement picks the down-arrow background.
        if (popWindow.isAboveAnchor) {
            popView.background =
                ResourcesCompat.getDrawable(
                    context.resources,
                    R.drawable.dialog_bg_arrow_down,
                    null
                )
        } else {
            popView.background =
                ResourcesCompat.getDrawable(context.resources, R.drawable.dialog_bg_arrow_up, null)
        }
    }

    override fun getTitleBarStruct(): TitleBarStruct {
        return TitleBarStruct().apply {
            setRightVisible(true)
            title = resources.getString(R.string.user_publish)
        }
    }

    override fun initView() {
        initList()
        observeViewModel()

    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Forwards data for edit requests whatever the resultCode, so data may be null.
        if (requestCode == RESULT_CODE_EDIT) {
            viewModel.onResultReceived(data)
        }
    }


}
