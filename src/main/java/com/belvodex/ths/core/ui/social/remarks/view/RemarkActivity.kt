/*
 * Screen for writing a new remark or editing one. The Activity holds only views and listeners;
 * state, uploads and posting live in RemarkViewModel. initView wires everything, then asks for the
 * old content. Edits in the editor, image grid and circle row go to the view model, and its
 * LiveData redraws the screen. An article is posted in two steps: the cover screen opens first,
 * and onActivityResult sends the post when it returns.
 */
package com.belvodex.ths.core.ui.social.remarks.view

import android.content.Intent
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.belvodex.ths.R
import com.belvodex.ths.commonui.adapter.ItemBinder
import com.belvodex.ths.commonui.core.BaseMvvmActivity
import com.belvodex.ths.core.ui.social.remarks.viewModel.RemarkViewModel
import com.belvodex.ths.emotion.EmoticonKeyboardHelper
import com.belvodex.ths.databinding.ActivitySocialRemarksBinding
import com.belvodex.ths.databinding.EmoticonKeyboardFuncEmotionViewBinding
import com.belvodex.ths.databinding.LayoutCluePictureItemBinding

/**
 * 发布/编辑笔记：正文（可插入股票）、图片、圈子；文章模式另有标题，发布前设置封面
 */
@Route(path = "/social/remarks")
class RemarkActivity : BaseMvvmActivity<ActivitySocialRemarksBinding, RemarkViewModel>() {

    companion object {
        // 选择圈子（TotalCircleActivity 以结果码 10 返回）
        private const val REQUEST_CHOOSE_CIRCLE = 10
        // 设置封面
        private const val REQUEST_SET_COVER = 11
        /**
         * These match the values the view model reads from the "type" extra. Only 0 makes
         * imageRequestType return 0 and hides the circle and pattern rows.
         */
        private const val TYPE_DYNAMIC = 0
        private const val TYPE_CIRCLE = 1
        private const val TYPE_ARTICLE = 2
    }

    private val imgAdapter = ImgAdapter()

    /**
     * readIntent must run first. initTitle reads remarkId, and the observers and showCircle read
     * type and circleId. The detail load comes last so the text watcher and adapters are already
     * attached when old content arrives.
     */
    override fun initView() {
        viewModel.readIntent(intent)
        initTitle()
        initEditor()
        initImages()
        initCircle()
        observeViewModel()
        viewModel.getRemarkDetail(this, viewBinding.editRemarks, viewBinding.etTitle)
    }

    private fun initTitle() {
        viewBinding.apply {
            tvTitle.text = resources.getString(
                if (viewModel.remarkId().isNullOrBlank()) R.string.social_remark_title else R.string.social_remark_edit_title
            )
            back.setOnClickListener { onBackPressed() }
            publish.setOnClickListener { onPublishClick() }
            // Article switches to type 1. Any other type, including a null value, switches to
            // article.
            tvChangeArticlePattern.setOnClickListener {
                val type = viewModel.typeLiveData.value
                viewModel.typeLiveData.value = if (type == TYPE_ARTICLE) TYPE_CIRCLE else TYPE_ARTICLE
            }
        }
    }

