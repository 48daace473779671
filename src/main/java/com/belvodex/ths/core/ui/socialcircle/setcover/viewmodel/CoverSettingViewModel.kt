/*
 * Runs the cover-image flow: storage permission, the image-select route, a crop screen, then
 * compression and display. Each step is a nested callback that carries the activity and both image
 * views to the next step. The selected path is kept in the path field, which submitResult sends
 * back with the switch state. Compression runs on an IO thread, and its result is applied to the
 * views on the main thread.
 */
package com.belvodex.ths.core.ui.socialcircle.setcover.viewmodel

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.ImageView
import com.evtanix.imagepickerlib.bean.ImageItem
import com.evtanix.imagepickerlib.ImagePicker
import com.belvodex.ths.R
import com.belvodex.ths.base.net.work.BaseObserver
import com.belvodex.ths.base.utils.ActivityResultRouter
import com.belvodex.ths.base.utils.ImageUtils
import com.belvodex.ths.base.utils.LogUtils
import com.belvodex.ths.base.utils.OnActivityResultListener
import com.belvodex.ths.base.utils.UiHelper
import com.belvodex.ths.base.utils.image.ImageLoader
import com.belvodex.ths.commonui.core.BaseViewModel
import com.belvodex.ths.commonui.permission.PermissionUtils
import io.reactivex.Observable
import io.reactivex.ObservableEmitter
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.io.File

class CoverSettingViewModel:BaseViewModel() {
    /**
     * Set first to the crop output and then replaced by the compressed file path; stays null if no
     * crop result arrives.
     */
    private var path:String? = null

    override fun onInit() {

    }
    fun pickCoverImage(activity:Activity,imageView: ImageView,addImageView: ImageView){
         val permissions = arrayOf(
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
        )
        val tip = activity.resources.getString(R.string.permission_common_content)
        val content =  String.format(tip,"读写文件权限","读写文件权限","用于照片及文件的访问和存储")
        // The callback carries the activity and views so that, on grant, the picker and crop steps
        // can update the same views.
        PermissionUtils.requestPermissions(activity,permissions,content,StoragePermissionCallback(activity,this,imageView,addImageView))
    }
    private fun compressAndShowImage(path:String,imageView: ImageView,addImage: ImageView,activity: Activity){
        // Compression runs on the IO scheduler, and the result is observed on the main thread
        // because dealOnNext touches views.
        Observable.create<String> {
            compressImage(path,activity,it)
        }.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseObserver<String>(){
                override fun dealOnNext(s1: String?) {
                    // Stores and loads the emitted compressed path. The cover
                    // returned by submitResult is this same path.
                    this@CoverSettingViewModel.path = s1
                    UiHelper.loadCornerImage(s1,imageView)
                    addImage.visibility = View.GONE
                    // Empties the shared selection so the next pick does not read this image again
                    // at index 0.
                    ImagePicker.getInstance().clearSelectedImages()
                }
            })
    }
    private fun compressImage(url: String,activity: Activity, emitter: ObservableEmitter<String>){
        try {
            var file = File(url)
            // The target passed is 2048 * 1024 = 2,097,152.
            file = ImageLoader.compressBitmapFile(file, TARGET_SIZE, activity)
            emitter.onNext(file.path)
            emitter.onComplete()
        } catch (e: Exception) {
            LogUtils.printStackTrace(e)
            // On any failure dealOnNext is never reached, so path keeps the uncompressed crop
            // path.
            emitter.onError(Throwable("获取图片失败"))
        }
    }
    fun submitResult(activity: Activity,commentSwitch:Boolean){
        // cover is null if no image was cropped, since path is only set by the crop callback.
        activity.setResult(Activity.RESULT_OK,Intent().putExtra("cover",path).putExtra("commentSwitch",commentSwitch))
        // setResult must come before this call so the result is attached when the activity closes.
        activity.onBackPressed()
    }

    private class StoragePermissionCallback(private val activity: Activity, private val model:CoverSettingViewModel,
                                            private val imageView: ImageView,private val addImage: ImageView): PermissionUtils.PermissionCallback{
        override fun granted() {
            // Only a grant opens the picker; deny is empty, so a refusal leaves the screen
            // unchanged.
            ActivityResultRouter.navigateForResult(activity,"/ui/image_select",ImagePickCallback(activity,model,imageView,addImage))
        }
        override fun deny() {

        }

        private class ImagePickCallback(private val activity: Activity,private val model:CoverSettingViewModel,
                                        private val imageView: ImageView,private val addImage: ImageView): OnActivityResultListener{
            override fun onResult(resultCode: Int, data: Intent?) {
                // The chosen image is read from the ImagePicker singleton, not from data, and only
                // the first item of a cloned list is used.
                val list = ImagePicker.getInstance().selectedImages
                val newItems = list.clone() as ArrayList<*>
                // An empty selection or a non-ImageItem entry gives null, and nothing happens.
                val imageItem = newItems.getOrNull(0) as? ImageItem
                if (imageItem != null) {
                    if (!imageItem.path.isNullOrBlank()){
                        // Cropping starts when data is null or its "image" extra is true; an
                        // explicit false skips it.
                        if (data == null || data.getBooleanExtra("image",false)){
                            //若没回传数据或者数据为true则进行修改
                            ImageUtils.startCropActivity(activity,imageItem.path,CropResultCallback(model,imageView,addImage,activity),Companion.CROP_TYPE_RECTANGLE)
                        }
                    }
                }

            }
            private class CropResultCallback(private val model:CoverSettingViewModel,
                                             private val imageView: ImageView,private val addImage: ImageView,private val activity: Activity): OnActivityResultListener {
                override fun onResult(resultCode: Int, data: Intent?) {
                    // If the crop result has no "data" extra, this sets path to null, replacing
                    // any earlier cover.
                    model.path = data?.getStringExtra("data")
                    model.path?.let { model.compressAndShowImage(it,imageView,addImage,activity) }
                }

            }
        }
    }

    companion object {
        /**
         * Passed as the crop type argument to ImageUtils.startCropActivity.
         */
        private const val CROP_TYPE_RECTANGLE = 1
        private const val TARGET_SIZE = 2048 * 1024L
    }

}
