/*
 * Uploads the picker's returned image paths concurrently, then rebuilds the view model's image
 * list with default images first, then uploaded URLs in order, then an empty trailing entry while
 * room remains.
 */
package com.belvodex.ths.core.ui.social.remarks.viewModel

import android.app.Activity
import android.content.Intent
import android.widget.EditText
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async

private suspend fun CoroutineScope.solveCircle(data: Intent, model: RemarkViewModel, activity: Activity, editText: EditText, index: Int?){
    val imgPaths = data.getStringArrayListExtra("result")
    val workerList = ArrayList<Deferred<String?>>()
    val resultList = model.imageList.value
    // Drops the empty trailing entry so new URLs follow the real images.
    resultList?.remove("")
    // uploads run concurrently, results are collected in order
    imgPaths?.forEach {
        workerList.add(async {
            uploadCircleImage(model, it, activity)
        })
    }
    for (job in workerList){
        // Failed uploads return null and are skipped.
        job.await()?.let {
            resultList?.add(it)
            addImage(model, activity, editText, it, index?:0, false)
        }
    }
    if(resultList.isNullOrEmpty()){
        return
    }
    val defaultList = defaultImages(model)
    resultList.addAll(0, defaultList)
    // trailing empty entry while fewer than 9 images
    if(resultList.size < 9) { resultList.add("") }
    model.updateImageList(resultList)
}
