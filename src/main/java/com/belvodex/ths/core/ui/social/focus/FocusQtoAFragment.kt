/*
 * Builds a pull-to-refresh page around a UserListAdapter: initViews calls setupAdapter, which
 * installs the adapter and shows the no-data view with the default social text as soon as the view
 * is created.
 */
package com.belvodex.ths.core.ui.social.focus

import com.belvodex.ths.R
import com.belvodex.ths.commonui.core.BaseMvvmFragment
import com.belvodex.ths.core.adapter.UserListAdapter
import com.belvodex.ths.core.ui.social.focus.viewModel.FocusQtoAViewModel
import com.belvodex.ths.databinding.FragmentFocusQuestionBinding

class FocusQtoAFragment : BaseMvvmFragment<FragmentFocusQuestionBinding, FocusQtoAViewModel>() {
    private lateinit var fansListAdapter: UserListAdapter

    override fun initViews() {
        setupAdapter()
    }

    fun setupAdapter() {
        // requireContext throws if the fragment is not attached, so this has to run from
        // initViews, after the fragment has a context.
        fansListAdapter = UserListAdapter(requireContext())
        viewBinding.pullRefreshPage.apply {
            adapter = fansListAdapter
            setNoDataViewText(resources.getString(R.string.social_default_text))
            showNoDataView(true)
        }
    }
}
