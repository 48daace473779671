/*
 * Dialog that lists the labels of configMap in a RecyclerView and closes from its tvClose view.
 * Each label maps to a SearchChecker class. The item binder looks up the label, creates a fresh
 * instance through reflection and calls check with the dialog's context. Adding an entry to
 * configMap is enough to list a new checker.
 */
package com.belvodex.ths.search.check

import android.content.Context
import android.os.Bundle
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.belvodex.ths.commonui.adapter.BaseRecycleViewAdapter
import com.belvodex.ths.commonui.adapter.ItemBinder
import com.belvodex.ths.commonui.dialog.base.BaseDialog
import com.belvodex.ths.search.R
import com.belvodex.ths.search.databinding.SearchViewConfigCheckItemBinding

/**
 * Description: 检测页
 */
internal class ConfigCheckDialog(context: Context) : BaseDialog<ConfigCheckDialog>(context) {

    init {
        setLayoutResource(R.layout.search_dialog_config_check)
        setCanceledOnTouchOutside(true)
        windowStyle = WINDOW_STYLE_DEFAULT
    }

    override fun onViewCreated(savedInstanceState: Bundle?) {
        super.onViewCreated(savedInstanceState)
        val adapter = ConfigCheckAdapter()
        // mapOf keeps insertion order, so rows appear in the order the entries are declared in
        // configMap.
        adapter.dataList = ArrayList(configMap.keys)
        adapter.itemBinder = object : ItemBinder<String, SearchViewConfigCheckItemBinding>() {
            override fun bindItem(
                viewBinding: SearchViewConfigCheckItemBinding,
                data: String,
                i: Int
            ) {
                val checkerClazz = configMap[data]
                // Reflection needs a no-argument constructor. A label with no entry in configMap
                // yields null, and then nothing runs.
                val checker = checkerClazz?.newInstance()
                checker?.let {
                    it.check(context)
                }
            }
        }
        rootView.isFocusable = true
        rootView.isFocusableInTouchMode = true
        rootView.requestFocus()
        val rvList = rootView.findViewById<RecyclerView>(R.id.vList)
        rvList.layoutManager = LinearLayoutManager(rvList.context)
        rvList.setHasFixedSize(true)
        rvList.adapter = adapter
        rootView.findViewById<TextView>(R.id.tvClose).setOnClickListener {
            dismiss()
        }
    }

    inner class ConfigCheckAdapter : BaseRecycleViewAdapter<String, SearchViewConfigCheckItemBinding>() {
        override fun bindItem(
            viewBinding: SearchViewConfigCheckItemBinding,
            data: String,
            i: Int
        ) {
            // Only the label text is bound here. Running the checker is left to itemBinder.
            viewBinding.content.text = data
        }
    }

    companion object {
        private val configMap = mapOf(
            "查看应用信息" to AppInfoItem::class.java,
            "切换测试/生产" to SwitchEnvironmentItem::class.java
        )
    }
}
