/*
 * Holds the remark editor's state: intent parameters, LiveData for type, circle, comment switch
 * and images, a recent stock list, and a guard against repeat posts. readIntent must run before
 * anything reads type, circleId or remarkId. Image changes always rebuild the list as uploaded
 * URLs plus one trailing "" add slot, then publish it through updateImageList. The recent stock
 * list is read lazily from a file in the cache dir and written back on the IO dispatcher after
 * each pick.
 */
package com.belvodex.ths.core.ui.social.remarks.viewModel

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.widget.EditText
import android.widget.Toast
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.belvodex.ths.R
import com.belvodex.ths.base.net.RetrofitClient
import com.belvodex.ths.base.net.work.BaseModel
import com.belvodex.ths.base.utils.GsonUtils
import com.belvodex.ths.base.utils.LogUtils
import com.belvodex.ths.base.view.LoadingDialogManager
import com.belvodex.ths.commonui.core.BaseViewModel
import com.belvodex.ths.commonui.permission.PermissionUtils
import com.belvodex.ths.core.bean.CircleBean
import com.belvodex.ths.core.bean.ContentDetail
import com.belvodex.ths.core.bean.SocialCirclePublishBean
import com.belvodex.ths.core.bean.SocialRemarkResponse
import com.belvodex.ths.core.bean.SocialStockBean
import com.belvodex.ths.core.ui.social.remarks.view.RichRemarkEditText
import com.belvodex.ths.view.dialog.StockPickerDialog
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONObject
import retrofit2.Response
import toast.ToastUtil

/**
 * 发布/编辑笔记（/social/remarks）。type 0 为投顾观点，其他为圈子观点；
 * 各步骤的请求与回调在同一包下的各个文件中
 */
class RemarkViewModel : BaseViewModel() {

    companion object {
        const val STOCK_CACHE_FILE = "remark_stock_history.dat"
        const val MAX_PIC_COUNT = 9
        /**
         * At most this many recent stocks are kept in memory and in the cache file.
         */
        private const val MAX_STOCK_HISTORY = 10
    }

    // 编辑的内容 id，为空时是新建
    private var remarkId: String? = null
    var remarkType = 0
    var isEditMode = false
    /**
     * -1 means no circle. The Activity treats any id <= 0 as none.
     */
    var circleId = -1
    var showType = ""

    val commentStatusLiveData = MutableLiveData<Boolean>()
    val typeLiveData = MutableLiveData<Int?>()
    val circleInfoLiveData = MutableLiveData<CircleBean?>()
    val showTypeLiveData = MutableLiveData<String?>()
    val remainingPicCountLiveData = MutableLiveData<Int>()
    val picList = mutableListOf<String>()

    // 图片列表，少于 9 张时末尾是 "" 的添加位
    private val _imageList = MutableLiveData<MutableList<String>>(mutableListOf(""))
    val imageList: LiveData<MutableList<String>> = _imageList

    private val postStatus = MutableLiveData<Boolean?>()
    /**
     * Set when a post starts. Failures and empty content clear it, but success leaves it set, so a
     * second tap does nothing.
     */
    private var isPosting = false

    // 最近选择的股票，输入为空时显示在选择框中
    val defaultStockList = mutableListOf<SocialStockBean>()

    fun remarkId(): String? = remarkId

    fun postStatusLiveData(): MutableLiveData<Boolean?> = postStatus

    /**
     * 读取页面参数：id（编辑）、type、circleId、useNewRequest
     */
    fun readIntent(intent: Intent) {
        remarkId = intent.getStringExtra("id")
        remarkType = intent.getIntExtra("type", 0)
        circleId = intent.getIntExtra("circleId", -1)
        isEditMode = intent.getBooleanExtra("useNewRequest", false)
        typeLiveData.value = remarkType
        // Comment status starts as true for every new screen.
        commentStatusLiveData.value = true
    }

    /**
     * 编辑时载入原内容
     */
    fun getRemarkDetail(activity: Activity, editText: RichRemarkEditText, titleEditText: EditText) {
        val id = remarkId
        // With a blank id the remark is new, so there is nothing to load.
        if (id.isNullOrBlank()) return
        viewModelScope.launch {
            applyRemarkDetail(remarkType, this@RemarkViewModel, id, editText, activity, titleEditText)
        }
    }

    /**
     * Both fetch calls run their request on the IO dispatcher.
     */
    suspend fun fetchRemarkDetail(id: String): BaseModel<ContentDetail>? =
        withContext(Dispatchers.IO) { fetchContentDetail(id) }

    suspend fun fetchRemarkDetailCompat(id: String): BaseModel<ContentDetail>? =
        withContext(Dispatchers.IO) { circleRemarkDetailRequest(id) }

    fun setRichContent(editText: RichRemarkEditText, content: String?, activity: Activity) {
        editText.setRichText(content)
    }

    fun applyPicList(list: MutableList<String>) {
        // postValue can be called from a background thread, but it leaves
        // remainingPicCountLiveData unchanged.
        _imageList.postValue(list)
    }

