/*
 * Loads and saves the user's recommendation preference. onInit starts a fetch, and its Boolean
 * result goes into model.needRecommend. setRecommend reads that LiveData and sends 1 or 0. Both
 * calls run synchronous Retrofit execute() requests on Dispatchers.IO, launched in viewModelScope.
 */
package com.belvodex.ths.core.ui.mine

import androidx.lifecycle.viewModelScope
import com.belvodex.ths.base.bean.UserRecommendBean
import com.belvodex.ths.base.net.RetrofitClient
import com.belvodex.ths.commonui.core.BaseViewModel
import com.belvodex.ths.core.model.UserRecommendModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.io.IOException

class PrivacySettingViewModel : BaseViewModel() {

    var model: UserRecommendModel = UserRecommendModel()

    override fun onInit() {
        this.viewModelScope.launch {
            // withContext returns to viewModelScope's main dispatcher, so the LiveData value is
            // assigned on the main thread.
            model.needRecommend.value = requestUserRecommend()
        }
    }

    // Defaults to true unless the server explicitly reports a value other than 1
    private suspend fun requestUserRecommend(): Boolean {
        return withContext(Dispatchers.IO) {
            val response = try {
                RetrofitClient.getBaseApi().getUserRecommend().execute()
            } catch (e: IOException) {
                null
            }
            var recommend = true
            if (response != null) {
                val body = response.body()
                // A non-success response has a null body, so it also keeps true.
                if (body != null && (body.data as UserRecommendBean).isRecommend() != 1) {
                    recommend = false
                }
            }
            return@withContext recommend
        }
    }

    private suspend fun setUserRecommend(recommendType: Int): Int {
        return withContext(Dispatchers.IO) {
            try {
                RetrofitClient.getBaseApi().setUserRecommend(recommendType.toString()).execute()
            } catch (e: IOException) {
            }
            // The request type is returned whether the call succeeded or failed.
            return@withContext recommendType
        }
    }

    fun setRecommend() {
        this.viewModelScope.launch {
            setUserRecommend(
                if (model.needRecommend.value == true) 1 else 0
            )
        }
    }

}
