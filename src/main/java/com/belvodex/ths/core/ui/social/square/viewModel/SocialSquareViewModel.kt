/*
 * Shows a paged list of users from the matchUsers endpoint, filtered by an industry and a position
 * picked from a bottom dialog. openDialog fetches the options on the IO dispatcher and fills the
 * dialog. A selection updates the filter state, returns to the first page and calls
 * loadSquareList, which builds its request from currentPage, industryId and _positionName.
 * industryList is cached by the industry fetch and later indexed by the dialog's selection
 * position, so that fetch must finish before a selection is read.
 */
package com.belvodex.ths.core.ui.social.square.viewModel

import android.app.Activity
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.alibaba.android.arouter.launcher.ARouter
import com.belvodex.ths.R
import com.belvodex.ths.base.net.RetrofitClient
import com.belvodex.ths.base.net.work.BaseModel
import com.belvodex.ths.base.utils.CommonUtils
import com.belvodex.ths.base.utils.LogUtils
import com.belvodex.ths.commonui.core.BaseViewModel
import com.belvodex.ths.commonui.dialog.BottomSelectDialog
import com.belvodex.ths.core.bean.FansBean
import com.belvodex.ths.core.bean.SquareBean
import com.belvodex.ths.core.bean.UserListBean
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import toast.ToastUtil

class SocialSquareViewModel : BaseViewModel() {
    companion object {
        private const val FIRST_PAGE = 1
        private const val POSITION = "身份"
    }

    /**
     * Filled only by a successful industry fetch. The dialog puts the "total" entry in front, so
     * dialog item p maps to industryList[p - 1].
     */
    private var industryList: List<SquareBean>? = null

    /**
     * Null means no industry filter; the request then sends "0".
     */
    private var industryId: Int? = null
    /**
     * Stays false until the first onResume, so that first resume does not fetch again.
     */
    private var isInit = false

    /**
     * Set true when a load returns a null or empty user list, which includes failed requests.
     * Reset to false by refresh and by a new dialog selection.
     */
    private val _pullDownComplete = MutableLiveData<Boolean>()
    val pullDownComplete: MutableLiveData<Boolean> = _pullDownComplete
    /**
     * Set true after every load finishes, whatever the outcome.
     */
    private val _refreshTimeComplete = MutableLiveData<Boolean>()
    val refreshTimeComplete: MutableLiveData<Boolean> = _refreshTimeComplete
    /**
     * Starts null, so no position_name is sent until a position is chosen.
     */
    private val _positionName = MutableLiveData<String>(null)
    private val _industryName = MutableLiveData<String>()
    private val _squareList = MutableLiveData<List<FansBean>>()
    val positionName: LiveData<String> = _positionName
    val industryName: LiveData<String> = _industryName
    val squareList: LiveData<List<FansBean>> = _squareList
    /**
     * One-based; refresh and dialog selections reset it, and loadNextPage increments it.
     */
    private var currentPage = FIRST_PAGE

    /**
     * On success, returns the industry names and caches the full beans in industryList. A failed
     * response returns an empty list after a toast, and an exception also returns an empty list.
     * It returns null if the server sends no industryList.
     */
    private suspend fun getSquareDialogIndustry(activity: Activity): List<String?>? {
        return withContext(Dispatchers.IO) {
            try {
                val model = RetrofitClient.getBaseApi().getSquareIndustry().execute().body()
                if (model != null && model.success()) {
                    industryList = model.data.industryList
                    model.data.industryList?.map { it.industryName }
                } else {
                    ToastUtil.showToast(activity, model?.msg, 1)
                    listOf()
                }
            } catch (e: Exception) {
                LogUtils.printStackTrace(e)
                listOf()
            }
        }
    }

    /**
     * Unlike the industry fetch, this returns null on failure. openDialog treats null and empty
     * alike, so the dialog shows only the "total" entry.
     */
    private suspend fun getSquareDialogPosition(activity: Activity): List<String?>? {
        return withContext(Dispatchers.IO) {
            try {
                val model = RetrofitClient.getBaseApi().getSquarePosition().execute().body()
                if (model != null && model.success()) {
                    model.data.positionList?.map { it.positionName }
                } else {
                    ToastUtil.showToast(activity, model?.msg, 1)
                    null
                }
            } catch (e: Exception) {
                LogUtils.printStackTrace(e)
                null
            }
        }
    }