    private fun initEditor() {
        viewBinding.apply {
            editRemarks.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
                override fun afterTextChanged(s: Editable?) {
                    // The count is the raw length, so an inserted stock counts every character of
                    // its full "<stock>…</stock>" tag, not the shorter "$…$" label shown on
                    // screen.
                    tvTextNum.text = (s?.length ?: 0).toString()
                }
            })
            imgStock.setOnClickListener {
                // The function panel is closed before the stock picker opens.
                lyKvml.hide()
                viewModel.onStockClick(this@RemarkActivity, editRemarks)
            }
            imgEmotion.setOnClickListener {
                // The emotion view is built on the first tap only. Later taps just toggle it.
                if (!lyKvml.hasEmotionView()) {
                    lyKvml.addEmotionView(createEmotionView())
                }
                // toggleEmotion reports whether the panel is now shown, so the icon's selected
                // state follows the panel.
                imgEmotionIcon.isSelected = lyKvml.toggleEmotion()
            }
            imgPhoto.setOnClickListener {
                // A null count means no image change has happened yet, so the full 9 is assumed.
                // With 9 images the count is 0 and the tap does nothing.
                if ((viewModel.remainingPicCountLiveData.value ?: RemarkViewModel.MAX_PIC_COUNT) > 0) {
                    viewModel.addImage(this@RemarkActivity, imageRequestType(), null, editRemarks)
                }
            }
        }
    }

    /**
     * 表情面板：点击表情在正文光标处插入表情文字
     */
    private fun createEmotionView(): View {
        val emotionBinding = EmoticonKeyboardFuncEmotionViewBinding.inflate(layoutInflater)
        val adapter = EmoticonKeyboardHelper.getPageSetAdapter(
            this, EmoticonKeyboardHelper.createEditTextClickListener(viewBinding.editRemarks)
        )
        for (entity in adapter.pageSetEntityList) {
            emotionBinding.toolBarView.addToolItem(entity)
        }
        emotionBinding.funcView.setAdapter(adapter)
        // The pager reports a position counted across all page sets. Subtracting the set's start
        // position gives the page within that set. For example, global page 5 in a set that starts
        // at 3 puts the indicator on page 2.
        emotionBinding.funcView.setOnEmoticonsPageViewListener { position, pageSetEntity ->
            emotionBinding.indicatorView.playTo(position - adapter.getPageSetStartPosition(pageSetEntity), pageSetEntity)
            emotionBinding.toolBarView.setSelected(pageSetEntity)
        }
        // Tapping a toolbar item jumps the pager to that page set. Page changes select the
        // matching toolbar item, so the two stay in step.
        emotionBinding.toolBarView.setOnToolBarItemClickListener { emotionBinding.funcView.setCurrentPageSet(it) }
        return emotionBinding.root
    }

    private fun imageRequestType(): Int = if (viewModel.typeLiveData.value == TYPE_DYNAMIC) 0 else 1

    private fun initImages() {
        viewBinding.recyclerPicture.layoutManager = GridLayoutManager(this, 3)
        viewBinding.recyclerPicture.adapter = imgAdapter
        // The view model ends the list with an empty string when there are fewer than 9 images.
        // That empty cell is the add slot.
        imgAdapter.onBaseItemClickListener = ItemBinder<String, LayoutCluePictureItemBinding> { _, data, index ->
            // 空位添加图片，已有图片则替换
            if (data.isEmpty()) {
                viewModel.addImage(this, imageRequestType(), null, viewBinding.editRemarks)
            } else {
                // Request type 2 with the cell index asks to replace the image at that position,
                // not to add one.
                viewModel.addImage(this, 2, index, viewBinding.editRemarks)
            }
        }
        imgAdapter.onRemoveClickListener = object : ImgAdapter.OnRemoveClickListener {
            override fun onRemove(index: Int, dataList: List<String>) {
                // Only the index is used. The view model rebuilds the list itself, so dataList is
                // ignored.
                viewModel.removeImage(index)
            }
        }
    }

    private fun initCircle() {
        viewBinding.apply {
            llChooseCircle.setOnClickListener {
                ARouter.getInstance().build("/circle/total")
                    .withInt("focusType", 1)
                    .withInt("addId", viewModel.circleId)
                    .withTransition(R.anim.activity_right_in, R.anim.anim_no)
                    .navigation(this@RemarkActivity, REQUEST_CHOOSE_CIRCLE)
            }
            // An id of -1 clears the chosen circle.
            ivChooseDelete.setOnClickListener { showCircle(-1, null) }
        }
    }

    /**
     * The id is stored even when it is not positive. The chosen name is shown only when both the
     * id is positive and the name is non-empty; otherwise the default prompt stays. The delete
     * icon follows the id alone.
     */
    private fun showCircle(id: Int, name: String?) {
        viewModel.circleId = id
        viewBinding.tvChooseCircle.text = if (id > 0 && !name.isNullOrEmpty()) name else resources.getString(R.string.circle_choose_name)
        viewBinding.ivChooseDelete.visibility = if (id > 0) View.VISIBLE else View.GONE
    }

    private fun observeViewModel() {
        viewModel.typeLiveData.observe(this) { type ->
            val isDynamic = type == TYPE_DYNAMIC
            viewBinding.llChooseCircle.visibility = if (isDynamic) View.GONE else View.VISIBLE
            viewBinding.rlPattern.visibility = if (isDynamic) View.GONE else View.VISIBLE
            viewBinding.etTitle.visibility = if (type == TYPE_ARTICLE) View.VISIBLE else View.GONE
            viewBinding.tvChangeArticlePattern.text = resources.getString(
                if (type == TYPE_ARTICLE) R.string.social_remark_pattern_short else R.string.social_remark_pattern_article
            )
        }
        viewModel.circleInfoLiveData.observe(this) { circle ->
            showCircle(circle?.circleId ?: -1, circle?.circleName)
        }
        // Every update replaces the whole adapter list and redraws all cells.
        viewModel.imageList.observe(this) { list ->
            imgAdapter.dataList = list
            imgAdapter.notifyDataSetChanged()
        }
        // Publish is disabled only after a reported success. Null and false keep it enabled so the
        // user can retry.
        viewModel.postStatusLiveData().observe(this) { success ->
            viewBinding.publish.isEnabled = success != true
        }
        // Syncs the circle row with the id read from the intent before any circle info arrives.
        // Because the name is null, the row shows the default prompt.
        showCircle(viewModel.circleId, null)
    }

    private fun onPublishClick() {
        // The panel is closed first. In article mode the method returns before posting; the real
        // post happens in onActivityResult.
        viewBinding.lyKvml.hide()
        if (viewModel.typeLiveData.value == TYPE_ARTICLE) {
            // 文章先设置封面和评论开关，返回后再发布
            ARouter.getInstance().build("/social/set_cover")
                .withString("title", viewBinding.etTitle.text.toString())
                .withBoolean("comment_status", viewModel.commentStatusLiveData.value ?: true)
                .withTransition(R.anim.activity_right_in, R.anim.anim_no)
                .navigation(this, REQUEST_SET_COVER)
            return
        }
        // The title field is read even when it is hidden, so a title typed before leaving article
        // mode is still sent.
        viewModel.post(this, viewBinding.editRemarks.getRichText(), viewBinding.etTitle.text.toString(), null)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A result without data is ignored in every case, so backing out of either screen changes
        // nothing.
        if (data == null) return
        if (requestCode == REQUEST_CHOOSE_CIRCLE && resultCode == 10) {
            showCircle(data.getIntExtra("choose_circle_id", -1), data.getStringExtra("choose_circle"))
        } else if (requestCode == REQUEST_SET_COVER && resultCode == RESULT_OK) {
            // The returned switch replaces the stored comment setting before posting. If the extra
            // is missing it falls back to true.
            viewModel.commentStatusLiveData.value = data.getBooleanExtra("commentSwitch", true)
            viewModel.post(
                this, viewBinding.editRemarks.getRichText(), viewBinding.etTitle.text.toString(),
                data.getStringExtra("cover")
            )
        }
    }
}
