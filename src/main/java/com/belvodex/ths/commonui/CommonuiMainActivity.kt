/*
 * A demo launcher activity, reachable through ARouter by its route path, shows a Compose list that
 * pairs each label with a DemoAction class.
 */
package com.belvodex.ths.commonui

import android.os.Bundle
import androidx.activity.compose.setContent
import com.alibaba.android.arouter.facade.annotation.Route
import com.belvodex.ths.commonui.core.CommonActivity
import com.belvodex.ths.commonui.demo.CommentDialogDemo
import com.belvodex.ths.commonui.demo.FlowLayoutDemo
import com.belvodex.ths.commonui.demo.LoadingDialogDemo
import com.belvodex.ths.commonui.demo.ShadowDialogDemo
import com.belvodex.ths.commonui.demo.TitleDialogDemo
import com.belvodex.ths.commonui.demo.ToastDemo
import ui.listener.DemoAction

/**
 * Callers that navigate here must use this exact path string.
 */
@Route(path = "/commonui/main_activity")
internal class CommonuiMainActivity : CommonActivity() {

    companion object {
        /**
         * Keys are display labels and values are classes, not instances. mapOf keeps insertion
         * order, so iteration follows the order declared here.
         */
        private val itemMap: Map<String, Class<out DemoAction>> = mapOf(
            "对话框" to TitleDialogDemo::class.java,
            "加载框" to LoadingDialogDemo::class.java,
            "通用toast" to ToastDemo::class.java,
            "阴影效果" to ShadowDialogDemo::class.java,
            "流式布局带更多" to FlowLayoutDemo::class.java,
            "评论对话框" to CommentDialogDemo::class.java
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
            ItemList(this, itemMap)
        }
    }
}
