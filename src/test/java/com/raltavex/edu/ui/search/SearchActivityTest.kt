/*
 * Covers search. SearchActivity toasts on an empty query, and a real query shows
 * SearchResultFragment, whose list pages through results with a load-more footer and opens a
 * course's detail screen on tap. A failed load-more must ask for the same page again.
 * SearchResultAdapter is also bound directly to check that a recycled row's tags follow the course
 * it now shows.
 */
package com.raltavex.edu.ui.search

import android.view.ContextThemeWrapper
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.FrameLayout
import com.google.gson.Gson
import com.raltavex.edu.AppTestBase
import com.raltavex.edu.R
import com.raltavex.edu.data.model.coursesearch.CourseSearchEntity
import com.raltavex.edu.router.CoursePageParam
import com.raltavex.edu.router.Router
import com.raltavex.edu.ui.coursedetail.CourseDetailActivity
import com.raltavex.edu.ui.homecontent.binder.course.CourseTagsAdapter
import com.raltavex.edu.ui.search.result.SearchResultAdapter
import com.raltavex.edu.ui.search.result.SearchResultFragment
import com.raltavex.edu.widget.CommonRefreshFooter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The qualifiers give every case a fixed 360 by 640 dp screen for the result list to lay out in.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp")
class SearchActivityTest : AppTestBase() {

    @Test
    fun searchListsMatchingCoursesPageByPageAndOpensOne() {
        val search = start(SearchActivity::class.java).get()
        val box = search.viewBinding.etSearchText
        // IME_NULL runs the box's editor-action handler, here while the box is still empty.
        box.onEditorAction(EditorInfo.IME_NULL)
        settle()
        assertEquals("请输入搜索内容", lastToast())

        box.setText("护士")
        box.onEditorAction(EditorInfo.IME_NULL)
        settle(1500)
        // single() fails if the query added no result fragment or more than one.
        val result = search.supportFragmentManager.fragments.filterIsInstance<SearchResultFragment>().single()
        val shown = texts(result.requireView())
        // cards show cover and price: 102 (¥680) and book 202 (¥59), not 101 (¥1980)
        assertTrue(shown.toString(), shown.containsAll(listOf("¥680.0", "¥59.0")))
        assertFalse(shown.contains("¥1980.0"))

        // the next page is empty: the footer says there is no more
        val refresh = result.viewBinding.smlSearchContent
        refresh.autoLoadMore()
        settle(2000)
        val tip = (refresh.refreshFooter as CommonRefreshFooter).viewBinding.tvTip
        assertEquals(View.VISIBLE, tip.visibility)
        assertEquals("到底了~", tip.text.toString())

        clickText(result.requireView(), "¥680.0")
        val course = nextStarted()!!
        assertEquals(CourseDetailActivity::class.java.name, course.component?.className)
        // The id "102" of the tapped card travels in a CoursePageParam under Router.EXTRA_PARAMS.
        assertEquals(CoursePageParam("102"), course.getSerializableExtra(Router.EXTRA_PARAMS))
    }

    @Test
    fun aFailedLoadMoreAsksForTheSamePageAgain() {
        val search = start(SearchActivity::class.java).get()
        search.viewBinding.etSearchText.setText("护士")
        search.viewBinding.etSearchText.onEditorAction(EditorInfo.IME_NULL)
        settle(1500)
        val refresh = search.supportFragmentManager.fragments.filterIsInstance<SearchResultFragment>().single().viewBinding.smlSearchContent
        // Each load-more that fails must ask for page "2" again, so the set of asked pages holds
        // only "2". A page counter that moved on after a failure would add "3".
        assertEquals(setOf("2"), pagesAskedByFailedLoadMores(refresh).toSet())
    }

    @Test
    fun aReusedRowShowsTheTagsOfTheCourseItNowShows() {
        fun course(json: String) = Gson().fromJson(json, CourseSearchEntity::class.java)
        val adapter = SearchResultAdapter()
        // The third course has no tags field at all, so the row must show an empty list for it
        // rather than the previous course's tags.
        adapter.notifyData(listOf(course("""{"tags":["护理"]}"""), course("""{"tags":["冲刺","直播"]}"""), course("{}")))
        val row = adapter.onCreateViewHolder(FrameLayout(ContextThemeWrapper(app, R.style.AppTheme)), 0)
        fun tags() = (row.viewBinding.courseItem.rlvTags.adapter as CourseTagsAdapter).data
        adapter.onBindViewHolder(row, 0)
        // Binding row 0 and then row 1 to one holder is what a recycled row sees. The tags adapter
        // must be refilled with the two tags, not appended to.
        adapter.onBindViewHolder(row, 1)
        assertEquals(listOf("冲刺", "直播"), tags())
        adapter.onBindViewHolder(row, 2)
        assertEquals(emptyList<String>(), tags())
    }
}
