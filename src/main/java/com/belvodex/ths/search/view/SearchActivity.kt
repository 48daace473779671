/*
 * Hosts the search screen: an input bar over three containers, of which showPanel keeps exactly
 * one visible. These are the empty-input fragment, an association list built in code, and the
 * result container fragment. Text changes drive SearchingAssociationViewModel, whose LiveData can
 * fill the input or start a search, and words tapped in the fragments come back through
 * showContent. Every search goes through search(), which falls back to the entry keyword, records
 * history and hands the word to the result fragment.
 */
package com.belvodex.ths.search.view

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.listener2.OnContentDisplayListener
import com.alibaba.android.arouter.facade.annotation.Route
import com.belvodex.ths.commonui.adapter.ItemBinder
import com.belvodex.ths.commonui.core.BaseMvvmActivity
import com.belvodex.ths.commonui.titlebar.TitleBarStruct
import com.belvodex.ths.search.R
import com.belvodex.ths.search.bean.SearchingAssociationBean
import com.belvodex.ths.search.databinding.SearchActivitySearchBinding
import com.belvodex.ths.search.databinding.SearchViewSearchingAssociationItemBinding
import com.belvodex.ths.search.viewmodel.SearchingAssociationViewModel

/**
 * 搜索页：输入框为空时显示发现、历史、热搜，输入时显示联想词，提交后显示搜索结果
 */
