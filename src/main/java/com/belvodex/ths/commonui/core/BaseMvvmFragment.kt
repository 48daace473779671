/*
 * Supplies a fragment's ViewModel on first access to viewModel: a subclass override of
 * customViewModel wins, otherwise the ViewModel type argument is found by reflection through
 * findTargetClass and created in a store owned by this fragment. A lifecycle observer registered
 * at construction clears that store on ON_DESTROY.
 */
package com.belvodex.ths.commonui.core

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.viewbinding.ViewBinding
import com.belvodex.ths.commonui.CommonuiApplication

abstract class BaseMvvmFragment<VB : ViewBinding, VM : ViewModel> : BaseVBFragment<VB>() {
    /** 返回内置的ViewModelStore */
    open val viewModelStoreInner: ViewModelStore by lazy { ViewModelStore() }

    /** 获取ViewModel对象 */
    val viewModel: VM by lazy {
        // When customViewModel returns non-null, reflection is skipped and viewModelStoreInner
        // never holds that instance.
        val viewModel = customViewModel
        viewModel ?: createViewModel()
    }

    /** 创建ViewModel对象 */
    private fun createViewModel(): VM {
        // For Foo : BaseMvvmFragment<FooBinding, FooViewModel>, FooBinding is not a ViewModel but
        // FooViewModel is, so FooViewModel is returned.
        var modelClass = findTargetClass(ViewModel::class.java)
        val application = CommonuiApplication.application
        if (modelClass == null) {
            throw RuntimeException("Cannot find the default ViewModel of page[${javaClass.simpleName}]")
        }
        // AndroidViewModel subclasses take an Application constructor argument, so they need
        // AndroidViewModelFactory; other types use the no-argument NewInstanceFactory.
        return if (AndroidViewModel::class.java.isAssignableFrom(modelClass)) {
            ViewModelProvider(
                viewModelStoreInner,
                ViewModelProvider.AndroidViewModelFactory(application)
            )[modelClass as Class<VM>]
        } else {
            val newViewModel = ViewModelProvider(
                viewModelStoreInner,
                ViewModelProvider.NewInstanceFactory()
            )[modelClass as Class<VM>]
            // attach runs only on this branch, so a BaseViewModel that is also an AndroidViewModel
            // is not attached here.
            if (newViewModel is BaseViewModel) {
                newViewModel.attach(this, application)
            }
            newViewModel
        }
    }

    /**
     * 返回自定义的viewModel
     *
     * 用于自定义viewModel的时候，默认返回null
     */
    open val customViewModel: VM?
        get() = null

    /** MVVM的生命周期管理 */
    private fun handleLifecycleEvent(source: LifecycleOwner, event: Lifecycle.Event) {
        when (event) {
            // Clearing calls onCleared on every stored ViewModel; the lazy viewModel property
            // keeps its reference afterwards.
            Lifecycle.Event.ON_DESTROY -> {
                // Fragment被销毁,ViewModel也要被回收
                viewModelStoreInner.clear()
            }
            else -> {}
        }
    }

    /**
     * Registering in init puts the observer in place before any lifecycle event is dispatched.
     */
    init {
        lifecycle.addObserver(LifecycleEventObserver { source, event -> handleLifecycleEvent(source, event) })
    }
}
