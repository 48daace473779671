/*
 * Helpers for getting images into the app: they decode bitmaps from picker result intents, turn
 * content or document URIs into file paths by reading the MediaStore DATA column, and launch the
 * crop screen. Camera capture runs as a chain. requestCameraPermission asks PermissionUtils. On
 * grant, CameraPermissionListener creates an empty cache file and starts the camera through
 * ActivityResultRouter. CaptureResultListener then hands that file's absolute path to the caller's
 * callback. No path arrives when permission is denied, storage is unmounted, setup fails or the
 * camera is cancelled.
 */
package com.belvodex.ths.base.utils

import android.Manifest
import android.app.Activity
import android.content.ContentResolver
import android.content.ContentUris
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.os.ParcelFileDescriptor
import android.provider.DocumentsContract
import android.provider.MediaStore

import androidx.core.content.FileProvider

import com.belvodex.ths.R
import com.belvodex.ths.commonui.permission.PermissionUtils
import com.belvodex.ths.core.ui.mine.ImageCropActivity

import java.io.File
import java.io.FileNotFoundException

object ImageUtils {
    /**
     * Opens the URI read-only and decodes it. It returns null if the intent has no data, the
     * context is null or the resolver gives no descriptor. `use` closes the descriptor once
     * decoding ends. FileNotFoundException from openFileDescriptor reaches the caller.
     */
    @Throws(FileNotFoundException::class)
    fun decodeBitmapFromUri(data: Intent, context: Context?): Bitmap? {
        val uri = data.data ?: return null
        var selectedImageFile: ParcelFileDescriptor?
        val resolver: ContentResolver? = context?.contentResolver ?: return null
        selectedImageFile = resolver!!.openFileDescriptor(uri, "r")
        return selectedImageFile?.use {
            val imageFileDescriptor = it.fileDescriptor
            BitmapFactory.decodeFileDescriptor(imageFileDescriptor)
        }
    }

    /**
     * The crop screen gets the string under "data" and the type under "type". Its result comes
     * back to the callback through ActivityResultRouter.
     */
    fun startCropActivity(activity: Activity, string: String, callback: OnActivityResultListener, type: Int) {
        val intent = Intent(activity, ImageCropActivity::class.java)
        intent.putExtra("data", string)
        intent.putExtra("type", type)
        ActivityResultRouter.launchForResult(activity, intent, callback)
    }

    /**
     * This only works for URIs that getFilePathFromIntent can map to a path. Any other URI gives
     * null.
     */
    fun decodeBitmapFromIntent(data: Intent, context: Context?): Bitmap? {
        val imagePath = getFilePathFromIntent(data, context) ?: return null
        return BitmapFactory.decodeFile(imagePath)
    }

    fun getFilePathFromIntent(data: Intent, context: Context?): String? {
        val uri = data.data ?: return null
        var filePath: String? = null
        if (DocumentsContract.isDocumentUri(context, uri)) {
            val docId = DocumentsContract.getDocumentId(uri)
            if (uri.authority == "com.android.providers.media.documents") {
                // document id has the form "<type>:<id>"
                val id = docId.split(":").toTypedArray()[1]
                val selection = "${MediaStore.Images.Media._ID}=?"
                filePath = getDataColumn(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, selection, arrayOf(id), context)
            } else if (uri.authority == "com.android.providers.downloads.documents") {
                // A non-numeric download id leaves filePath null instead of throwing.
                val downloadId = docId.toLongOrNull()
                if (downloadId != null) {
                    val contentUri = ContentUris.withAppendedId(
                        Uri.parse("content://downloads/public_downloads"),
                        downloadId
                    )
                    filePath = getDataColumn(contentUri, null, context)
                }
            }
        } else if ("content".equals(uri.scheme, ignoreCase = true)) {
            filePath = getDataColumn(uri, null, context)
        } else if ("file".equals(uri.scheme, ignoreCase = true)) {
            filePath = uri.path
        }
        return filePath
    }

    fun requestCameraPermission(activity: Activity, callback: (String) -> Unit) {
        val permissions = arrayOf(Manifest.permission.CAMERA)
        val raw = activity.resources.getString(R.string.permission_common_content)
        // The three arguments fill the placeholders of the permission_common_content format
        // string, which becomes the message shown with the request.
        val string = String.format(raw, "相机权限", "相机权限", "用于拍照、扫码、图片上传等")
        PermissionUtils.requestPermissions(activity, permissions, string, CameraPermissionListener(activity, callback))
    }

    private fun getDataColumn(uri: Uri?, selection: String?, context: Context?): String? {
        return getDataColumn(uri, selection, null, context)
    }

    /**
     * Returns the DATA column of the first row only. It gives null when the context or URI is
     * null, the query gives no cursor, or the result is empty.
     */
    private fun getDataColumn(uri: Uri?, selection: String?, selectionArgs: Array<String>?, context: Context?): String? {
        val resolver: ContentResolver? = context?.contentResolver

        val cursor = if (uri != null) resolver?.query(uri, null, selection, selectionArgs, null) else null
        if (cursor == null) return null
        var data: String? = null
        if (cursor.moveToFirst()) {
            val index = cursor.getColumnIndex(MediaStore.MediaColumns.DATA)
            data = cursor.getString(index)
        }
        cursor.close()
        return data
    }

    class CameraPermissionListener(private val activity: Activity, private val callback: (String) -> Unit) : PermissionUtils.PermissionCallback {
        override fun granted() {
            // If external storage is not mounted, nothing is launched and the callback never
            // fires.
            if (Environment.MEDIA_MOUNTED == Environment.getExternalStorageState()) {
                val takePhotoIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
                // The nanoTime-based name is fresh on each call, for example "123456789.jpg" in
                // the external cache directory.
                val file = File(activity.externalCacheDir, System.nanoTime().toString() + ".jpg")
                if (file.exists()) {
                    file.delete()
                }
                try {
                    file.createNewFile()
                    val uri = if (Build.VERSION.SDK_INT >= 24) {
                        FileProvider.getUriForFile(activity, "com.belvodex.ths.yinshi.fileprovider", file)
                    } else {
                        Uri.fromFile(file)
                    }
                    takePhotoIntent.putExtra(MediaStore.EXTRA_OUTPUT, uri)
                    ActivityResultRouter.launchForResult(activity, takePhotoIntent, CaptureResultListener(callback, file))
                } catch (e: Exception) {
                    LogUtils.printStackTrace(e)
                }

            }
        }

        override fun deny() {
        }

        /**
         * The camera writes into the given file, so the result intent is ignored and only
         * RESULT_OK passes the path on.
         */
        class CaptureResultListener(private val callback: (String) -> Unit, private val file: File) : OnActivityResultListener {
            override fun onResult(resultCode: Int, data: Intent?) {
                if (resultCode == Activity.RESULT_OK) {
                    callback(file.absolutePath)
                }
            }

        }
    }
}
