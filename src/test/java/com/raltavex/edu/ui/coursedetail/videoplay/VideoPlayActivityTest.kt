/*
 * Checks online lesson playback started from the course page: the player's server URL, resuming at
 * the last record, the speed dialog, and how watched time is stored, uploaded and shown back on
 * the page. playLesson is shared with other tests. It clicks the lesson by title on the opened
 * course page, starts the intent that click queued, and waits until the player has a URL.
 */
package com.raltavex.edu.ui.coursedetail.videoplay

import android.os.Looper
import com.raltavex.edu.AppTestBase
import com.raltavex.edu.data.db.MainDataBase
import com.raltavex.edu.data.model.coursedetail.CourseDetailEntity
import com.raltavex.edu.dialog.SpeedChangeDialog
import com.raltavex.edu.mmkv.UserInfoMMKV
import com.raltavex.edu.net.RetrofitUtils
import com.raltavex.edu.observer.PlayRecordUploadObserver
import com.raltavex.edu.ui.coursedetail.CourseDetailActivity
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import java.text.DecimalFormat
import java.time.Duration

/** Opens the course page and clicks the lesson, as the user does; returns both screens. */
fun AppTestBase.playLesson(courseId: String, lesson: String): Pair<CourseDetailActivity, ActivityController<VideoPlayActivity>> {
    val page = openCourse(courseId)
    clickText(page.window.decorView, lesson)
    val player = start(VideoPlayActivity::class.java, nextStarted()!!)
    // Waits up to 1.5 s for playUrl to be set, the sign that the lesson's play data has loaded.
    settle(1500) { player.get().viewBinding.player.playUrl != null }
    return page to player
}

@RunWith(RobolectricTestRunner::class)
class VideoPlayActivityTest : AppTestBase() {

    @Test
    fun boughtLessonPlaysServerUrlFromLastPlaceAndChangesSpeed() {
        login()
        val activity = playLesson("102", "给药护理").second.get()
        val player = activity.viewBinding.player
        // Media URLs are built from the server root, so the API path suffix is removed from
        // baseUrl.
        assertEquals(server.baseUrl.removeSuffix("api/v1/") + "media/video/v10212.mp4", player.playUrl)
        val last = (activity.intent.getSerializableExtra("course_detail") as CourseDetailEntity).lastRecord!!
        assertEquals("v10212", last.videoId)
        clickText(player, "继续上次学习")
        // endNode is in seconds and currentPosition in milliseconds, so an endNode of 95 needs at
        // least 95000.
        assertTrue(player.currentPosition >= last.endNode * 1000L)
        assertNull(findText(player, "重新学习"))

        clickText(player, "倍速")
        val dialog = activity.supportFragmentManager.fragments.filterIsInstance<SpeedChangeDialog>().single()
        click(dialog.viewBinding.tvSpeed150)
        assertEquals(1.5f, player.currentSpeed)
    }

    @Test
    fun watchedSegmentsAreStoredUploadedAndShownOnTheCoursePage() {
        login(newUser())
        val (page, controller) = playLesson("103", "人体解剖概论")
        assertEquals("有效期：2030-12-31 23:59:59", page.viewBinding.tvValidTime.text)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30))

        // Back on the course page at once (pause and stop back to back), the upload on its way to a slow server:
        // the watched segment is stored before the upload reads the records, the page is told once the records
        // are on the server (and so cleared from the local store), and shows them.
        val dao = MainDataBase.DB.playerRecordDao()
        var uploadedWhenTold: Boolean? = null
        // Records whether the local rows were already gone when the page was notified. A true
        // value proves the notice came after the upload had cleared them.
        PlayRecordUploadObserver.subscribe(page) { uploadedWhenTold = runBlocking { dao.queryRecords(UserInfoMMKV.userId) }.isEmpty() }
        // The three lifecycle calls run while the server is held busy, so the upload is still
        // pending when the activity is destroyed.
        server.whileBusy { controller.pause().stop().destroy() }
        val lastPlayed = { findText(page.window.decorView, "人体解剖概论（上次播放到") }
        settle(3000) { lastPlayed() != null }
        val api = RetrofitUtils.mainApiService
        val detail = runBlocking { api.getCoursesDetails("103") }.data!!
        val watched = detail.record!!.userDuration
        assertTrue(watched in 30..59)
        // Progress is watched / 1860 formatted with two decimals: 45 s gives 0.02419…, shown as
        // "2.42%".
        assertEquals(DecimalFormat("0.00%").format(watched / 1860f), page.viewBinding.learnProgress.viewBinding.tvProgressPercent.text)
        assertNotNull(lastPlayed())
        assertEquals(true, uploadedWhenTold)
        assertEquals("v10311", detail.lastRecord!!.videoId)
        // After this single session, the learn status must report a totalTime of 1.
        assertEquals(1, runBlocking { api.getLearnStatus() }.data!!.totalTime)
    }
}
