/*
 * Edits the user name. The screen opens with the current name and the cursor at its end, and shows
 * the real name only when one was passed. Saving trims the input, checks it with isValidName, then
 * sends it for audit on an IO thread. The screen finishes only when the server reports success; a
 * failure, a null body or an exception leaves it open with a toast.
 */
package com.belvodex.ths.core.ui.mine

import android.os.Bundle
import android.widget.EditText
import android.widget.TextView
import android.widget.Toast
import androidx.lifecycle.lifecycleScope
import com.alibaba.android.arouter.facade.annotation.Route
import com.belvodex.ths.R
import com.belvodex.ths.base.net.RetrofitClient
import com.belvodex.ths.base.utils.LogUtils
import com.belvodex.ths.commonui.core.CommonActivity
import com.belvodex.ths.commonui.titlebar.TitleBarStruct
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import toast.ToastUtil

/**
 * 修改用户名：extras "userName"（当前用户名）与 "realName"（已认证用户的真实姓名，否则为空）。
 * 新用户名提交审核，成功后返回资料设置页。
 */
@Route(path = "/user/modify_user_name")
class ModifyUserNameActivity : CommonActivity() {

    private lateinit var nameEdit: EditText

    override fun getTitleBarStruct(): TitleBarStruct {
        return TitleBarStruct().apply {
            title = resources.getString(R.string.modify_user_name)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_modify_user_name)
        nameEdit = findViewById<EditText>(R.id.et_user_name)!!
        nameEdit.setText(intent.getStringExtra("userName"))
        nameEdit.setSelection(nameEdit.text.length)
        val realName = intent.getStringExtra("realName")
        findViewById<TextView>(R.id.tv_real_name)!!.apply {
            text = if (realName.isNullOrEmpty()) "" else resources.getString(R.string.user_real_name_label, realName)
        }
        findViewById<TextView>(R.id.tv_save)!!.setOnClickListener { save() }
    }

    private fun save() {
        val name = nameEdit.text.toString().trim()
        // Checked before any request, so empty or over-long names never reach the server.
        if (!isValidName(name)) {
            ToastUtil.showToast(this, resources.getString(R.string.user_name_length_tip, MAX_NAME_LENGTH), Toast.LENGTH_SHORT)
            return
        }
        // lifecycleScope ties this to the activity, so the toasts and finish are skipped once the
        // activity is destroyed.
        lifecycleScope.launch {
            if (requestUpdate(name)) {
                ToastUtil.showToast(this@ModifyUserNameActivity, resources.getString(R.string.user_data_edit_request_succeed), Toast.LENGTH_SHORT)
                finish()
            } else {
                ToastUtil.showToast(this@ModifyUserNameActivity, resources.getString(R.string.user_data_edit_request_fail), Toast.LENGTH_SHORT)
            }
        }
    }

    private suspend fun requestUpdate(name: String): Boolean = withContext(Dispatchers.IO) {
        try {
            // execute blocks, which is why this runs on Dispatchers.IO; a missing body counts as
            // failure.
            RetrofitClient.getBaseApi().updateUserNameAudit(name).execute().body()?.success() ?: false
        } catch (e: Exception) {
            LogUtils.printStackTrace(e)
            false
        }
    }

    companion object {
        /**
         * Also fills the tip shown for a rejected name. Length counts UTF-16 units after trimming,
         * so 16 letters pass and 17 fail.
         */
        const val MAX_NAME_LENGTH = 16

        /** A user name is 1 to [MAX_NAME_LENGTH] characters after trimming. */
        @JvmStatic
        fun isValidName(name: String): Boolean = name.isNotEmpty() && name.length <= MAX_NAME_LENGTH
    }
}
