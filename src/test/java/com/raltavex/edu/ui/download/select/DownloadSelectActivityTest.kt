/*
 * Drives the download-select screen end to end: helpers open it for a course, tick lessons by
 * their visible titles, press download and poll the local database together with Aria's task table
 * until every picked row is complete. The tests then check the stored row and file, that a
 * downloaded lesson is marked as cached and can no longer be picked, that a lesson whose URL is
 * refused leaves nothing stored, and that deleting a download through the manager and sections
 * screens makes the lesson pickable again on a select page that stayed open. The helpers need a
 * logged-in user and run as AppTestBase extensions.
 */
package com.raltavex.edu.ui.download.select

import android.content.Intent
import android.view.View
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.WhichButton
import com.afollestad.materialdialogs.actions.getActionButton
import com.arialyy.aria.core.Aria
import com.raltavex.edu.AppTestBase
import com.raltavex.edu.data.db.videodownload.DownloadDBManage
import com.raltavex.edu.data.db.videodownload.VideoDownloadEntity
import com.raltavex.edu.ui.download.manage.DownloadManageActivity
import com.raltavex.edu.ui.download.sections.DownloadSectionsActivity
import com.raltavex.edu.ui.download.sections.DownloadSectionsListAdapter
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowDialog
import java.io.File

/**
 * Each test has its own Application but Aria watches only the first one's activities, so it forgets earlier
 * tests' screens here as it does when a screen is destroyed. (Free storage and Android's HTTP stack for
 * java.net.URL, which downloads need, are the Host's part.)
 */
fun ariaForgetsEarlierScreens() {
    // mapNotNull first copies the registered objects into a new list, so removing receivers does
    // not change the map while it is being walked; entries whose obj is null are skipped.
    Aria.get(RuntimeEnvironment.getApplication()).let { aria -> aria.receiver.values.mapNotNull { it.obj }.forEach(aria::removeReceiver) }
}

/**
 * The settle(1500) afterwards gives the screen time to load its lessons before callers search it
 * for lesson titles.
 */
fun AppTestBase.openDownloadSelect(courseId: String): DownloadSelectActivity = start(
    DownloadSelectActivity::class.java,
    Intent(RuntimeEnvironment.getApplication(), DownloadSelectActivity::class.java).putExtra("course_id", courseId)
).get().also { settle(1500) }

/** Picks [lessons] of course [courseId] in the download screen, downloads them and waits for Aria to finish them. */
fun AppTestBase.downloadLessons(courseId: String, vararg lessons: String): List<VideoDownloadEntity> {
    // This has to run before the new screen opens so that Aria's callbacks reach this test's
    // screen.
    ariaForgetsEarlierScreens()
    val select = openDownloadSelect(courseId)
    lessons.forEach { clickText(select.window.decorView, it) }
    click(select.viewBinding.tvDownload)
    val app = RuntimeEnvironment.getApplication()
    // Each call reads afresh: it queries the course's stored videos, keeps only the picked titles
    // and attaches Aria's current task entity by downloadTaskId, so isComplete reflects the latest
    // progress.
    fun rows() = runBlocking { DownloadDBManage.queryDownloadVideos(courseId) }
        .filter { it.lessonTitle in lessons }
        .onEach { it.downloadEntity = Aria.download(app).getDownloadEntity(it.downloadTaskId) }
    // Polls for up to 8000 ms until there is one row per picked lesson and all of them are
    // complete; picking two lessons, for example, needs two rows that are both complete.
    settle(8000) { rows().let { r -> r.size == lessons.size && r.all { it.downloadEntity?.isComplete == true } } }
    // Returns a fresh read rather than the list the wait last saw.
    return rows()
}

@RunWith(RobolectricTestRunner::class)
class DownloadSelectActivityTest : AppTestBase() {

