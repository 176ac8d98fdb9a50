/*
 * Starts OfflinePushActivity with a push payload in its "body" extra and checks that it starts
 * CourseDetailActivity for the course named in the payload, in a new task, and finishes itself.
 */
package com.raltavex.edu.push

import android.content.Intent
import com.raltavex.edu.AppTestBase
import com.raltavex.edu.router.CoursePageParam
import com.raltavex.edu.router.Router
import com.raltavex.edu.ui.coursedetail.CourseDetailActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class OfflinePushActivityTest : AppTestBase() {

    @Test
    fun aTappedPushOpensTheCourseItRoutesToAndCloses() {
        // Only extra.router drives the checks below: operation "course" with course_id "101" must
        // arrive as CoursePageParam("101").
        val body = """{"display_type":"notification","msg_id":"uu1","extra":{"router":{"operation":"course",
            "params":{"course_id":"101"}}},"body":{"after_open":"go_activity","ticker":"新课","activity":"",
            "title":"新课上线","play_sound":true,"play_lights":false,"play_vibrate":false,"text":"点击查看"}}"""
        val push = start(OfflinePushActivity::class.java, Intent(app, OfflinePushActivity::class.java).putExtra("body", body)).get()
        val opened = nextStarted()!!
        assertEquals(CourseDetailActivity::class.java.name, opened.component?.className)
        assertEquals("101", (opened.getSerializableExtra(Router.EXTRA_PARAMS) as CoursePageParam).courseId)
        // Checked by mask, since other flags may be set too.
        assertTrue(opened.flags and Intent.FLAG_ACTIVITY_NEW_TASK != 0)
        assertTrue(push.isFinishing)
    }
}