    fun updateImageList(list: MutableList<String>) {
        // Only non-empty entries count. For example, [u1, u2, u3, ""] leaves 6. Both setValue
        // calls must run on the main thread.
        remainingPicCountLiveData.value = MAX_PIC_COUNT - list.count { it.isNotEmpty() }
        _imageList.value = list
    }

    /**
     * 删除第 index 张图片；删除后不足 9 张时保留末尾的添加位
     */
    fun removeImage(index: Int) {
        // The add slot is dropped first, so index matches the image positions. An out-of-range
        // index, including the slot's own position, does nothing.
        val list = _imageList.value?.filter { it.isNotEmpty() }?.toMutableList() ?: return
        if (index !in list.indices) return
        list.removeAt(index)
        // After a removal there are at most 8 images, so an add slot is always needed. For
        // example, removing one of 9 gives 8 images plus "".
        list.add("")
        updateImageList(list)
    }

    // ------------------------------ 股票 ------------------------------

    /**
     * 打开股票选择框，选中的股票以标签插入正文并记入最近选择
     */
    fun onStockClick(activity: Activity, editText: RichRemarkEditText) {
        val picker = StockPickerDialog(activity)
        picker.setTextWatcher(RemarkViewModelOnStockClickListener(picker, this, activity))
            .setOnDeleteRequestListener(RemarkDeleteRequestListener(picker, this, activity))
            .setOnStockSelectedListener { bean ->
                editText.insertStock(bean)
                // A stock with the same code is moved to the front instead of being listed twice.
                // For example, [A, B, C] after picking B becomes [B, A, C], cut to 10.
                val history = defaultStockList.filter { it.stockCode != bean.stockCode }.toMutableList()
                history.add(0, bean)
                val newList = history.take(MAX_STOCK_HISTORY)
                updateSelectedStocks(newList)
                refreshSelectedStocks(newList, activity)
            }
        viewModelScope.launch {
            // The cache file is read only while the in-memory list is empty. The picker is shown
            // after loading, inside the coroutine.
            if (defaultStockList.isEmpty()) {
                defaultStockList.addAll(readStockCache(activity))
            }
            picker.stockList.clear()
            picker.stockList.addAll(defaultStockList)
            picker.show()
        }
    }

    fun updateSelectedStocks(list: List<SocialStockBean>) {
        // The list is copied first. If the caller passes defaultStockList itself, clear would
        // otherwise empty it before addAll.
        val copy = list.toList()
        defaultStockList.clear()
        defaultStockList.addAll(copy)
    }

    /**
     * 最近选择写入缓存
     */
    fun refreshSelectedStocks(list: List<SocialStockBean>, activity: Activity) {
        // The snapshot is taken on the caller's thread, so later changes to the list do not reach
        // the background write.
        val copy = list.toList()
        viewModelScope.launch(Dispatchers.IO) {
            saveCache(copy, this@RemarkViewModel, activity)
        }
    }

    private suspend fun readStockCache(activity: Activity): List<SocialStockBean> {
        return withContext(Dispatchers.IO) {
            try {
                val file = File(getCachePath(this@RemarkViewModel, activity))
                if (file.exists()) {
                    // A missing file, unreadable JSON or any exception gives an empty list.
                    GsonUtils.fromJsonType<List<SocialStockBean>>(file.readText(), StockListTypeToken().type) ?: listOf()
                } else {
                    listOf()
                }
            } catch (e: Exception) {
                LogUtils.printStackTrace(e)
                listOf()
            }
        }
    }

    suspend fun searchStock(activity: Activity, keyword: String): Response<String>? {
        return withContext(Dispatchers.IO) {
            try {
                val map = mutableMapOf<String, String>()
                map["key"] = keyword
                // A blocking execute on the IO dispatcher. A thrown exception returns null.
                RetrofitClient.getBaseApi().searchStocks(map).execute()
            } catch (e: Exception) {
                LogUtils.printStackTrace(e)
                null
            }
        }
    }

    // ------------------------------ 图片 ------------------------------

    /**
     * 添加图片：先申请存储权限，再打开图片选择
     */
    fun addImage(activity: Activity, requestType: Int, index: Int?, editText: EditText) {
        val permissions = arrayOf(
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
        )
        val tip = activity.resources.getString(R.string.permission_common_content)
        // The three arguments fill the placeholders of the shared permission prompt. The callback
        // carries the request type and index into the picker step.
        val content = String.format(tip, "读写文件权限", "读写文件权限", "用于照片及文件的访问和存储")
        PermissionUtils.requestPermissions(
            activity, permissions, content,
            RemarkImagePermissionCallback(activity, requestType, this, index, editText)
        )
    }

