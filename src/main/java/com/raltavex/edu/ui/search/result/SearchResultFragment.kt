/*
 * Shows the result list for one query, passed in through newInstance's arguments, and loads its
 * pages through SearchResultViewModel. lazyInit fires the first search and builds the adapter.
 * Pull-to-refresh, load-more and page reload call search again. Every searchResult update replaces
 * the adapter's data with the view model's accumulated list, and tapping a row hands its operation
 * and params to Router.
 */
package com.raltavex.edu.ui.search.result

import android.os.Bundle
import com.raltavex.edu.base.CommonBaseFragment
import com.raltavex.edu.databinding.SearchResultFragmentBinding
import com.raltavex.edu.router.Router
import com.raltavex.lib_base.init

class SearchResultFragment :
    CommonBaseFragment<SearchResultViewModel, SearchResultFragmentBinding>() {
    private lateinit var searchResultAdapter: SearchResultAdapter

    private val searchText by lazy {
        arguments?.getString(BUNDLE_SEARCH_TEXT)
    }

    override fun lazyInit() {
        // A missing argument skips the first load, while the refresh and load-more listeners still
        // search with null, which the view model sends as an empty query.
        searchText?.let { viewModel.search(it) }
        searchResultAdapter = SearchResultAdapter()
        viewBinding.rlvSearchContent.init(context, searchResultAdapter)

    }

    override fun onPageReload() {
        super.onPageReload()
        searchText?.let { viewModel.search(it) }
    }

    override fun bindViewEvent() {
        super.bindViewEvent()
        viewBinding.smlSearchContent.run {
            setOnLoadMoreListener {
                viewModel.search(searchText, isLoadMore = true, refreshLayout = it)
            }
            setOnRefreshListener {
                viewModel.search(searchText, isRefresh = true, refreshLayout = it)
            }
        }
        // searchResultAdapter is lateinit, so this must run after lazyInit has assigned it.
        searchResultAdapter.setOnItemClickListener { data, position ->
            Router.navigator(context, data.operation, data.params)
        }
    }

    override fun registerObserve() {
        super.registerObserve()
        viewModel.searchResult.observe(viewLifecycleOwner) {
            searchResultAdapter.notifyData(it)
        }
    }

    companion object {
        private const val BUNDLE_SEARCH_TEXT = "search_text"

        fun newInstance(searchText: String): SearchResultFragment {
            val data = Bundle()
            data.putString(BUNDLE_SEARCH_TEXT, searchText)
            return SearchResultFragment().also {
                it.arguments = data
            }
        }
    }
}
