/*
 * Builds or recycles one message-center list row for a PushMessageStruct, as the item factory
 * MessageCenterListAdapter calls. An existing convertView is rebound rather than re-inflated.
 * Title, source, formatted time and a corner-rounded thumbnail are then filled in, and the title
 * colour reflects the read state.
 */
package com.belvodex.ths.core.adapter

import android.content.Context
import android.view.View
import com.belvodex.ths.R
import com.belvodex.ths.base.utils.UiHelper
import com.belvodex.ths.core.bean.PushMessageStruct
import com.belvodex.ths.databinding.ViewMessageCenterListItemBinding
import java.util.Date

class MessageCenterItemFactory(private val context: Context) : MessageCenterListAdapter.ItemViewFactory {
    
    override fun getItemView(convertView: View?, struct: PushMessageStruct): View {
        var view = convertView
        val holder: ViewMessageCenterListItemBinding
        
        // Inflation happens only when the adapter has no recycled row to hand over; a non-null
        // convertView is reused as is.
        if (view == null) {
            view = View.inflate(context, R.layout.view_message_center_list_item, null)
        }
        
        if (view != null) {
            holder = ViewMessageCenterListItemBinding.bind(view)

            UiHelper.setTextOrHide(holder.titleText, struct.title)
            // Both branches set a colour because a recycled row keeps the previous message's
            // colour: read titles turn grey, unread ones black.
            if (struct.isHasRead){
                holder.titleText.setTextColor(holder.timeText.context.resources.getColor(R.color.new_color_b2b2b2))
            }else{
                holder.titleText.setTextColor(holder.timeText.context.resources.getColor(R.color.color_000000))
            }

            UiHelper.setTextOrHide(holder.sourceText, struct.source)
            UiHelper.setTextOrHide(holder.timeText, MessageCenterListAdapter.dateFormat.format(Date(struct.createTime)))

            // 没有图片地址时取扩展信息里的 cutimg
            val imgUrl = if (struct.imgUrl.isNullOrBlank() && struct.extMap?.isNotEmpty() == true){
                struct.extMap?.get("cutimg")?.toString()
            }else{
                struct.imgUrl
            }
            UiHelper.loadCornerImage(imgUrl, holder.icon)

        }
        
        return view!!
    }
}
