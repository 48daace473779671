/*
 * Base activity that creates its view binding by reflection. onCreate finds the binding class
 * among the type arguments of the class hierarchy, calls its static inflate(LayoutInflater), sets
 * the root as content and then calls initView. A subclass must name a concrete binding class as a
 * type argument somewhere up the chain, or onCreate throws.
 */
package com.belvodex.ths.commonui.core

import android.os.Bundle
import android.view.LayoutInflater
import androidx.viewbinding.ViewBinding
import java.lang.reflect.ParameterizedType

/**
 * Activity whose content is the ViewBinding named by its type argument, inflated in onCreate;
 * initView runs once it is set.
 */
abstract class BaseVBActivity<VB : ViewBinding> : CommonActivity() {

    lateinit var viewBinding: VB

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // When no concrete binding class is found, for example when the type argument is still a
        // type variable, the activity stops with a RuntimeException.
        val cls = findGenericsClassSafe(ViewBinding::class.java)
            ?: throw RuntimeException("Can not create viewBinding of ${javaClass.simpleName}")
        @Suppress("UNCHECKED_CAST")
        viewBinding = cls.getMethod("inflate", LayoutInflater::class.java).invoke(null, layoutInflater) as VB
        setContentView(viewBinding.root)
        initView()
    }

    protected abstract fun initView()

    /** The first type argument up the class hierarchy that is a subtype of targetClass. */
    @Suppress("UNCHECKED_CAST")
    protected fun <T> findGenericsClassSafe(targetClass: Class<T>): Class<T>? {
        // Walks up from the runtime class. class Home : BaseVBActivity<HomeBinding>() is found in
        // one step; class Sub : Home() first meets the plain class Home, then its parameterized
        // superclass. Type variables are not Class objects and are skipped, and reaching Object
        // ends the walk with null.
        var type = javaClass.genericSuperclass
        while (type != null) {
            val raw = if (type is ParameterizedType) {
                type.actualTypeArguments.firstOrNull { it is Class<*> && targetClass.isAssignableFrom(it) }
                    ?.let { return it as Class<T> }
                type.rawType as Class<*>
            } else {
                type as? Class<*> ?: return null
            }
            type = raw.genericSuperclass
        }
        return null
    }
}