    /**
     * 选中的图片依次上传，成功的追加到图片列表
     */
    fun handleImageResult(activity: Activity, data: Intent?) {
        // Without data or a "result" list, nothing changes.
        val paths = data?.getStringArrayListExtra("result") ?: return
        viewModelScope.launch {
            val list = _imageList.value?.filter { it.isNotEmpty() }?.toMutableList() ?: mutableListOf()
            for (path in paths) {
                // Uploads run one by one. Failed uploads (null) are skipped, and picking stops at
                // 9. For example, with 7 images and 3 picked, the first two fill the list and the
                // third is never uploaded, so no add slot is added.
                if (list.size >= MAX_PIC_COUNT) break
                uploadDynamicImage(this@RemarkViewModel, path, activity)?.let { list.add(it) }
            }
            if (list.size < MAX_PIC_COUNT) list.add("")
            updateImageList(list)
        }
    }

    /**
     * 替换第 index 张图片
     */
    fun handleEditImageResult(activity: Activity, data: Intent?, index: Int?, editText: EditText) {
        val path = data?.getStringArrayListExtra("result")?.firstOrNull() ?: return
        viewModelScope.launch {
            // The upload runs before the list is read, so the check uses the list as it is after
            // the upload.
            val url = uploadDynamicImage(this@RemarkViewModel, path, activity) ?: return@launch
            val list = _imageList.value?.toMutableList() ?: return@launch
            val i = index ?: return@launch
            // Only an existing image can be replaced. A null index, an out-of-range index or the
            // "" slot leaves the list unchanged.
            if (i in list.indices && list[i].isNotEmpty()) {
                list[i] = url
                updateImageList(list)
            }
        }
    }

    // ------------------------------ 发布 ------------------------------

    suspend fun publishRemark(
        content: String, pictures: String, type: Int, title: String?, commentStatus: Boolean
    ): BaseModel<SocialRemarkResponse>? = withContext(Dispatchers.IO) {
        // A null title is sent as an empty string.
        saveCircleRemark(content, pictures, type, title ?: "", commentStatus, this@RemarkViewModel)
    }

    suspend fun saveEditedRemark(
        content: String, pictures: String, type: Int, title: String?, commentStatus: Boolean
    ): BaseModel<SocialRemarkResponse>? = withContext(Dispatchers.IO) {
        try {
            // The request sends the stored remarkId and circleId along with the new fields. body()
            // is null for an unsuccessful HTTP response, and any exception also gives null.
            RetrofitClient.getBaseApi().saveContent(
                SocialCirclePublishBean(remarkId, content, pictures, type, title, commentStatus, circleId)
            ).execute().body()
        } catch (e: Exception) {
            LogUtils.printStackTrace(e)
            null
        }
    }

    fun onPostFailed() {
        // Clears the guard so the next post can start.
        isPosting = false
    }

    /**
     * 发布：投顾观点（type 0）以结果码 101 返回，圈子观点由 circlePost 以 103 返回
     */
    fun post(activity: Activity, content: String, title: String?, cover: String?) {
        if (isPosting) return
        isPosting = true
        // The LiveData type wins over the intent type. Comment status falls back to true.
        val type = typeLiveData.value ?: remarkType
        val commentStatus = commentStatusLiveData.value ?: true
        viewModelScope.launch {
            // Any non-zero type is handed to circlePost, and this coroutine stops there. The
            // empty-content check below applies only to type 0.
            if (type != 0) {
                circlePost(this@RemarkViewModel, type, cover, content, activity, title, commentStatus)
                return@launch
            }
            if (content.trim().isEmpty()) {
                ToastUtil.showToast(activity, "正文不能为空", Toast.LENGTH_LONG)
                isPosting = false
                return@launch
            }
            // Only uploaded URLs are sent, joined with commas, and the add slot is dropped. For
            // example, [u1, u2, ""] gives "u1,u2".
            val pictures = _imageList.value?.filter { it.isNotEmpty() }?.joinToString(",") ?: ""
            LoadingDialogManager.getInstance().show()
            val id = remarkId
            val model = withContext(Dispatchers.IO) {
                // A blank id means a new remark. Any other id saves an edit of that remark.
                if (id.isNullOrBlank()) postRemark(content, pictures) else editRemarkSaveRequest(content, pictures, id)
            }
            LoadingDialogManager.getInstance().postDismiss()
            // A new remark takes its id from the response. An edit reuses its own id, so a failed
            // edit still sends a valid id.
            val contentId = if (id.isNullOrBlank()) model?.data?.id?.toString() else id
            val json = JSONObject().put("contentId", contentId).toString()
            // Anything other than an explicit true from success(), including a null model, counts
            // as failure.
            val success = model?.success() == true
            RemarkViewModelPost24(json, activity, if (id.isNullOrBlank()) "发布成功" else "编辑成功").invoke(success)
            if (!success) {
                isPosting = false
                ToastUtil.showToast(activity, model?.msg, Toast.LENGTH_LONG)
            }
        }
    }
}

/**
 * 最近选择股票的缓存文件
 */
internal fun getCachePath(model: RemarkViewModel, activity: Activity): String =
    activity.cacheDir.path + File.separator + RemarkViewModel.STOCK_CACHE_FILE
