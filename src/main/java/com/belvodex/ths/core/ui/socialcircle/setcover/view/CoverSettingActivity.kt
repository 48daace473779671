/*
 * Shows a screen where the user picks a cover image and sets a comment switch, then returns both
 * to the screen that opened it. initView reads the launch extras into the title and switch, then
 * configures the shared ImagePicker singleton. It then styles the heading and wires the click
 * handlers. All image work and the final result are handed to CoverSettingViewModel, which reads
 * the same ImagePicker selection.
 */
package com.belvodex.ths.core.ui.socialcircle.setcover.view

import android.text.SpannableString
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import androidx.core.content.ContextCompat
import com.alibaba.android.arouter.facade.annotation.Route
import com.evtanix.imagepickerlib.ImagePicker
import com.evtanix.imagepickerlib.loader.GlideImageLoader
import com.belvodex.ths.R
import com.belvodex.ths.base.utils.CommonUtils
import com.belvodex.ths.base.utils.UiHelper
import com.belvodex.ths.base.utils.extensions.setOnClickListenerWithTrigger
import com.belvodex.ths.commonui.core.BaseMvvmActivity
import com.belvodex.ths.core.ui.socialcircle.setcover.viewmodel.CoverSettingViewModel
import com.belvodex.ths.databinding.ActivitySetCoverBinding

@Route(path = "/social/set_cover")
class CoverSettingActivity:BaseMvvmActivity<ActivitySetCoverBinding,CoverSettingViewModel>(){
    /**
     * Holds the process-wide ImagePicker singleton, so these settings also apply when the view
     * model later reads selectedImages from it.
     */
    lateinit var imagePicker:ImagePicker
    override fun initView() {
        initIntentData()
        initImagePicker()
        initTitle()
        initPhoto()
    }
    private fun initIntentData(){
        val data = intent
        // A missing title extra falls back to an empty string, so setTextOrHide always gets a
        // non-null value.
        val title = data.getStringExtra("title")?:""
        // The switch starts checked when the caller passes no comment_status extra.
        val commentStatus = data.getBooleanExtra("comment_status",true)

        UiHelper.setTextOrHide(viewBinding.tvTitle,title)
        viewBinding.switchButton.isChecked = commentStatus
    }
    private fun initImagePicker(){
        imagePicker = ImagePicker.getInstance()
        imagePicker.setImageLoader(GlideImageLoader())
        // The picker itself does no cropping; the view model runs its own crop step after the
        // pick.
        imagePicker.setMultiMode(false)
            .setCrop(false)
            .setShowCamera(false)
    }
    private fun initPhoto(){
        viewBinding.apply {
            imgClue.setOnClickListenerWithTrigger {
                // it is the tapped imgClue view, where the compressed cover is later shown; imgAdd
                // is passed so it can be hidden once an image is loaded.
                viewModel.pickCoverImage(this@CoverSettingActivity,it,imgAdd)
            }
        }
    }
    private fun initTitle(){
        viewBinding.apply {
            val choose_str = resources.getString(R.string.circle_choose)
            val str = resources.getString(R.string.circle_set_cover)+choose_str
            val spannableString = SpannableString(str)
            // The suffix is appended last, so the span covers it: a 9-char base plus an 8-char
            // suffix gives start 9 and end 17.
            val start: Int = spannableString.indexOf(choose_str)
            spannableString.setSpan(ForegroundColorSpan(ContextCompat.getColor(this@CoverSettingActivity, R.color.new_color_b2b2b2)), start, start + choose_str.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            // The size is converted from 14dp to pixels because AbsoluteSizeSpan is given a raw
            // pixel size here.
            spannableString.setSpan(
                AbsoluteSizeSpan(CommonUtils.dpToPx(this@CoverSettingActivity,14f)),
                start,
                start + choose_str.length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            tvSetCover.text = spannableString
            publish.setOnClickListenerWithTrigger {
                // Sends the switch state at the moment of tapping; the view model sets the result
                // and leaves the screen.
                viewModel.submitResult(this@CoverSettingActivity,switchButton.isChecked)
            }
            back.setOnClickListenerWithTrigger {
                onBackPressed()
            }
        }
    }
}
