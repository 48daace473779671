/*
 * Same view-model wiring as the activity base, for a ConstraintLayout-derived view: the view model
 * comes from createViewModel or, failing that, from the class findTargetClass returns, lives in a
 * private ViewModelStore, and the store is cleared when the lifecycle exposed by the superclass
 * reports ON_DESTROY. The application is taken from the view's context.
 */
package com.belvodex.ths.commonui.core

import android.app.Application
import android.content.Context
import android.util.AttributeSet
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.viewbinding.ViewBinding

abstract class BaseMvvmConstraintLayout<VB : ViewBinding, VM : ViewModel> : BaseVBConstraintLayout<VB> {

    /**
     * The two-argument constructor is the one used when the view is inflated from layout XML; it
     * is the only one declared.
     */
    constructor(context: Context, attributeSet: AttributeSet?) : super(
        context,
        attributeSet
    )

    /**
     * Declared above the init block, so this delegate exists before the observer can read
     * viewModelStoreInner.
     */
    private val viewModelStoreInnerDelegate = lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        ViewModelStore()
    }
    open val viewModelStoreInner: ViewModelStore by viewModelStoreInnerDelegate


    private val viewModelDelegate = lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        createViewModel() ?: initDefaultViewModel()
    }
    val viewModel: VM by viewModelDelegate

    init {
        //注入 可被代理的ViewModelStore 管理自动解除绑定和销毁的操作
        this.lifecycle.addObserver(LifecycleEventObserver { source, event ->
            if (event == Lifecycle.Event.ON_DESTROY) {
                viewModelStoreInner.clear()
            }
        })
    }

    open fun createViewModel(): VM? = null

    private fun initDefaultViewModel(): VM {
        // The found class is cast unchecked; a null result goes on to the RuntimeException below.
        @Suppress("UNCHECKED_CAST")
        val aClass = findTargetClass(ViewModel::class.java) as Class<ViewModel>? ?: run {
            throw RuntimeException("Cannot find the default ViewModel of page[${this.javaClass.simpleName}]")
        }
        //如果泛型ViewModel是AndroidViewModel的子类 则直接创建
        return if (AndroidViewModel::class.java.isAssignableFrom(aClass)) {
            // AndroidViewModelFactory needs an Application, so the context's application context
            // is cast to one.
            val viewModel = ViewModelProvider(
                viewModelStoreInner, ViewModelProvider.AndroidViewModelFactory(
                    this
                        .context.applicationContext as Application
                )
            )[aClass]
            viewModel as VM
        } else {
            val viewModel =
                ViewModelProvider(
                    viewModelStoreInner,
                    ViewModelProvider.NewInstanceFactory()
                )[aClass]
            /**
             * [BaseViewModel]的子类
             */
            if (viewModel is BaseViewModel) {
                /**
                 * 提供所有信息或功能
                 */
                viewModel.attach(this, this.context.applicationContext as Application)
            }
            viewModel as VM
        }
    }
}
