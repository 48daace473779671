/*
 * Holds the state behind a user search screen: search history, keyword suggestions and user
 * results, all published through LiveData. search records each new keyword and type pair in an
 * in-memory history of at most ten entries, writes that history as JSON to the app cache
 * directory, then requests matching users off the main thread. setHistory loads the saved history
 * into associationList, so saved history and server suggestions share one LiveData. After the
 * first resume, each onResume repeats the last search.
 */
package com.belvodex.ths.core.ui.social.square.viewModel

import android.app.Activity
import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.google.gson.reflect.TypeToken
import com.belvodex.ths.base.net.RetrofitClient
import com.belvodex.ths.base.net.work.BaseModel
import com.belvodex.ths.base.utils.GsonUtils
import com.belvodex.ths.base.utils.LogUtils
import com.belvodex.ths.commonui.core.BaseViewModel
import com.belvodex.ths.core.bean.FansBean
import com.belvodex.ths.core.bean.KeywordBean
import com.belvodex.ths.core.bean.SearchAssociationBean
import com.belvodex.ths.core.bean.UserListBean
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import toast.ToastUtil

class SquareSearchViewModel : BaseViewModel() {

    companion object {
        const val FILE_NAME = "square_search_history.dat"
    }
    private var mKeyword: String? = null
    //-1：默认
    private var mType = -1
    /**
     * Stays false until the first onResume, so the resume that follows creation does not repeat a
     * search.
     */
    private var isInit = false
    private val _searchList = MutableLiveData<List<FansBean>?>()
    val searchList: LiveData<List<FansBean>?>
        get() = _searchList
    private val _associationList = MutableLiveData<List<KeywordBean>?>()
    val associationList: LiveData<List<KeywordBean>?>
        get() = _associationList
    /**
     * Ordered oldest first, so removing index 0 drops the oldest entry.
     */
    private val historyList = mutableListOf<KeywordBean>()

    private fun buildCachePath(): String {
        return getContext().cacheDir.path + File.separator + FILE_NAME
    }

    /**
     * Yields an empty list when the file is missing or cannot be parsed, because the exception is
     * caught and the initial empty list is returned.
     */
    private suspend fun readCache(): List<KeywordBean> {
        return withContext(Dispatchers.IO) {
            var keywordList: List<KeywordBean> = mutableListOf()
            try {
                File(buildCachePath()).readText().apply {
                    keywordList = GsonUtils.fromJsonType(this, object :
                        TypeToken<List<KeywordBean>>() {}.getType())
                }
            } catch (tr: Exception) {
                tr.printStackTrace()
            }
            keywordList
        }
    }

    /**
     * Runs in the background and returns at once, so callers never wait for the write.
     */
    private fun saveCache(list: List<KeywordBean>) {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                File(buildCachePath()).writeText(GsonUtils.toJson(list))
            } catch (tr: Exception) {
                tr.printStackTrace()
            }
        }
    }

    /**
     * Returns null when the request throws, and callers treat null the same as an unsuccessful
     * response.
     */
    private suspend fun searchAssociation(keyword: String): BaseModel<SearchAssociationBean>? {
        return withContext(Dispatchers.IO) {
            var respones: BaseModel<SearchAssociationBean>? = null
            try {
                respones= RetrofitClient.getBaseApi().getSearchAssociation(keyword).execute().body()
            } catch (ex: Exception) {
                LogUtils.printStackTrace(ex)
            }
            respones
        }
    }

    private suspend fun searchList(keyWord: String, type: Int): BaseModel<UserListBean>? {
        return withContext(Dispatchers.IO) {
            var respones: BaseModel<UserListBean>? = null
            val param = mutableMapOf<String, String>().apply {
                put("keyword", keyWord)
                put("type", type.toString())
            }
            try {
                respones = RetrofitClient.getBaseApi().searchUsers(param).execute().body()
            } catch (ex: Exception) {
                LogUtils.printStackTrace(ex)
            }
            respones
        }
    }

    override fun onInit() {
        setHistory()
    }

    fun association(activity: Activity, keyword: String) {
        viewModelScope.launch {
            val respond = searchAssociation(keyword)
            if (respond != null && respond.success()) {
                // A failed or null response leaves the previous suggestions in place.
                _associationList.value = respond.data.keywordList as MutableList<KeywordBean>
            }
        }
    }

    override fun onResume() {
        if (isInit) {
            // Needs both a non-empty keyword and a type other than -1, which only a prior search
            // call sets.
            if (!mKeyword.isNullOrEmpty() && mType != -1) {
                search(getContext(), mKeyword ?: "", mType)
            }
        } else {
            isInit = true
        }
    }

    fun clearResults() {
        _associationList.postValue(null)
        _searchList.postValue(null)
    }

    fun search(context: Context, keyWord: String, type: Int){
        mKeyword = keyWord
        mType = type
        // A pair already in the history is neither added again nor moved, so the order reflects
        // first use. For example, with ten entries, a new pair removes the oldest and the size
        // stays at ten.
        if (historyList.indexOf(KeywordBean(mType, mKeyword)) == -1) {
            if (historyList.size >= 10) {
                historyList.removeAt(0)
            }
            historyList.add(KeywordBean(mType, mKeyword))
            saveCache(historyList)
        }
        viewModelScope.launch {
            val respond = searchList(keyWord, type)
            if (respond != null && respond.success()) {
                _searchList.value = respond.data.userList as MutableList<FansBean>
            } else {
                 // Shown both when the request throws and when the server reports failure.
                 ToastUtil.showToast(context, "无此用户", 1)
            }
        }
    }

    fun setHistory() {
        viewModelScope.launch {
            historyList.clear()
            historyList.addAll(readCache())
            // Publishes the history list object itself, so later changes made by search are
            // visible through this value without a new emission.
            _associationList.value = historyList
        }
    }
}
