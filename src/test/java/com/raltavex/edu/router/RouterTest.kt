/*
 * Drives Router.navigator through taps on channel 1's items and through direct calls, and checks
 * the Intent each route starts: target class and the RouteParam under EXTRA_PARAMS, the browser
 * intent for system_web_view, and no start for unknown operations. The channel screen is created
 * lazily per test instance, only by tests that touch it.
 */
package com.raltavex.edu.router

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import com.raltavex.edu.AppTestBase
import com.raltavex.edu.ui.book.BookCourseActivity
import com.raltavex.edu.ui.coursedetail.CourseDetailActivity
import com.raltavex.edu.ui.homecontent.channel.ChannelActivity
import com.raltavex.edu.ui.homecontent.sections.SectionsActivity
import com.raltavex.edu.ui.webview.CommonWebActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * A very tall screen, so the channel's lower items get laid out; find() only looks at shown views.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h3000dp")
class RouterTest : AppTestBase() {

    /** Channel 1 holds items of every route but system_web_view. */
    private val channel by lazy {
        // The settle after start lets the items load before any lookup.
        start(ChannelActivity::class.java, Intent().putExtra(Router.EXTRA_PARAMS, ChannelParam(1))).get().also { settle(1500) }
    }

    /** Taps the item showing the image [name] (ImageLoader tags each view with its url). */
    private fun tap(name: String): Intent {
        // Depth-first search for the first shown view whose String tag ends with "/name"; hidden
        // subtrees are skipped whole.
        fun find(v: View): View? = when {
            !v.isShown -> null
            (v.tag as? String)?.endsWith("/$name") == true -> v
            v is ViewGroup -> (0 until v.childCount).firstNotNullOfOrNull { find(v.getChildAt(it)) }
            else -> null
        }
        var view = find(channel.window.decorView) ?: throw AssertionError("no image $name")
        // The tagged view can sit inside the item, so this climbs to the first clickable ancestor
        // and taps that.
        while (!view.isClickable) view = view.parent as View
        click(view)
        // Fails the test if the tap started nothing.
        return nextStarted()!!
    }

    private fun assertOpens(type: Class<*>, param: RouteParam, intent: Intent) {
        assertEquals(type.name, intent.component?.className)
        // Compared with equals, so the whole param, flags such as enableBack included, must match.
        assertEquals(param, intent.getSerializableExtra(Router.EXTRA_PARAMS))
    }

    @Test
    fun tappedItemsOpenTheScreenOfTheirOperation() {
        // This base drops the "api/v1/" part of the server URL, while the system_web_view check
        // below appends its relative path to the full base URL.
        val web = server.baseUrl.removeSuffix("api/v1/") + "web/"
        assertOpens(ChannelActivity::class.java, ChannelParam(2), tap("icon-doctor.png"))
        assertOpens(SectionsActivity::class.java, SectionParam(4), tap("icon-course.png"))
        assertOpens(CommonWebActivity::class.java, WebViewPageParam(web + "page.html", enableBack = true), tap("icon-practice.png"))
        assertOpens(CourseDetailActivity::class.java, CoursePageParam("104"), tap("course-104.png"))
        assertOpens(BookCourseActivity::class.java, BookCourseParam("201"), tap("book-201.png"))
    }

    @Test
    fun systemWebViewGoesToTheBrowserAndUnknownOperationsDoNothing() {
        Router.navigator(channel, "system_web_view", SystemWebViewParam("web/page.html?a=1&b=2"))
        val view = nextStarted()!!
        assertEquals(Intent.ACTION_VIEW, view.action)
        assertEquals(server.baseUrl + "web/page.html?a=1&b=2", view.dataString)

        // Each of these, null included, must start nothing and not throw.
        for (operation in listOf("order", "express", "default", "nonsense", null)) {
            Router.navigator(channel, operation, mapOf("id" to 1))
        }
        assertNull(nextStarted())
    }

    /** A push opens its route from outside an activity: the browser route starts in a new task too. */
    @Test
    fun systemWebViewStartsInANewTaskWhenAsked() {
        Router.navigator(app, "system_web_view", SystemWebViewParam("web/page.html"), true)
        val view = nextStarted()!!
        assertEquals(server.baseUrl + "web/page.html", view.dataString)
        // Only the NEW_TASK bit is checked; the last argument true asks for it, as app is no
        // Activity.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK, view.flags and Intent.FLAG_ACTIVITY_NEW_TASK)
    }

    @Test
    fun paramsWithPlusHashOrPercentArriveUnchanged() {
        // Each path keeps its "+", "#" or "%25" through the route, so the parameter is neither
        // decoded nor re-encoded on the way.
        for (url in listOf("web/c++.html", "web/page.html#part", "web/100%25.html")) {
            Router.navigator(channel, "webview", WebViewPageParam(url))
            assertOpens(CommonWebActivity::class.java, WebViewPageParam(server.baseUrl + url), nextStarted()!!)
        }
    }
}
