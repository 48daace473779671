/*
 * Fills a social-message row for a new fan from a PushMessageStruct, reusing the adapter's
 * recycled view when one is given. All user details come from string keys in extMap rather than
 * typed fields. Name and follow label turn grey once the message is read.
 */
package com.belvodex.ths.core.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import androidx.core.content.ContextCompat
import com.belvodex.ths.R
import com.belvodex.ths.base.utils.DateUtils
import com.belvodex.ths.base.utils.UiHelper
import com.belvodex.ths.core.bean.PushMessageStruct
import com.belvodex.ths.databinding.ItemMineFansBinding
import java.util.Date

/**
 * 社交消息-我的粉丝
 */
class MineFansItemFactory(private val context: Context) : MessageCenterListAdapter.ItemViewFactory {
    
    override fun getItemView(convertView: View?, struct: PushMessageStruct): View {
        var view = convertView
        val holder: ItemMineFansBinding
        
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.item_mine_fans, null)
        }
        
        if (view != null) {
            holder = ItemMineFansBinding.bind(view)
            // Colours are reset in both branches, since a recycled row would otherwise keep the
            // previous item's read state.
            if (struct.isHasRead){
                holder.tvName.setTextColor(ContextCompat.getColor(holder.tvName.context, R.color.new_color_b2b2b2))
                holder.tvHasFocus.setTextColor(ContextCompat.getColor(holder.tvName.context, R.color.new_color_b2b2b2))
            }else{
                holder.tvName.setTextColor(ContextCompat.getColor(holder.tvName.context, R.color.color_4c4c4c))
                holder.tvHasFocus.setTextColor(ContextCompat.getColor(holder.tvName.context, R.color.color_4c4c4c))
            }

            // 头像
            UiHelper.loadCircleAvatar(context,struct.extMap["photo"].toString(),holder.imgAvatar)
            // 用户名
            UiHelper.setTextOrHide(holder.tvName, struct.extMap["user_name"].toString())
            // 公司和职位
            val rechargeInfo = "" + struct.extMap["company_name"] + struct.extMap["company_position"]
            UiHelper.setTextOrHide(holder.tvInfo,rechargeInfo.replace("null",""))
            // 时间
            UiHelper.setTextOrHide(holder.tvTime, DateUtils.formatFriendlyTime(MessageCenterListAdapter.dateFormat.format(Date(struct.createTime))))

            // auth_type is printed with no decimals before the comparison, so a parsed 0.0 gives
            // "0" and hides the badge, while 1.0 gives "1" and shows it.
            holder.imgAuthentication.visibility = if (
                String.format("%.0f",struct.extMap["auth_type"]) != "0"){
                View.VISIBLE
            }else{
                View.GONE
            }
        }
        
        return view!!
    }
}
