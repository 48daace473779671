/*
 * Lists profile settings in a vertical RecyclerView, and the activity only renders them. A row
 * click passes the activity, the row's data and its index to viewModel.onItemClick. Each
 * settingList emission replaces the adapter's whole list and redraws every row.
 */
package com.belvodex.ths.core.ui.mine

import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.belvodex.ths.R
import com.belvodex.ths.commonui.adapter.ItemBinder
import com.belvodex.ths.commonui.core.BaseMvvmActivity
import com.belvodex.ths.commonui.titlebar.TitleBarStruct
import com.belvodex.ths.core.bean.UserDataSettingItemBean
import com.belvodex.ths.core.pesenter.UserDataSettingViewModel
import com.belvodex.ths.databinding.ActivityUserDataSettingBinding
import com.belvodex.ths.databinding.ViewUserDataSettingItemBinding

/**
 * 资料设置：头像、用户名、性别、身份认证、手机号、微信、实名显示，每行的点击交给视图模型。
 */
@Route(path = "/user/data_setting")
class UserDataSettingActivity : BaseMvvmActivity<ActivityUserDataSettingBinding, UserDataSettingViewModel>() {

    private val adapter = UserDataSettingAdapter()

    override fun getTitleBarStruct(): TitleBarStruct {
        return TitleBarStruct().apply {
            title = resources.getString(R.string.user_data_setting)
        }
    }

    override fun initView() {
        viewBinding.recyclerView.layoutManager = LinearLayoutManager(this)
        // The first argument, the bound row view, is unused; the index lets the view model tell
        // rows apart.
        adapter.onBaseItemClickListener = ItemBinder<UserDataSettingItemBean, ViewUserDataSettingItemBinding> { _, data, index ->
            viewModel.onItemClick(this, data, index)
        }
        viewBinding.recyclerView.adapter = adapter
        viewModel.settingList.observe(this) {
            adapter.dataList = it
            adapter.notifyDataSetChanged()
        }
    }
}
