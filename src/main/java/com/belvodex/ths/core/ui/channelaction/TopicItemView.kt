/*
 * Builds the topic row of a channel list. getItemView inflates or reuses the row layout and
 * rebinds it. It then wires the "more" link to log an event and open TopicActivity with the module
 * id, passes the stored channel info to the topic area, and starts an asynchronous topic fetch for
 * that module whose list is pushed into the same topic area. setChannelInfo has to run before
 * getItemView; otherwise the event name and the topic area get null channel data.
 */
package com.belvodex.ths.core.ui.channelaction

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.lifecycle.MutableLiveData
import com.belvodex.ths.R
import com.belvodex.ths.base.bean.ItemBean
import com.belvodex.ths.base.manager.ProviderLookup
import com.belvodex.ths.base.net.work.BaseObserver
import com.belvodex.ths.base.router.Router
import com.belvodex.ths.base.service.IUmsService
import com.belvodex.ths.core.bean.ChannelInfo
import com.belvodex.ths.core.bean.TopicResponse
import com.belvodex.ths.core.contract.ChannelActionContract
import com.belvodex.ths.core.model.ContentRepository
import com.belvodex.ths.databinding.ViewIndexTopicBinding

class TopicItemView(mContext: Context, override var change: MutableLiveData<Boolean>) : ChannelActionContract {
    /**
     * The binding of the row bound last.
     */
    private lateinit var binding: ViewIndexTopicBinding
    private val context: Context = mContext
    private var channelInfo: ChannelInfo? = null


    /**
     * The request runs asynchronously, and only dealOnNext is overridden; a null response hands a
     * null list to setTopicData.
     */
    private fun loadTopics(moduleId: Int) {
        ContentRepository.getInstance().getTopicsByModule(moduleId).subscribe(object : BaseObserver<TopicResponse>() {
            override fun dealOnNext(model: TopicResponse?) {
                binding.topicBackground.setTopicData(model?.list)
            }

        })

    }

    override fun setChannelInfo(channelInfo: ChannelInfo) {
        this.channelInfo = channelInfo
    }

    override fun onModelIdChanged(modelId: Int) {

    }

    override fun getItemView(convertView: View?, itemModel: ItemBean): View {
        var convertView = convertView
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.view_index_topic, null)
        }
        // Binding runs on every call, so a recycled row gets its click listener and channel info
        // replaced, not stacked.
        binding = ViewIndexTopicBinding.bind(convertView!!)
        val bundle = Bundle()
        // The bundle is built once per bind and captured by the click listener, so the navigation
        // carries the module id of the item this row was last bound to.
        bundle.putInt("moduleId", itemModel.moduleId)
        binding.moreText.setOnClickListener { v: View? ->
            val iUmsService = ProviderLookup.getProviderByPath<IUmsService>("/service/ums")
            // With channelInfo still null, Kotlin string concatenation gives the event name
            // "shouye_null".
            iUmsService?.onEvent("shouye_" + channelInfo?.channelId, "全部专题", "专题位")
            Router.getInstance().navigate("TopicActivity", bundle)
        }
        binding.topicBackground.setChannelInfo(channelInfo)
        // A fresh fetch starts on every bind, including when an existing row is reused.
        loadTopics(itemModel.moduleId)
        return convertView!!
    }
}
