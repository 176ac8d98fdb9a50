/*
 * Hosts the course search screen. It opens with the keyboard up on the search field. A search-key
 * or Enter action on that field runs search, which hides the keyboard and puts a
 * SearchResultFragment for the typed text into fl_search_content. Each new search replaces the
 * previous result fragment, so only the latest query's results stay on screen, and empty input
 * only shows a toast.
 */
package com.raltavex.edu.ui.search

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.text.TextUtils
import android.view.inputmethod.EditorInfo
import com.blankj.utilcode.util.FragmentUtils
import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.ToastUtils
import com.gyf.immersionbar.ImmersionBar
import com.raltavex.edu.R
import com.raltavex.edu.base.CommonBaseActivity
import com.raltavex.edu.databinding.SearchActivityMainBinding
import com.raltavex.edu.ui.search.result.SearchResultFragment

class SearchActivity : CommonBaseActivity<SearchViewModel, SearchActivityMainBinding>() {
    override fun init() {
        KeyboardUtils.showSoftInput(viewBinding.etSearchText)
    }

    override fun initStatusBar() {
        ImmersionBar.with(this)
            .navigationBarColorInt(Color.WHITE)
            .statusBarDarkFont(true)
            .titleBar(viewBinding.searchBar)
            .init()
    }

    override fun bindViewEvent() {
        super.bindViewEvent()
        // This button closes the screen and does not search; searching happens only through the
        // keyboard action.
        viewBinding.tvSearchAction.setOnClickListener {
            finish()
        }
        viewBinding.etSearchText.setOnEditorActionListener { _, actionId, _ ->
            // The keyboard's search key; Android 15 also gives a single-line field's Enter key its action.
            if (actionId == EditorInfo.IME_NULL || actionId == EditorInfo.IME_ACTION_SEARCH) {
                search()
            }
            // Returning false leaves the action unconsumed, so the field's default editor handling
            // still runs after search.
            false
        }
    }


    private fun search() {
        val searchText = viewBinding.etSearchText.text.toString()
        // Whitespace-only text counts as non-empty here and is searched as typed.
        if (!TextUtils.isEmpty(searchText)) {
            viewBinding.etSearchText.clearFocus()
            KeyboardUtils.hideSoftInput(this)
            FragmentUtils.replace(
                supportFragmentManager,
                SearchResultFragment.newInstance(searchText),
                R.id.fl_search_content
            )
        } else {
            ToastUtils.showShort("请输入搜索内容")
        }

    }

    companion object {

        @JvmStatic
        fun start(context: Context?) {
            val intent =Intent(context, SearchActivity::class.java)
            context?.startActivity(intent)
        }
    }
}
