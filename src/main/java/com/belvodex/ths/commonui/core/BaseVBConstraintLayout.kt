/*
 * Binds an XML-inflated ConstraintLayout subclass to its ViewBinding type: after the children are
 * inflated, it finds the ViewBinding type argument by walking the generic superclass chain. It
 * then calls that class's static bind(View) with this layout as the root.
 */
package com.belvodex.ths.commonui.core

import android.content.Context
import android.util.AttributeSet
import androidx.viewbinding.ViewBinding
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type

/**
 *  ConstraintLayout非fragment容器的基类，使用ViewBinding，
 *  因为只需要使用V,所以不需要传入泛型VM
 */
abstract class BaseVBConstraintLayout<VB : ViewBinding> : CommonConstraintLayout {

    /**
     * Read only after onFinishInflate; an earlier read throws
     * UninitializedPropertyAccessException.
     */
    lateinit var viewBinding: VB

    /** 构造函数 */
    constructor(context: Context, attributeSet: AttributeSet?) : super(context, attributeSet)

    /**
     * onFinishInflate runs after the XML children are added, so bind can look up views by id.
     */
    override fun onFinishInflate() {
        super.onFinishInflate()
        // If bindViewBinding returns null, the !! throws a NullPointerException during inflation.
        viewBinding = bindViewBinding()!!
    }

    /** 初始化ViewBinding */
    private fun bindViewBinding(): VB? {
        try {
            val cls = findTargetClass(ViewBinding::class.java)
            if (cls != null) {
                // Generated binding classes expose a static bind(View), so invoke gets a null
                // receiver.
                val method = cls.getMethod(
                    "bind",
                    android.view.View::class.java
                )
                return method.invoke(null, this) as VB
            }
        } catch (e: Exception) {
            // Any reflection failure, such as a missing method or a view id bind cannot find, is
            // printed, and null is returned.
            e.printStackTrace()
        }
        return null
    }

    /**
     * 定位泛型
     */
    private fun searchTypeHierarchy(targetClass: Class<*>, type: Type?): Class<*>? {
        var currentType = type
        // Each parameterized supertype has its arguments checked first, then the search moves to
        // its raw class's generic superclass; the loop stops when genericSuperclass yields null.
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

    /**
     * 根据type的deepType范围获取简单的Class对象信息,不支持嵌套过多的格式
     */
    private fun findAssignableTypeArgument(
        targetClass: Class<*>,
        parameterizedType: ParameterizedType
    ): Class<*>? {
        val typeArguments = parameterizedType.actualTypeArguments
        for (typeArgument in typeArguments) {
            // Only plain Class arguments count; type variables, wildcards and nested parameterized
            // arguments are skipped.
            if (typeArgument is Class<*>) {
                val toClass = typeArgument
                // Arguments are tested in declaration order, and the first assignable one is
                // returned.
                if (targetClass.isAssignableFrom(toClass)) {
                    return toClass
                }
            }
        }
        return null
    }

    /**
     * 递归解析泛型的真实type
     */
    protected fun findTargetClass(targetClass: Class<*>): Class<*>? {
        return try {
            // The search starts from the concrete runtime class, e.g. Foo :
            // BaseVBConstraintLayout<FooBinding> yields FooBinding on the first step.
            searchTypeHierarchy(targetClass, javaClass.genericSuperclass)
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }
}
