/*
 * Configure-then-show bottom list picker. The setters only store values, and show reads them into
 * a freshly inflated layout and a new Dialog. The inner adapter reads items and onSelect from the
 * outer instance as it binds rows. dismiss closes the most recently shown Dialog.
 */
package com.belvodex.ths.commonui.dialog

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.belvodex.ths.commonui.R
import com.belvodex.ths.commonui.databinding.CommonuiBottomnSelectDialogBinding
import com.belvodex.ths.commonui.databinding.CommonuiBottomnSelectItemBinding

/**
 * A list of choices sliding up from the bottom with a title; picking one calls the select
 * listener with its text and position, and close or cancel dismisses it. A height, when set,
 * limits the dialog's height.
 */
class BottomSelectDialog {
    private var title: String? = null
    private var items: List<String?> = emptyList()
    /**
     * Window height in pixels, or a layout constant; it is applied after show.
     */
    private var height = ViewGroup.LayoutParams.WRAP_CONTENT
    private var onSelect: ((String, Int) -> Unit)? = null
    private var dialog: Dialog? = null

    fun setTitle(title: String?) {
        this.title = title
    }

    fun setItems(items: List<String?>) {
        this.items = items
    }

    fun setHeight(height: Int) {
        this.height = height
    }

    fun setOnSelectListener(listener: (String, Int) -> Unit) {
        onSelect = listener
    }

    fun show(context: Context) {
        val binding = CommonuiBottomnSelectDialogBinding.inflate(LayoutInflater.from(context))
        val d = Dialog(context, R.style.commonui_dialog)
        // Each show builds a new Dialog, and only the latest is kept for dismiss.
        dialog = d
        binding.tvTitle.text = title
        // The confirm button stays hidden because picking a row is the choice. Picking does not
        // close the dialog, so the listener must call dismiss if it should close.
        binding.tvConfirm.visibility = View.GONE
        binding.ivClose.setOnClickListener { dismiss() }
        binding.tvCancel.setOnClickListener { dismiss() }
        binding.recyclerView.layoutManager = LinearLayoutManager(context)
        binding.recyclerView.adapter = ItemAdapter()
        d.setContentView(binding.root)
        d.show()
        // Window background, gravity and size are set after show, over the theme's values.
        d.window?.apply {
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            setGravity(Gravity.BOTTOM)
            setLayout(ViewGroup.LayoutParams.MATCH_PARENT, height)
        }
    }

    fun dismiss() {
        dialog?.takeIf { it.isShowing }?.dismiss()
    }

    private inner class ItemAdapter : RecyclerView.Adapter<ItemAdapter.Holder>() {
        inner class Holder(val binding: CommonuiBottomnSelectItemBinding) : RecyclerView.ViewHolder(binding.root)

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder =
            Holder(CommonuiBottomnSelectItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))

        override fun getItemCount(): Int = items.size

        override fun onBindViewHolder(holder: Holder, position: Int) {
            // A null item is shown as an empty string and passed to the listener as one.
            val text = items[position] ?: ""
            holder.binding.tvContent.text = text
            // The position is read at click time through bindingAdapterPosition rather than
            // captured at bind.
            holder.binding.root.setOnClickListener { onSelect?.invoke(text, holder.bindingAdapterPosition) }
        }
    }
}
