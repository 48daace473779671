/*
 * Shows the radar main screen, where two separate views both open the radar home page route with a
 * right-in slide transition.
 */
package com.belvodex.ths.radar

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.alibaba.android.arouter.launcher.ARouter

class RadarMainActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.radar_main_activity)

        // The !! fails fast if the layout lacks this id; passing the activity lets ARouter apply
        // the transition.
        findViewById<View>(R.id.tv_home)!!.setOnClickListener {
            ARouter.getInstance().build("/radar/home_page")
                .withTransition(R.anim.activity_right_in, R.anim.activity_right_out)
                .navigation(this@RadarMainActivity)
        }

        // Same route and transition as the tap handler above.
        findViewById<View>(R.id.btn)!!.setOnClickListener {
            ARouter.getInstance().build("/radar/home_page")
                .withTransition(R.anim.activity_right_in, R.anim.activity_right_out)
                .navigation(this@RadarMainActivity)
        }
    }
}
