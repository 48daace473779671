/*
 * Binds a list of items to rows whose views come from a ViewBinding class. onCreateViewHolder
 * finds that binding class among the subclass's type arguments and calls its static inflate method
 * by reflection. onBindViewHolder passes each item to the holder, which stores it, sets click
 * handling and calls the subclass's bindItem. dataList and onBaseItemClickListener are read at
 * bind time.
 */
package com.belvodex.ths.commonui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type

@Suppress("UNCHECKED_CAST")
abstract class BaseRecycleViewAdapter<T, V: ViewBinding>: RecyclerView.Adapter<BaseRecycleViewAdapter<T,V>.BaseViewHolder>() {
    var dataList: List<T>? = null
    var onBaseItemClickListener: ItemBinder<T,V>?  = null

    // Inflates the ViewBinding subclass given as a type argument by calling its static inflate method
    private fun createBinding(inflater: LayoutInflater, parent: ViewGroup): V?{
        try {
            val vbClass = findTypeArgument(ViewBinding::class.java)
            if (vbClass != null) {
                // Boolean::class.java is the primitive boolean class, matching the generated
                // inflate signature. The receiver is null because the method is static, and false
                // leaves attaching the row to RecyclerView.
                return vbClass.getMethod("inflate", LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.java).invoke(null, inflater, parent, false) as V
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // Null here makes onCreateViewHolder throw through its !! check.
        return null
    }

    // Walks up the superclass chain and returns the first type argument assignable to targetClass
    private fun findTypeArgument(targetClass: Class<*>): Class<*>? {
        return try {
            var currentType: Type? = javaClass.genericSuperclass
            while (currentType != null) {
                if (currentType is ParameterizedType) {
                    for (type in currentType.actualTypeArguments) {
                        // Only concrete classes match, so a type variable standing for the binding
                        // is skipped.
                        if (type is Class<*> && targetClass.isAssignableFrom(type)) {
                            return type
                        }
                    }
                    val rawType = currentType.rawType
                    if (rawType is Class<*>) {
                        currentType = rawType.genericSuperclass
                        continue
                    }
                }
                if (currentType is Class<*>) currentType = currentType.genericSuperclass
            }
            null
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    abstract fun bindItem(viewBinding: V,data: T, index: Int)

    override fun getItemCount(): Int {
        // A null list counts as zero rows.
        return if (dataList != null) dataList!!.size else 0
    }

    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        // An out-of-range position leaves the holder showing whatever it bound before.
        if (dataList != null && position >= 0 && position <= dataList!!.size - 1) {
            holder.bind(dataList!![position], position)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        val viewBinding = createBinding(LayoutInflater.from(parent.context), parent)
        return BaseViewHolder(viewBinding!!)
    }

    open inner class BaseViewHolder(val mBinding: V) : RecyclerView.ViewHolder(mBinding.root), View.OnClickListener {
        var index = -1
        var data: T? = null

        open fun bind(data: T, position: Int) {
            index = position
            this.data = data
            if (onBaseItemClickListener != null) {
                // The listener is checked on each bind, so rows bound before it was set have no
                // click handler until they are bound again.
                itemView.setOnClickListener(this)
            }else {
                itemView.setOnClickListener(null)
            }
            bindItem(mBinding, data,position)
        }

        override fun onClick(v: View?) {
            // The click reports the item and position stored at the last bind.
            if(data != null) onBaseItemClickListener?.bindItem(mBinding, data!!, index)
        }
    }

}
