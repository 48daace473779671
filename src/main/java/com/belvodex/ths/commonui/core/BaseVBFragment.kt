/*
 * Inflates a fragment's view from its ViewBinding type argument: the type is found by reflection
 * over the generic superclass chain, and its static inflate(LayoutInflater) is invoked in
 * onCreateView, followed by initViews. It also turns onResume and setUserVisibleHint into
 * onUserVisible and onUserInvisible callbacks, using two flags that onDestroyView resets.
 */
package com.belvodex.ths.commonui.core

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type

abstract class BaseVBFragment<VB : ViewBinding> : CommonFragment() {
    /**
     * Set once onUserVisible has fired for the current view, so that onUserInvisible only follows
     * a prior visible callback.
     */
    var isLoad = false
    /**
     * Set when the view is created, so visibility callbacks never run before viewBinding exists.
     */
    var isInit = false

    /** VB 在onCreateView里面进行绑定 */
    public lateinit var viewBinding: VB

    /** 反射方式创建ViewBinding对象 */
    private fun inflateViewBinding(viewLayoutInflater: LayoutInflater): VB? {
        try {
            val cls = findTargetClass(ViewBinding::class.java)
            if (cls != null) {
                val method = cls.getMethod(
                    "inflate",
                    LayoutInflater::class.java
                )
                // This single-argument inflate overload is static on generated bindings, so invoke
                // gets a null receiver.
                return method.invoke(null, viewLayoutInflater) as VB
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return null
    }

    /** 自定义Fragment加载页面的实现 */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The fragment's own layoutInflater property is passed rather than the inflater parameter;
        // a failed reflective lookup makes view creation throw.
        viewBinding = inflateViewBinding(layoutInflater)
            ?: throw RuntimeException("Can not create viewBinding")
        // isInit is set before initViews, so a visibility update triggered inside initViews
        // already passes the guard.
        isInit = true
        initViews()
        return viewBinding.root
    }

    /** 定位泛型 */
    private fun searchTypeHierarchy(targetClass: Class<*>, type: Type?): Class<*>? {
        var currentType = type
        while (currentType != null) {
            if (currentType is ParameterizedType) {
                val result = findAssignableTypeArgument(targetClass, currentType)
                if (result != null) return result
                val rawType = currentType.rawType
                currentType = if (rawType is Class<*>) {
                    rawType.genericSuperclass
                } else {
                    currentType
                }
            } else if (currentType is Class<*>) {
                currentType = currentType.genericSuperclass
            }
        }
        return null
    }

    /** 根据type的deepType范围获取简单的Class对象信息,不支持嵌套过多的格式 */
    private fun findAssignableTypeArgument(
        targetClass: Class<*>,
        parameterizedType: ParameterizedType
    ): Class<*>? {
        val typeArguments = parameterizedType.actualTypeArguments
        for (typeArgument in typeArguments) {
            if (typeArgument is Class<*>) {
                val toClass =typeArgument
                if (targetClass.isAssignableFrom(toClass)) {
                    return toClass
                }
            }
        }
        return null
    }

    /** 用户回调 */
    private fun updateUserVisibility() {
        // A hint set before onCreateView is ignored here; the next onResume evaluates it again.
        if (!isInit) {
            return
        }
        // While the hint stays true, every onResume calls onUserVisible again.
        if (userVisibleHint) {
            onUserVisible()
            isLoad = true
        } else if (isLoad) {
            onUserInvisible()
        }
    }

    /** 递归解析泛型的真实type */
    protected fun findTargetClass(targetClass: Class<*>): Class<*>? {
        return try {
            // Example: Foo : BaseMvvmFragment<FooBinding, FooViewModel> makes FooBinding the first
            // argument assignable to ViewBinding.
            searchTypeHierarchy(targetClass, javaClass.genericSuperclass)
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Resetting both flags means a recreated view starts with no pending visible state.
        isInit = false
        isLoad = false
    }

    /** 用户执行显示逻辑 */
    open fun onUserVisible() {

    }

    /** 用户执行不显示逻辑 */
    open fun onUserInvisible() {

    }

    override fun onResume() {
        super.onResume()
        // The hint defaults to true, so a fragment with no hint changes gets onUserVisible on each
        // resume.
        updateUserVisibility()
    }

    /** 针对用户是否可见性变化之后的反应事件 */
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        updateUserVisibility()
    }

    /** 子类实现，在这里设置界面数据，在onCreateView中绑定ViewBinding之后调用 */
    protected abstract fun initViews()
}
