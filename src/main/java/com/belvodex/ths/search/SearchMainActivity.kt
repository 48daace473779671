/*
 * Shows a layout whose jump button opens the route "/search/search_activity" through ARouter. It
 * passes a fixed keyword and entry type as extras and uses a right-in transition.
 */
package com.belvodex.ths.search

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.alibaba.android.arouter.launcher.ARouter

class SearchMainActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.search_activity_main)
        findViewById<View>(R.id.btnJump)!!.setOnClickListener {
            val keyWord = "keyword"
            val enterType = 1
            // The extra keys must match the ones the target route reads. Passing this activity to
            // navigation gives ARouter an Activity to apply the transition animations to.
            ARouter.getInstance()
                .build("/search/search_activity")
                .withTransition(
                    R.anim.activity_right_in,
                    R.anim.anim_no
                )
                .withString("key_search_key_word", keyWord) // keyword
                .withInt(
                    "key_search_enter_type",
                    enterType
                ) // 搜索框入口类型
                .navigation(this)
        }
    }
}
