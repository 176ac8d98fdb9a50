/*
 * Checks the home tab of MainActivity: the channel names become tabs, the first channel's page
 * builds one binder per section in server order, card texts follow each section's settings, "查看更多"
 * opens the section list, pull-to-refresh replaces the items and tapping another tab loads that
 * channel. The second test stops the mock server during the first load to reach the error page,
 * then restarts it on the same port before retrying. The tall screen qualifier lets the
 * RecyclerView lay out every section, so texts() can find them.
 */
package com.raltavex.edu.ui.home

import com.drakeet.multitype.MultiTypeAdapter
import com.raltavex.edu.AppTestBase
import com.raltavex.edu.base.ladercallback.ErrorCallback
import com.raltavex.edu.router.Router
import com.raltavex.edu.router.SectionParam
import com.raltavex.edu.ui.homecontent.HomeContentFragment
import com.raltavex.edu.ui.homecontent.binder.banner.HomeBannerBinder
import com.raltavex.edu.ui.homecontent.binder.book.BookListBinder
import com.raltavex.edu.ui.homecontent.binder.course.CourseListBinder
import com.raltavex.edu.ui.homecontent.binder.hot.HotBannerBinder
import com.raltavex.edu.ui.homecontent.binder.image.ImageListBinder
import com.raltavex.edu.ui.homecontent.sections.SectionsActivity
import com.raltavex.edu.ui.main.MainActivity
import com.zy.lib_loadsir.callback.SuccessCallback
import com.zy.lib_loadsir.core.LoadLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.net.URI

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h3000dp")
class HomeFragmentTest : AppTestBase() {

    /**
     * Starts MainActivity, takes its single HomeFragment and waits for the channels to load.
     */
    private fun home() = start(MainActivity::class.java).get().supportFragmentManager.fragments
        .filterIsInstance<HomeFragment>().single().also { settle(1500) }

    /**
     * ViewPager2's FragmentStateAdapter tags each page "f" plus its item id, which with default
     * ids is the position.
     */
    private fun HomeFragment.page(position: Int) = childFragmentManager.findFragmentByTag("f$position") as HomeContentFragment

    @Test
    fun channelsAreTabsAndEachSectionGetsItsBinder() {
        val home = home()
        assertEquals(listOf("推荐", "执业医师", "护士资格"), home.viewBinding.homeScaffold.tabDataSource)
        val page = home.page(0)
        val adapter = page.viewBinding.rlvChannelContent.adapter as MultiTypeAdapter
        assertEquals(
            listOf(HomeBannerBinder::class, HotBannerBinder::class, ImageListBinder::class, CourseListBinder::class, BookListBinder::class),
            (0 until adapter.itemCount).map { adapter.types.getType<Any>(adapter.getItemViewType(it)).delegate::class }
        )
        val shown = texts(page.requireView())
        // headers only where show_head is 1; course cards show price and struck-through original price,
        // at most the section's limit (3) of them: the free course 103 is left for "查看更多"
        assertTrue(shown.toString(), shown.containsAll(listOf("精品课程", "教材图书", "查看更多", "¥1980.0", "¥2980.0", "临床执业医师·历年真题")))
        assertFalse(shown.toString(), shown.contains("首页轮播") || shown.contains("快捷入口") || shown.contains("免费"))

        clickText(page.requireView(), "查看更多")
        val more = nextStarted()!!
        assertEquals(SectionsActivity::class.java.name, more.component?.className)
        // The intent carries the section's id 4 as its params.
        assertEquals(SectionParam(4), more.getSerializableExtra(Router.EXTRA_PARAMS))

        // pull to refresh loads the channel again
        val before = adapter.items
        page.viewBinding.srlChannelContent.autoRefresh()
        settle(2500)
        // assertNotSame only proves the adapter got a new list object; the count check that
        // follows shows all five sections came back.
        assertNotSame(before, adapter.items)
        assertEquals(5, adapter.itemCount)

        clickText(home.viewBinding.homeScaffold, "执业医师")
        settle(1500)
        assertTrue(texts(home.page(1).requireView()).contains("执业医师课程"))
    }

    @Test
    fun loadErrorShowsErrorPageAndRetryReloads() {
        // The port is kept so the server can restart on the base URL the app's client already
        // uses.
        val port = URI(server.baseUrl).port
        server.stop()
        // The finally restarts the server even if home() throws, so later steps and tests still
        // have it.
        val home = try {
            home()
        } finally {
            server.start(port)
        }
        val layout = home.viewBinding.homeScaffold.parent as LoadLayout
        assertEquals(ErrorCallback::class.java, layout.currentCallback)
        // Takes the layout's last child as the error view and clicks it to retry.
        click(layout.getChildAt(layout.childCount - 1))
        settle(1500)
        assertEquals(SuccessCallback::class.java, layout.currentCallback)
        assertEquals(3, home.viewBinding.homeScaffold.tabDataSource?.size)
    }
}
