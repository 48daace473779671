/*
 * Turns the user's profile details into setting rows for the screen, and pairs each row with a
 * handler that runs when the row is clicked. Placeholder rows are published at init. Every resume
 * fetches the details on the IO dispatcher and rebuilds the rows and the row-to-handler map.
 * Clicks pass the last loaded response to the matching handler, and a handler reporting true
 * starts another fetch.
 */
package com.belvodex.ths.core.pesenter

import android.content.Context
import android.content.res.Resources
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.belvodex.ths.R
import com.belvodex.ths.YSApplication
import com.belvodex.ths.base.net.RetrofitClient
import com.belvodex.ths.commonui.core.BaseViewModel
import com.belvodex.ths.core.bean.UserDataSettingItemBean
import com.belvodex.ths.core.bean.UserDataSettingResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class UserDataSettingViewModel(): BaseViewModel() {

    /**
     * Holds the last fetch result. It is null before the first fetch returns, and a failed fetch
     * resets it to null, which disables clicks.
     */
    private var userDataSettingResponse: UserDataSettingResponse? = null

    var settingList: LiveData<List<UserDataSettingItemBean>>
    /**
     * Row beans serve as both list items and lookup keys, so onItemClick only finds a handler when
     * the clicked bean equals a key from the current build.
     */
    private var settingMap = mapOf<UserDataSettingItemBean, BaseUserDataHandler>()
    private val mutableSettingList = MutableLiveData<List<UserDataSettingItemBean>>()

    /**
     * This block must stay below the mutableSettingList declaration, because Kotlin runs
     * initializers in source order.
     */
    init {
        settingList = mutableSettingList
    }

    /**
     * Rows keep insertion order because mutableMapOf keeps it and keys.toList() reads it back.
     * With a null response, the values fall back to null or an empty string, and the real-name row
     * is left out.
     */
    private fun buildSettingMap(response: UserDataSettingResponse?): Map<UserDataSettingItemBean, BaseUserDataHandler> {
        val map = mutableMapOf<UserDataSettingItemBean, BaseUserDataHandler>()
        val context = YSApplication.getApplication()
        val res = context.resources

        val userIconMap =
            UserDataSettingItemBean(
                res.getString(R.string.user_data_label_icon),
                headUrl = response?.photoUrl,
                needJumpEdit = true,
                itemStatusIcon =
                if (response?.photoAuditStatus == "0") res.getString(R.string.audit_status_wait) else null
            )
        map[userIconMap] = UserHeadIconHandler(this)

        val userNameMap =
            UserDataSettingItemBean(
                res.getString(R.string.user_data_label_user_name),
                value = response?.userName,
                needJumpEdit = true,
                itemStatusIcon =
                if (response?.userNameAuditStatus == "0") res.getString(R.string.audit_status_wait) else null
            )
        map[userNameMap] = UserNameEditHandler(this)

        val sexMap =
            UserDataSettingItemBean(
                res.getString(R.string.user_data_label_sex), value =
                when (response?.sex) {
                    "0" -> res.getString(R.string.sex_encrypt)
                    "1" -> res.getString(R.string.sex_male)
                    "2" -> res.getString(R.string.sex_female)
                    else -> ""
                },
                needJumpEdit = true
            )
        map[sexMap] = UserSexHandler(this)

        val authMap =
            UserDataSettingItemBean(
                res.getString(R.string.user_data_label_identify),
                value =
                when {
                    // The null check smart-casts response, so the next branch needs no safe call.
                    // Any authType other than "1" counts as not identified.
                    response?.authType == null -> ""
                    response.authType == "1" -> res.getString(R.string.user_has_identify)
                    else -> res.getString(R.string.user_not_identify)
                },
                needJumpEdit = true
            )
        map[authMap] = UserAuthHandler(this)

        val phoneMap =
            UserDataSettingItemBean(
                res.getString(R.string.user_data_label_phone),
                value = response?.encryptPhoneNumber,
                needJumpEdit = true
            )
        map[phoneMap] = UserPhoneHandler(this)

        val wxMap =
            UserDataSettingItemBean(
                res.getString(R.string.user_data_label_wx),
                value =
                when (response?.wxBindType) {
                    "0" -> res.getString(R.string.not_bind)
                    "1" -> "(${response.wxName})${res.getString(R.string.has_bind)}"
                    else -> ""
                },
                needJumpEdit = true
            )
        map[wxMap] = UserWxNumberHandler(this)

        // The real-name switch is only offered to authenticated users
        if (response?.authType == "1"){
            val showRealNameMap =
                UserDataSettingItemBean(
                    res.getString(R.string.user_data_label_show_real_name),
                    switchOpen =
                    when((response.showRealNameStr)){
                        "0" -> false
                        "1" -> true
                        else -> null
                    }
                )
            map[showRealNameMap] = UserRealNameHandler(this)
        }

        return map
    }


    /**
     * Rows are published synchronously so the list has content before any request ends. Clicks are
     * ignored until a response loads.
     */
    override fun onInit() {
        settingMap = buildSettingMap(null)
        mutableSettingList.value = settingMap.keys.toList()
    }


    /**
     * Details are fetched again each time the screen resumes, so changes made elsewhere show up
     * here.
     */
    override fun onResume() {
        super.onResume()
        refreshView()
    }


    fun onItemClick(context: Context, data: UserDataSettingItemBean, position:Int) {
        userDataSettingResponse?.let {
            // The handler gets a callback, and passing true fetches the details again. Nothing
            // happens if the bean has no handler.
            settingMap[data]?.invoke(context, it){ refresh ->
                if (refresh) refreshView()
            }
        }
    }

    private fun refreshView(){
        // viewModelScope resumes on the main thread, so setting LiveData.value directly is
        // allowed. On a null result, the old rows stay but clicks stop working.
        viewModelScope.launch{
            userDataSettingResponse = requestData()
            userDataSettingResponse?.let { _  ->
                settingMap = buildSettingMap(userDataSettingResponse)
                mutableSettingList.value = settingMap.keys.toList()
            }
        }

    }

    private suspend fun requestData(): UserDataSettingResponse? {
        // The blocking execute() runs on the IO dispatcher. Any exception, or a missing body or
        // data, yields null.
        var settingResponse: UserDataSettingResponse? = withContext(Dispatchers.IO) {
            var responseData: UserDataSettingResponse? = null
            try {
                val response: UserDataSettingResponse? =
                    RetrofitClient.getBaseApi().getUserDetail().execute().body()?.data
                responseData = response
            } catch (e: Exception) {
                e.printStackTrace()
            }
            return@withContext responseData
        }
        return settingResponse
    }
}