@Route(path = "/search/search_activity")
class SearchActivity : BaseMvvmActivity<SearchActivitySearchBinding, SearchingAssociationViewModel>(),
    OnContentDisplayListener {

    /**
     * Created with the activity and committed in initView. search() calls into both fragments
     * directly, so they must be the instances committed there.
     */
    private val searchInputEmptyFragment = SearchInputEmptyFragment()
    private val searchResultContainerFragment = SearchResultContainerFragment()
    private val associationAdapter = SearingAssociationAdapter()

    /** 入口带来的关键字；输入框为空时搜索它 */
    private var keyword: String? = null

    /** 由代码填入文字时不再请求联想 */
    private var isFillingText = false

    override fun getTitleBarStruct(): TitleBarStruct? {
        // The page has its own search bar instead of the title bar.
        return TitleBarStruct().apply {
            setBackVisible(false)
        }
    }

    override fun initView() {
        keyword = intent.getStringExtra(KEY_SEARCH_KEY_WORD)
        // Stored before the fragment is attached. 0 is used when the extra is absent.
        searchResultContainerFragment.defaultSearchType = intent.getIntExtra(KEY_SEARCH_ENTER_TYPE, 0)
        // Both fragments report tapped words to showContent, which searches them.
        searchInputEmptyFragment.onStringClickListener = this
        searchResultContainerFragment.onStringClickListener = this
        supportFragmentManager.beginTransaction()
            .replace(R.id.flDefaultContainer, searchInputEmptyFragment)
            .replace(R.id.flSearchResultContainer, searchResultContainerFragment)
            .commit()
        initInput()
        initAssociation()
        // Always starts on the default panel. The entry keyword serves only as the hint and the
        // fallback.
        showPanel(viewBinding.flDefaultContainer)
    }

    private fun initInput() {
        viewBinding.searchInputBinding.apply {
            // The entry keyword doubles as the hint, matching search()'s fallback to it when the
            // box is empty.
            inputView.hint = if (keyword.isNullOrEmpty()) getString(R.string.search_please_input_word_to_search) else keyword
            inputView.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

                override fun afterTextChanged(s: Editable?) {
                    val text = s?.toString() ?: ""
                    clearView.visibility = if (text.isEmpty()) View.GONE else View.VISIBLE
                    // Fills made by fillInput stop here, after the clear button is updated. As a
                    // result, a submitted search does not reopen the association list or request
                    // words.
                    if (isFillingText) return
                    // Whitespace-only text counts as empty and returns to the default panel.
                    if (text.isBlank()) {
                        showPanel(viewBinding.flDefaultContainer)
                    } else {
                        showPanel(viewBinding.flSearchingAssociationContainer)
                        viewModel.onTextInputChange(text)
                    }
                }
            })
            inputView.setOnEditorActionListener { _, actionId, _ ->
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    search(inputView.text.toString())
                    true
                } else false
            }
            backView.setOnClickListener { finish() }
            // Setting "" runs the watcher, which hides this button and shows the default panel.
            clearView.setOnClickListener { inputView.setText("") }
            searchView.setOnClickListener { search(inputView.text.toString()) }
        }
    }

    private fun initAssociation() {
        val listView = RecyclerView(this)
        listView.layoutManager = LinearLayoutManager(this)
        listView.adapter = associationAdapter
        viewBinding.flSearchingAssociationContainer.addView(listView)
        // Only the row index is forwarded, to selectWordForSearch.
        associationAdapter.onBaseItemClickListener = object : ItemBinder<SearchingAssociationBean, SearchViewSearchingAssociationItemBinding> {
            override fun bindItem(viewBinding: SearchViewSearchingAssociationItemBinding, data: SearchingAssociationBean, index: Int) {
                viewModel.selectWordForSearch(index)
            }
        }
        associationAdapter.arrowClickCallback = { viewModel.selectWordForInput(it) }
        val model = viewModel.getSearchingAssociationModel()
        model.dataList.observe(this) {
            associationAdapter.dataList = it
            associationAdapter.notifyDataSetChanged()
        }
        model.searchText.observe(this) { search(it) }
        // Unlike fillInput, this leaves isFillingText false. The watcher therefore runs and
        // requests association words for the filled text, and the cursor moves to the end.
        model.inputText.observe(this) {
            viewBinding.searchInputBinding.inputView.apply {
                setText(it)
                setSelection(it.length)
            }
        }
    }

    /**
     * 点击历史、热词、推荐词时直接搜索
     */
    override fun showContent(content: String) {
        search(content)
    }

    /**
     * 输入为空时搜索入口带来的关键字；两者都为空时不搜索
     */
    private fun search(text: String) {
        // For example, input "  " with entry keyword "k" searches "k". An empty input with no
        // keyword returns without doing anything.
        val word = text.trim().ifEmpty { keyword ?: "" }
        if (word.isEmpty()) return
        // Writes the searched word back into the box, so tapped words and the fallback keyword
        // show as the query.
        fillInput(word)
        hideKeyboard()
        searchInputEmptyFragment.setHistoryKeyword(word)
        showPanel(viewBinding.flSearchResultContainer)
        searchResultContainerFragment.onViewText(null, word)
    }

    private fun fillInput(text: String) {
        // TextWatcher callbacks run synchronously inside setText, so the flag covers the whole
        // change and is false again afterwards.
        isFillingText = true
        viewBinding.searchInputBinding.inputView.apply {
            setText(text)
            setSelection(text.length)
        }
        isFillingText = false
    }

    /** 三个区域同时只显示一个 */
    private fun showPanel(panel: View) {
        viewBinding.apply {
            for (v in listOf(flDefaultContainer, flSearchingAssociationContainer, flSearchResultContainer)) {
                v.visibility = if (v == panel) View.VISIBLE else View.GONE
            }
        }
    }

    private fun hideKeyboard() {
        val input = viewBinding.searchInputBinding.inputView
        (getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager?)?.hideSoftInputFromWindow(input.windowToken, 0)
    }

    override fun finish() {
        super.finish()
        // Applied after super.finish so the exit uses activity_right_out instead of the default
        // transition.
        overridePendingTransition(R.anim.anim_no, R.anim.activity_right_out)
    }

    companion object {
        const val KEY_SEARCH_KEY_WORD = "key_search_key_word"
        const val KEY_SEARCH_ENTER_TYPE = "key_search_enter_type"
    }
}
