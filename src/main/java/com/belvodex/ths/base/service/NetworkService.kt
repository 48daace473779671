/*
 * Keeps the three server base addresses in shared preferences, under the keys base_ip, base_ip_new
 * and base_ip_push, with string-resource defaults, and flips them between two fixed sets.
 * isProduction tells which set is active by looking for "testadmin" in the stored base_ip_new, and
 * switchEnvironment relies on it to pick the other set. Switching first clears the user data and
 * push state, then writes the new addresses, then starts the app's launch activity with
 * FLAG_ACTIVITY_CLEAR_TOP.
 */
package com.belvodex.ths.base.service

import android.app.Application
import android.content.Context
import android.content.Intent
import android.text.TextUtils
import com.alibaba.android.arouter.facade.annotation.Route
import com.belvodex.ths.R
import com.belvodex.ths.YSApplication
import com.belvodex.ths.base.eventbus.BaseEvent
import com.belvodex.ths.base.utils.SharedPrefsUtils
import com.belvodex.ths.base.utils.UserAccountUtils
import com.belvodex.ths.push.PushUtils
import org.greenrobot.eventbus.EventBus

@Route(path = "/network/network_service")
class NetworkService : INetworkService {

    override fun init(context: Context?) {
    }

    /**
     * Any header other than the three known keys yields an empty string, never null.
     */
    override fun getBaseUrl(header: String): String? {
        return if (TextUtils.equals("base_ip", header)) {
            SharedPrefsUtils.getString("base_ip", YSApplication.getApplication().getString(R.string.base_ip))
        } else if (TextUtils.equals("base_ip_new", header)) {
            SharedPrefsUtils.getString("base_ip_new", YSApplication.getApplication().getString(R.string.base_ip_new))
        } else if (TextUtils.equals("base_ip_push", header)) {
            SharedPrefsUtils.getString("base_ip_push", YSApplication.getApplication().getString(R.string.base_ip_push))
        } else {
            ""
        }
    }

    override fun switchEnvironment() {
        UserAccountUtils.clearUserData()
        EventBus.getDefault().post(BaseEvent(2, ""))
        PushUtils.clearToken()
        PushUtils.stopPush()
        // The test set's base_ip_new contains "testadmin", so after one switch isProduction
        // returns false, and the next switch writes the production set back.
        if (isProduction()) {
            //如若是正式服，则切换到测试服地址
            SharedPrefsUtils.putString("base_ip", "https://app-server.example:5880")
            SharedPrefsUtils.putString("base_ip_new", "https://testadmin.admin-server.example:5880")
            SharedPrefsUtils.putString("base_ip_push", "http://203.0.113.21:8066")
        } else {
            //如若是测试服，则切换到正式服地址
            SharedPrefsUtils.putString("base_ip", "https://app-server.example")
            SharedPrefsUtils.putString("base_ip_new", "https://app.app-server.example")
            SharedPrefsUtils.putString("base_ip_push", "http://203.0.113.14:8066")
        }
        val app: Application = YSApplication.getApplication()
        val intent: Intent? = app.packageManager.getLaunchIntentForPackage(app.packageName)
        // If the package has no launch intent, the addresses are still changed but no activity is
        // started.
        if (intent != null) {
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            app.startActivity(intent)
        }
    }

    override fun isProduction(): Boolean {
        return !SharedPrefsUtils.getString("base_ip_new", YSApplication.getApplication().getString(R.string.base_ip_new)).contains("testadmin")
    }
}
