package com.raltavex.edu.ui.download.select

import android.content.Intent
import com.arialyy.aria.core.Aria
import com.raltavex.edu.AppTestBase
import com.raltavex.edu.data.db.videodownload.DownloadDBManage
import com.raltavex.edu.data.db.videodownload.VideoDownloadEntity
import com.raltavex.edu.router.CoursePageParam
import com.raltavex.edu.ui.coursedetail.CourseDetailActivity
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowStatFs
import java.io.File
import java.net.URL

/**
 * The host's part of a download, as on a device: free storage (Aria checks StatFs before it writes), and
 * java.net.URL through Android's own HTTP stack, whose header map ignores case (Aria looks up "Content-Length";
 * the JDK's map keeps the server's "Content-length"). Each test has its own Application but Aria watches only
 * the first one's activities, so it forgets earlier tests' screens here as it does when a screen is destroyed.
 */
fun deviceDownloads() {
    ShadowStatFs.registerStats("/", 100_000, 100_000, 100_000)
    Aria.get(RuntimeEnvironment.getApplication()).let { aria -> aria.receiver.values.mapNotNull { it.obj }.forEach(aria::removeReceiver) }
    try {
        URL.setURLStreamHandlerFactory { if (it == "http") com.android.okhttp.HttpHandler() else null }
    } catch (alreadySet: Error) {
    }
}

fun AppTestBase.openDownloadSelect(courseId: String): DownloadSelectActivity = start(
    DownloadSelectActivity::class.java,
    Intent(RuntimeEnvironment.getApplication(), DownloadSelectActivity::class.java).putExtra("course_id", courseId)
).get().also { settle(1500) }

/** Picks [lessons] of course [courseId] in the download screen, downloads them and waits for Aria to finish them. */
fun AppTestBase.downloadLessons(courseId: String, vararg lessons: String): List<VideoDownloadEntity> {
    deviceDownloads()
    val select = openDownloadSelect(courseId)
    lessons.forEach { clickText(select.window.decorView, it) }
    click(select.viewBinding.tvDownload)
    val app = RuntimeEnvironment.getApplication()
    fun rows() = runBlocking { DownloadDBManage.queryDownloadVideos(courseId) }
        .filter { it.lessonTitle in lessons }
        .onEach { it.downloadEntity = Aria.download(app).getDownloadEntity(it.downloadTaskId) }
    settle(8000) { rows().let { r -> r.size == lessons.size && r.all { it.downloadEntity?.isComplete == true } } }
    return rows()
}

@RunWith(RobolectricTestRunner::class)
class DownloadSelectActivityTest : AppTestBase() {

    @Test
    fun pickedLessonsAreDownloadedStoredAndThenCannotBePickedAgain() {
        login(newUser())
        val row = downloadLessons("103", "人体解剖概论").single()
        assertEquals("人体解剖概论 已添加到缓存列表中", lastToast())
        assertEquals("医学基础·免费公开课" to "v10311", row.courseName to row.videoId)
        assertTrue(row.videoPath.endsWith("/103/1031/10311/v10311"))
        assertEquals(64 * 1024L, File(row.videoPath).length())
        assertEquals(listOf("103"), runBlocking { DownloadDBManage.queryDownloadCourses() }.map { it.courseId })

        val again = openDownloadSelect("103")
        assertNotNull(findText(again.window.decorView, "已在缓存中"))
        clickText(again.window.decorView, "人体解剖概论")
        assertTrue(again.downloadSelectSectionAdapter.selectDownloadSections.isEmpty())

        // The course page marks the downloaded lesson.
        val page = start(
            CourseDetailActivity::class.java,
            Intent(app, CourseDetailActivity::class.java).putExtra("params", CoursePageParam("103"))
        ).get()
        settle(1500)
        assertNotNull(findText(page.window.decorView, "本地"))
    }

    @Test
    fun aLessonWhoseUrlIsRefusedIsNotStored() {
        login(newUser())
        val select = openDownloadSelect("101")
        clickText(select.window.decorView, "肺炎")
        click(select.viewBinding.tvDownload)
        settle(1500)
        assertEquals("肺炎 资源不存在,请稍后再试", lastToast())
        assertTrue(runBlocking { DownloadDBManage.queryDownloadVideos("101") }.isEmpty())
    }
}
