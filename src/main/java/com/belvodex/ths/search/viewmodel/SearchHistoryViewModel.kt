/*
 * Keeps a most-recent-first list of up to ten search strings in observable state. The list is
 * loaded from a JSON file in the app cache directory on init and written back after each change.
 * Each edit copies the current list, changes the copy, posts it to the state and saves it on an IO
 * coroutine in the view model scope. Clicks are ignored while delete mode is on, and clearing or
 * removing the last item turns delete mode off.
 */
package com.belvodex.ths.search.viewmodel

import androidx.lifecycle.viewModelScope
import com.google.gson.reflect.TypeToken
import com.belvodex.ths.base.utils.GsonUtils
import com.belvodex.ths.commonui.core.BaseViewModel
import com.belvodex.ths.search.model.SearchHistoryState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.io.File

class SearchHistoryViewModel : BaseViewModel(){

    companion object{

        const val FILE_NAME = "search_history.dat"

        const val KEY_MAX_COUNT = 10
    }

    val searchHistoryModel = SearchHistoryState()

    private fun getCacheFilePath(): String {
        return getContext().cacheDir.path + File.separator + FILE_NAME
    }

    /**
     * Returns an empty list when the file is missing or when reading or parsing it throws, because
     * the exception is caught and the initial empty value is kept.
     */
    private suspend fun readCache(): List<String> {
        var historyList: List<String> = arrayListOf()

        withContext(Dispatchers.IO) {
            try {
                val file = File(getCacheFilePath())
                val cacheStr = file.readText()
                historyList = GsonUtils.fromJsonType(cacheStr, object : TypeToken<List<String>>() {}.type)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        return historyList
    }

    private fun refresh() {
        // Runs on Main so historyList can be set directly, while readCache moves the file read
        // onto IO.
        viewModelScope.launch(Dispatchers.Main) {
            val history = readCache()
            searchHistoryModel.hasHistory.postValue(history.isNotEmpty())
            searchHistoryModel.historyList.value = history
        }
    }

    private fun saveCache(historyList: List<String>) {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val cacheStr = GsonUtils.toJson(historyList)
                val file = File(getCacheFilePath())
                file.writeText(cacheStr)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    override fun onInit() {
        refresh()
    }

    fun addHistory(history: String) {
        if (history.isBlank()) {
            return
        }
        val historyList = mutableListOf<String>()
        searchHistoryModel.historyList.value?.let { historyList.addAll(it) }

        // 移除重复的历史记录
        historyList.remove(history)
        // 如队列长度达到KEY_MAX_COUNT，则移除最后的一个
        if (historyList.size >= KEY_MAX_COUNT) {
            // The duplicate has already been removed, so at most nine entries remain after this
            // and inserting at index 0 keeps the list at ten. For example, ten entries plus a new
            // term drop the oldest entry, and the new term goes first.
            historyList.removeLast()
        }
        // 更新历史记录
        historyList.add(0, history)
        searchHistoryModel.historyList.postValue(historyList)
        searchHistoryModel.hasHistory.postValue(true)

        saveCache(historyList)
    }

    fun selectItem(index: Int) {
        if (searchHistoryModel.deleteMode.value == true) {
            // 删除模式下不响应点击
            return
        }
        val list = mutableListOf<String>()
        searchHistoryModel.historyList.value?.let { list.addAll(it) }
        if (list.isEmpty()) {
            return
        }
        // Out-of-range indexes are ignored, so with three items only indexes 0, 1 and 2 select
        // anything.
        if (index in 0..list.size - 1) {
            searchHistoryModel.selectedHistory.value = list[index]
        }
    }

    fun clearHistory() {
        searchHistoryModel.historyList.postValue(arrayListOf())
        searchHistoryModel.deleteMode.postValue(false)
        searchHistoryModel.hasHistory.postValue(false)
        saveCache(emptyList())
    }

    fun hideDeleteMode() {
        searchHistoryModel.deleteMode.postValue(false)
    }

    fun toggleDeleteMode() {
        // A null state counts as not in delete mode, so the first toggle turns it on.
        val isDeleteMode = searchHistoryModel.deleteMode.value ?: false
        searchHistoryModel.deleteMode.postValue(!isDeleteMode)
    }

    fun removeItem(index: Int) {
        val list = mutableListOf<String>()
        searchHistoryModel.historyList.value?.let { list.addAll(it) }
        if (list.isEmpty()) {
            return
        }
        if (index in 0..list.size - 1) {
            list.removeAt(index)
            searchHistoryModel.historyList.postValue(list)
            searchHistoryModel.hasHistory.postValue(list.isNotEmpty())
            // Leaves delete mode once the last entry is removed, as clearHistory does.
            if (list.isEmpty() && searchHistoryModel.deleteMode.value == true) {
                searchHistoryModel.deleteMode.postValue(false)
            }
            saveCache(list)
        }
    }
}
