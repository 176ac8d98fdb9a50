/*
 * Opens ChannelActivity for channel 3 and checks its title and section contents. The second test
 * drives the list adapters directly with Gson-built items and binds one holder twice, checking
 * that the second bind replaces the tags and banner state instead of keeping the first item's.
 * There the activity serves only as a context and lifecycle owner.
 */
package com.raltavex.edu.ui.homecontent.channel

import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import com.google.gson.Gson
import com.raltavex.edu.AppTestBase
import com.raltavex.edu.data.model.channel.RouterEntity
import com.raltavex.edu.data.model.channel.SectionEntity
import com.raltavex.edu.router.ChannelParam
import com.raltavex.edu.router.Router
import com.raltavex.edu.ui.homecontent.binder.banner.HomeBannerBinder
import com.raltavex.edu.ui.homecontent.binder.book.BookListAdapter
import com.raltavex.edu.ui.homecontent.binder.course.CourseListAdapter
import com.raltavex.edu.ui.homecontent.binder.course.CourseTagsAdapter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h3000dp")
class ChannelActivityTest : AppTestBase() {

    @Test
    fun showsTheChannelsSectionsUnderItsTitle() {
        // ChannelParam(3) goes in as the page's params.
        val channel = start(ChannelActivity::class.java, Intent().putExtra(Router.EXTRA_PARAMS, ChannelParam(3))).get()
        settle(1500)
        assertTrue(texts(channel.viewBinding.toolBar).contains("护士资格"))
        val shown = texts(channel.viewBinding.flChannelContent)
        // Covers a priced course, a free one, the book section's header and a book title in one
        // check.
        assertTrue(shown.toString(), shown.containsAll(listOf("护士资格课程", "¥680.0", "免费", "教材图书", "临床执业医师·历年真题")))
    }

    /** A list reuses a row for another item: the row shows that item's tags and banner, not the earlier ones. */
    @Test
    fun reusedRowsShowTheirNewItemsTagsAndBanner() {
        val channel = start(ChannelActivity::class.java, Intent().putExtra(Router.EXTRA_PARAMS, ChannelParam(3))).get()
        // This parent is never attached; it only gives onCreateViewHolder a context and a parent
        // to inflate against.
        val parent = FrameLayout(channel)
        // Fields absent from the JSON are not set by Gson, so item("{}") has no tags at all.
        fun item(json: String) = Gson().fromJson(json, RouterEntity::class.java)

        val books = BookListAdapter().apply { notifyData(listOf(item("""{"tags":["真题"]}"""), item("""{"tags":["速记","口袋书"]}"""))) }
        val book = books.onCreateViewHolder(parent, 0)
        books.onBindViewHolder(book, 0)
        // Binding position 1 into the holder that already shows position 0 stands in for
        // recycling.
        books.onBindViewHolder(book, 1)
        assertEquals(listOf("速记", "口袋书"), (book.viewBinding.rlvTags.adapter as CourseTagsAdapter).data)

        val courses = CourseListAdapter().apply { notifyData(listOf(item("""{"tags":["护理"]}"""), item("{}"))) }
        val course = courses.onCreateViewHolder(parent, 0)
        courses.onBindViewHolder(course, 0)
        courses.onBindViewHolder(course, 1)
        // A course without tags must clear the earlier ["护理"] to an empty list, neither keeping it
        // nor leaving null.
        assertEquals(emptyList<String>(), (course.viewBinding.rlvTags.adapter as CourseTagsAdapter).data)

        val banners = HomeBannerBinder(channel.lifecycle)
        val banner = banners.onCreateViewHolder(LayoutInflater.from(channel), parent)
        // The first bind has no routers; the second has one, and the banner must then become
        // visible.
        banners.onBindViewHolder(banner, Gson().fromJson("""{"routers":[]}""", SectionEntity::class.java))
        banners.onBindViewHolder(banner, Gson().fromJson("""{"routers":[{"title":"banner","cover_url":""}]}""", SectionEntity::class.java))
        assertEquals(View.VISIBLE, banner.viewBinding.homeBanner.visibility)
    }
}
