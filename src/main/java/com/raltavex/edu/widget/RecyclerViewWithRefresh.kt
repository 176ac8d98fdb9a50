/*
 * Wraps a recycler view in a pull-to-refresh layout and drives paging through two callbacks that
 * take a page number and return a paged response or null. Refresh restarts the shared page counter
 * at 0. Each load-more raises that counter and stores the response total as the page count, and
 * later load-mores are checked against it. The callbacks run inside the listeners, and their
 * return value decides how each indicator finishes.
 */
package com.raltavex.edu.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.raltavex.edu.base.BaseRecyclerViewAdapter
import com.raltavex.edu.databinding.WidgetRecyclerViewWithRefreshBinding
import com.raltavex.edu.net.BaseWithPageResponse

/**
 * 能刷新加载的 recyclerView
 */
class RecyclerViewWithRefresh @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    FrameLayout(context, attrs, defStyleAttr) {
    var adapter: BaseRecyclerViewAdapter<*, *>? = null
        set(value) {
            field = value
            viewBinding.recyclerView.setAdapter(value)
        }
    var layoutManager: RecyclerView.LayoutManager = LinearLayoutManager(context)
        set(value) {
            field = value
            viewBinding.recyclerView.setLayoutManager(value)
        }

    private var totalPageNum: Int = 0            //记录总页数
    private var currentPageNum: Int = 1          //当前的页数
    private var isAlreadyLoadMore = false   //是否已经执行过一次加载更多
    private var refreshBlock: ((page: Int) -> BaseWithPageResponse<*>?)? = null
    private var loadMoreBlock: ((page: Int) -> BaseWithPageResponse<*>?)? = null

    /**
     *  view binding
     */
    private val viewBinding = WidgetRecyclerViewWithRefreshBinding.inflate(
        LayoutInflater.from(context),
        this,
        true
    )

    /**
     * The listeners can use viewBinding because property initializers and init blocks run in
     * declaration order, and viewBinding is declared above this block.
     */
    init {
        viewBinding.refreshLayout.setOnRefreshListener { refreshLayout: RefreshLayout ->
            currentPageNum = 0
            val response = refreshBlock?.invoke(currentPageNum)
            // On a null response this listener leaves the refresh indicator running.
            if (response != null) {
                refreshLayout.finishRefresh()
            }
        }
        viewBinding.refreshLayout.setOnLoadMoreListener { refreshLayout: RefreshLayout ->
            currentPageNum++
            // The first load-more runs before any total is known; later ones run up to the last
            // page.
            if (!isAlreadyLoadMore || currentPageNum <= totalPageNum) {
                // Example: starting at 1, the first load-more asks for page 2. A response with
                // page 2 and total 3 keeps loading open. The next asks for page 3, and because
                // page equals total the footer shows no more data.
                val response = loadMoreBlock?.invoke(currentPageNum)
                if (response != null) {
                    isAlreadyLoadMore = true
                    totalPageNum = response.total
                    // While the returned page is below the total, loading stays open; at the last
                    // page, the footer switches to no more data.
                    if (response.page < response.total) {
                        refreshLayout.finishLoadMore()
                    } else {
                        refreshLayout.finishLoadMoreWithNoMoreData()
                    }
                }
            }
        }
    }
}
