/*
 * Abstract MVP activity base: onCreate sets the subclass layout, binds views with ButterKnife,
 * creates and attaches the presenter, then calls initView, so views and mPresenter are ready
 * there. onDestroy releases the binding, dismisses the loading dialog and removes the activity
 * from the stack manager.
 */
package com.belvodex.ths.base

import android.os.Bundle
import butterknife.ButterKnife
import butterknife.Unbinder
import com.belvodex.ths.base.R
import com.belvodex.ths.base.utils.manager.ActivityStackManager
import com.belvodex.ths.base.view.LoadingDialogManager
import com.belvodex.ths.commonui.core.CommonActivity
import org.greenrobot.eventbus.EventBus

/**
 * name: BaseActivity
 * desc: 建议使用BaseMvvmActivity
 */
@Deprecated(message = "建议使用BaseMvvmActivity")
abstract class BaseActivity<P : ViewAttacher> : CommonActivity(), BaseView {

    protected val TAG = "BaseActivity"

    protected var mPresenter: P? = null

    private var unbinder: Unbinder? = null

    protected abstract fun getLayoutId(): Int

    protected abstract fun createPresenter(): P?

    protected abstract fun initView()

    override fun onBackPressed() {
        super.onBackPressed()
        // Runs after super handles the back press, so the slide-right animation replaces the
        // default transition.
        overridePendingTransition(R.anim.slide_right_in, R.anim.slide_right_out)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(getLayoutId())
        unbinder = ButterKnife.bind(this)
        // createPresenter may return null; the safe call below then skips attach and mPresenter
        // stays null.
        mPresenter = createPresenter()
        mPresenter?.attach(this)
        initView()
    }

    override fun onDestroy() {
        super.onDestroy()
        unbinder?.unbind()
        LoadingDialogManager.getInstance().postDismiss()
        // Unregistered from EventBus during teardown, after the views are unbound.
        EventBus.getDefault().unregister(this)
        ActivityStackManager.getInstance().finishActivity(this)
    }
}
