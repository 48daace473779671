/*
 * A bottom sheet with a search box, a cancel button, a clear button and a stock list. The caller
 * owns the contents: it fills stockList, watches the box through the TextWatcher it supplies, and
 * calls refresh after each change. The dialog itself only draws the list and reports a tapped
 * stock or a clear request to its listeners. The TextWatcher must be set before the dialog is
 * first created, while the listeners are read only when a tap happens.
 */
package com.belvodex.ths.view.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.text.TextWatcher
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.belvodex.ths.commonui.adapter.BaseRecycleViewAdapter
import com.belvodex.ths.commonui.adapter.ItemBinder
import com.belvodex.ths.core.bean.SocialStockBean
import com.belvodex.ths.databinding.DialogSearchStockBinding
import com.belvodex.ths.databinding.LayoutStockListItemBinding

/**
 * 股票选择对话框：输入框搜索股票，列表为空输入时显示最近选择的股票，点击一项即选中
 */
class StockPickerDialog(context: Context) : Dialog(context) {

    /**
     * 请求删除全部最近选择
     */
    interface OnDeleteRequestListener {
        fun onDeleteRequested()
    }

    fun interface OnStockSelectedListener {
        fun onStockSelected(bean: SocialStockBean)
    }

    /**
     * Filled by the caller. onCreate hands this list to the adapter, and refresh redraws from it.
     */
    val stockList = mutableListOf<SocialStockBean>()

    private val binding = DialogSearchStockBinding.inflate(layoutInflater)
    private val adapter = StockAdapter()
    private var textWatcher: TextWatcher? = null
    private var deleteRequestListener: OnDeleteRequestListener? = null
    private var stockSelectedListener: OnStockSelectedListener? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        // Sets the window to full width and content height; the next line pins it to the bottom of
        // the screen.
        window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        window?.setGravity(Gravity.BOTTOM)
        adapter.dataList = stockList
        // The stock is reported before dismiss, so the listener runs while the dialog is still
        // showing.
        adapter.onBaseItemClickListener = ItemBinder { _, data, _ ->
            stockSelectedListener?.onStockSelected(data)
            dismiss()
        }
        binding.recyclerStock.layoutManager = LinearLayoutManager(context)
        binding.recyclerStock.adapter = adapter
        // The watcher is attached only here. A watcher set after onCreate is never attached.
        textWatcher?.let { binding.tvInput.addTextChangedListener(it) }
        binding.tvCancel.setOnClickListener { dismiss() }
        // The clear button empties nothing itself. The list changes only when the caller changes
        // stockList and calls refresh.
        binding.tvClear.setOnClickListener { deleteRequestListener?.onDeleteRequested() }
        refresh()
    }

    fun setTextWatcher(watcher: TextWatcher): StockPickerDialog {
        textWatcher = watcher
        return this
    }

    fun setOnDeleteRequestListener(listener: OnDeleteRequestListener): StockPickerDialog {
        deleteRequestListener = listener
        return this
    }

    fun setOnStockSelectedListener(listener: OnStockSelectedListener): StockPickerDialog {
        stockSelectedListener = listener
        return this
    }

    /**
     * Returns the same list object as stockList, so the result is never null despite its nullable
     * type.
     */
    fun getItems(): MutableList<SocialStockBean>? = stockList

    /**
     * 列表内容变化后刷新；没有股票时显示空视图，输入为空时才可清除最近选择
     */
    fun refresh() {
        adapter.notifyDataSetChanged()
        binding.llNoData.visibility = if (stockList.isEmpty()) View.VISIBLE else View.GONE
        // Example: with two stocks and an empty box, the clear button shows. Typing one letter
        // hides it at the next refresh. An empty list shows the no-data view and hides the clear
        // button.
        binding.tvClear.visibility = if (binding.tvInput.text.isNullOrEmpty() && stockList.isNotEmpty()) View.VISIBLE else View.GONE
    }

    private class StockAdapter : BaseRecycleViewAdapter<SocialStockBean, LayoutStockListItemBinding>() {
        override fun bindItem(viewBinding: LayoutStockListItemBinding, data: SocialStockBean, index: Int) {
            viewBinding.tvCode.text = data.stockCode
            viewBinding.tvName.text = data.stockName
        }
    }
}