    /**
     * Reads the filters and currentPage at call time, so callers must update them before loading.
     * Returns null if the request throws.
     */
    private suspend fun getSquareUserId(): BaseModel<UserListBean>? {
        return withContext(Dispatchers.IO) {
            val hashMap = mutableMapOf<String, String>()
            hashMap["page"] = currentPage.toString()
            // the default label is not sent as a position filter
            _positionName.value?.run {
                if (this.isNotEmpty() && this != POSITION)
                    hashMap["position_name"] = this
            }
            hashMap["industry_id"] = (industryId?.toString() ?: "0")
            try {
                RetrofitClient.getBaseApi().matchUsers(hashMap).execute().body()
            } catch (e: Exception) {
                LogUtils.printStackTrace(e)
                null
            }
        }
    }

    private fun loadSquareList() {
        viewModelScope.launch {
            // The block runs even when the result is null, so the completion flags are always
            // updated.
            getSquareUserId().let {
                _refreshTimeComplete.value = true
                if (it?.data?.userList.isNullOrEmpty()) {
                    _pullDownComplete.value = true
                }
                if (it != null && it.success()) {
                    // The first page replaces the list, and later pages are appended to it.
                    if (currentPage == FIRST_PAGE) {
                        it.data.userList?.run {
                            _squareList.value = this.toList()
                        }

                    } else {
                        it.data.userList?.run {
                            val newList = mutableListOf<FansBean>()
                            // Later pages append to the list already shown; if the first page has
                            // not set _squareList, the list starts empty.
                            newList.addAll(_squareList.value.orEmpty())
                            newList.addAll(this)
                            _squareList.value = newList
                        }
                    }
                } else {
                    // Any failure, including one on a later page, replaces the shown list with an
                    // empty one.
                    ToastUtil.showToast(context, it?.msg, 1)
                    _squareList.postValue(mutableListOf())
                }
            }
        }
    }

    fun openSearch() {
        ARouter.getInstance().build("/square/search")
                .withTransition(R.anim.activity_right_in, R.anim.anim_no)
                .navigation()
    }

    /**
     * dialogType 1 loads industries, and any other value loads positions. The selection handler
     * only updates filters for 1 and 2; other values just reset the page and reload.
     */
    fun openDialog(activity: Activity, dialogType: Int) {
        val sd = BottomSelectDialog()
        viewModelScope.launch {
            val listDialog = mutableListOf<String>()
            listDialog.add(activity.resources.getString(R.string.total))
            // The dialog is the screen height minus 200dp.
            sd.setHeight(activity.resources.displayMetrics.heightPixels - CommonUtils.dpToPx(activity, 200f))
            when (dialogType) {
                1 -> {
                    sd.setTitle(activity.resources.getString(R.string.social_square_choose))
                    getSquareDialogIndustry(activity)?.map { it ?: "" }?.let { listDialog.addAll(it) }
                }
                else -> {
                    sd.setTitle(activity.resources.getString(R.string.social_square_choose_profess))
                    getSquareDialogPosition(activity)?.map { it ?: "" }?.let { listDialog.addAll(it) }
                }
            }
            sd.setItems(listDialog)
            sd.setOnSelectListener { title, p ->
                when (dialogType) {
                    1 -> {
                        // The "total" entry is recognised by its title. Choosing it clears the
                        // industry filter and restores the default label.
                        if (title == activity.resources.getString(R.string.total)) {
                            industryId = null
                            _industryName.value = activity.resources.getString(R.string.social_square_industry)
                        } else {
                            // For example, the third dialog item has p = 2 and reads
                            // industryList[1].
                            industryId = industryList?.get(p - 1)?.id
                            _industryName.value = title
                        }
                    }
                    2 -> {
                        _positionName.value = if (title == activity.resources.getString(R.string.total)) activity.resources.getString(R.string.social_square_profess) else title
                    }
                }
                // A new filter always starts again from the first page, so its results replace the
                // old list.
                if (currentPage != FIRST_PAGE)
                    currentPage = FIRST_PAGE
                _pullDownComplete.value = false
                loadSquareList()
                sd.dismiss()
            }
            sd.show(activity)
        }
    }

    fun loadNextPage() {
        // The page is incremented before the load and is not rolled back if the request fails.
        currentPage++
        loadSquareList()
    }

    fun refresh() {
        _pullDownComplete.value = false
        currentPage = FIRST_PAGE
        loadSquareList()
    }

    /**
     * Reloads the current page without resetting _pullDownComplete.
     */
    fun onReload() {
        loadSquareList()
    }

    /**
     * Later resumes fetch the current page quietly. The list is replaced only on a non-empty
     * success, and the completion flags are left untouched. After paging, this replaces the
     * accumulated list with that single page.
     */
    override fun onResume() {
        if (isInit) {
            viewModelScope.launch {
                getSquareUserId()?.run {
                    if (success()) {
                        if (!data.userList.isNullOrEmpty())
                            _squareList.postValue(data.userList?.toList())
                    }
                }
            }
        } else {
            isInit = true
        }
    }

}
