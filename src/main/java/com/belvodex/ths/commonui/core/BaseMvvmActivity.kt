/*
 * Gives an activity one view model, built on first access by createViewModel or else from its
 * generic ViewModel type, and kept in a private ViewModelStore that a lifecycle observer clears at
 * ON_DESTROY so the held view models get onCleared.
 */
package com.belvodex.ths.commonui.core

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.viewbinding.ViewBinding

abstract class BaseMvvmActivity<VB : ViewBinding, VM : ViewModel> : BaseVBActivity<VB>() {

    private val viewModelStoreInnerDelegate = lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        ViewModelStore()
    }
    /**
     * Open, so a subclass may supply another store; both view-model creation and the ON_DESTROY
     * clear read this property.
     */
    open val viewModelStoreInner: ViewModelStore by viewModelStoreInnerDelegate


    private val viewModelDelegate = lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        // Resolved once: a non-null createViewModel result wins, otherwise the type is found by
        // reflection.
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
        // Throws when findGenericsClassSafe finds no ViewModel type for this page.
        val aClass = findGenericsClassSafe(ViewModel::class.java) ?: run {
            throw RuntimeException("Cannot find the default ViewModel of page[${this.javaClass.simpleName}]")
        }
        //如果泛型ViewModel是AndroidViewModel的子类 则直接创建
        return if (AndroidViewModel::class.java.isAssignableFrom(aClass)) {
            val viewModel = ViewModelProvider(
                viewModelStoreInner, ViewModelProvider.AndroidViewModelFactory(
                    this
                        .applicationContext as Application
                )
            )[aClass]
            viewModel as VM
        } else {
            // NewInstanceFactory needs a public no-argument constructor; a BaseViewModel made here
            // is then given the activity and application through attach.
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
                viewModel.attach(this, this.applicationContext as Application)
            }
            viewModel as VM
        }
    }
}
