package com.raltavex.edu.ui.search.result

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.raltavex.edu.base.CommonViewModel
import com.raltavex.edu.data.model.coursesearch.CourseSearchEntity
import com.raltavex.edu.net.RetrofitUtils
import com.raltavex.edu.net.requestPageData

class SearchResultViewModel(application: Application) : CommonViewModel(application) {
    val searchResult = MutableLiveData<List<CourseSearchEntity>>()

    /**
     * Pages are 1-based. A refresh resets to 1 and clears the list once its page arrives, while
     * load-more advances the page before the request; a failed request puts the page back. A plain
     * call keeps both.
     */
    private var searchPage = 1
    private val finalSearchResult = mutableListOf<CourseSearchEntity>()
    fun search(searchText: String?, isRefresh: Boolean = false, isLoadMore: Boolean = false, refreshLayout: RefreshLayout? = null) {
        val lastPage = searchPage
        if (isRefresh) {
            searchPage = 1
        } else if (isLoadMore) {
            searchPage++
        }
        requestPageData(
            requestBlock = { RetrofitUtils.mainApiService.searchCourses(searchPage, query = searchText ?: "") },
            successBlock = {
                if (isRefresh) finalSearchResult.clear()
                finalSearchResult.addAll(it)
                searchResult.postValue(finalSearchResult)
            },
            errorBlock = { searchPage = lastPage },
            refreshLayout = refreshLayout, isRefresh = isRefresh, isLoadMore = isLoadMore
        )
    }
}