    @Test
    fun pickedLessonsAreDownloadedStoredAndThenCannotBePickedAgain() {
        login(newUser())
        // single() fails unless exactly one stored row matches the picked title.
        val row = downloadLessons("103", "人体解剖概论").single()
        assertEquals("人体解剖概论 已添加到缓存列表中", lastToast())
        assertEquals("医学基础·免费公开课" to "v10311", row.courseName to row.videoId)
        // The path nests the course id and then further ids, ending in the video id.
        assertTrue(row.videoPath.endsWith("/103/1031/10311/v10311"))
        // The served video is 64 KiB, that is 65536 bytes, so the whole file was written.
        assertEquals(64 * 1024L, File(row.videoPath).length())
        // Downloading a lesson also registers its course, and this is the only course stored.
        assertEquals(listOf("103"), runBlocking { DownloadDBManage.queryDownloadCourses() }.map { it.courseId })

        val again = openDownloadSelect("103")
        assertNotNull(findText(again.window.decorView, "已在缓存中"))
        // Tapping a cached lesson must leave the selection empty.
        clickText(again.window.decorView, "人体解剖概论")
        assertTrue(again.downloadSelectSectionAdapter.selectDownloadSections.isEmpty())

        // The course page marks the downloaded lesson.
        val page = openCourse("103")
        assertNotNull(findText(page.window.decorView, "本地"))
    }

    @Test
    fun aLessonWhoseUrlIsRefusedIsNotStored() {
        login(newUser())
        // Course 101 holds the lesson whose URL the server refuses.
        val select = openDownloadSelect("101")
        clickText(select.window.decorView, "肺炎")
        click(select.viewBinding.tvDownload)
        settle(1500)
        assertEquals("肺炎 资源不存在,请稍后再试", lastToast())
        // The refusal must not leave a half-made row in the database.
        assertTrue(runBlocking { DownloadDBManage.queryDownloadVideos("101") }.isEmpty())
    }

    @Test
    fun aLessonDeletedFromTheCourseDownloadsIsSelectableAgainOnTheOpenSelectPage() {
        login() // owns course 102
        ariaForgetsEarlierScreens()
        // Started by hand so the controller stays available: the screen is stopped and restarted
        // later, which openDownloadSelect, returning only the activity, would not allow.
        val selectScreen = start(DownloadSelectActivity::class.java, Intent(app, DownloadSelectActivity::class.java).putExtra("course_id", "102"))
        settle(1500)
        val select = selectScreen.get()
        val root = select.window.decorView
        clickText(root, "生命体征的评估")
        click(select.viewBinding.tvDownload)
        // Waits until any row of course 102 is complete in Aria.
        settle(8000) {
            runBlocking { DownloadDBManage.queryDownloadVideos("102") }.any { Aria.download(app).getDownloadEntity(it.downloadTaskId)?.isComplete == true }
        }
        assertNotNull(findText(root, "已在缓存中"))

        // the toolbar's entry opens the download manager, and its course row the course's downloads
        while (nextStarted() != null) { }
        clickText(root, "查看缓存")
        // Each screen the app asks for is started by hand and the one below it is paused and
        // stopped, which stands in for the back stack.
        val manage = start(DownloadManageActivity::class.java, nextStarted()!!)
        selectScreen.pause().stop()
        clickText(manage.get().window.decorView, "护士资格·通关班")
        val sections = start(DownloadSectionsActivity::class.java, nextStarted()!!)
        manage.pause().stop()
        val sectionsRoot = sections.get().window.decorView
        clickText(sectionsRoot, "编辑")
        (sections.get().viewBinding.rlvSections.findViewHolderForAdapterPosition(0) as DownloadSectionsListAdapter.Holder).viewBinding.checkbox.isChecked = true
        clickText(sectionsRoot, "删除")
        // Confirms the deletion dialog through its positive button.
        click((ShadowDialog.getLatestDialog() as MaterialDialog).getActionButton(WhichButton.POSITIVE))
        settle(1500)
        assertTrue(runBlocking { DownloadDBManage.queryDownloadVideos("102") }.isEmpty())

        // back, twice, to the select page that stayed open
        sections.pause().stop().destroy()
        manage.destroy()
        selectScreen.restart().resume()
        settle()
        assertNull(findText(root, "已在缓存中"))
        var row: View? = findText(root, "生命体征的评估")
        // Walks up from the title text to its first clickable ancestor, the row, whose enabled
        // state shows whether it can be picked; row!! fails if the title is missing.
        while (!row!!.isClickable) row = row.parent as View
        assertTrue(row.isEnabled)
    }
}
