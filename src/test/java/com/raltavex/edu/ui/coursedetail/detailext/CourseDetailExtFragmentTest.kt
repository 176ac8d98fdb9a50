/*
 * Checks the handout panel under a playing lesson: its title and author, a download that replaces
 * a partial file, the hand-off to an outside PDF viewer through the chooser, and the empty text
 * for a lesson without handouts. The handout lives under getExternalFilesDir("courseWare") at
 * courseId/title.pdf, where the screen looks for it.
 */
package com.raltavex.edu.ui.coursedetail.detailext

import android.content.Intent
import android.widget.ListView
import com.raltavex.edu.AppTestBase
import com.raltavex.edu.Host
import com.raltavex.edu.ui.coursedetail.videoplay.playLesson
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import java.io.File
import java.net.URL

@RunWith(RobolectricTestRunner::class)
class CourseDetailExtFragmentTest : AppTestBase() {

    @Test
    fun handoutIsDownloadedAndHandedToAReaderAndALessonWithoutFilesSaysSo() {
        login(newUser()) // a fresh user: playing here must not change the seed user's last record
        val player = playLesson("102", "生命体征的评估").second.get()
        val ext = player.supportFragmentManager.fragments.filterIsInstance<CourseDetailExtFragment>().single()
        assertEquals("基础护理讲义", ext.viewBinding.courseWareTitle.text)
        assertEquals("赵老师", ext.viewBinding.tvAuthor.text)
        // An earlier download broke off and left the start of the handout: it is downloaded again in full.
        val file = File(app.getExternalFilesDir("courseWare"), "102/基础护理讲义.pdf")
        file.parentFile!!.mkdirs()
        // These few bytes carry a real PDF header, so a header check alone would pass. The
        // full-content compare below is what proves the download was fresh.
        file.writeText("%PDF-1.4\n")
        click(ext.viewBinding.imgCourseCover)
        // Waits up to 3 s and stops early once a dialog shows, which here is the chooser after the
        // download.
        settle(3000) { ShadowDialog.getLatestDialog()?.isShowing == true }
        assertTrue(file.readText().startsWith("%PDF"))
        assertEquals(URL("${server.baseUrl}media/file/f1021.pdf").readText(), file.readText())
        // TbsReaderView can't open it (no plugin), so QbSdk.openFileReader shows its "open with" list; the
        // reader page is popped at once (displayFile returned false).
        assertNull(player.supportFragmentManager.findFragmentByTag("CourseWareFragment"))
        val chooser = ShadowDialog.getLatestDialog().window!!.decorView
        assertNotNull(findText(chooser, "QQ浏览器"))
        // Walks the chooser's view tree level by level and takes its only ListView, the list of
        // apps.
        val list = generateSequence(listOf(chooser)) { level -> level.flatMap { v ->
            (v as? android.view.ViewGroup)?.let { g -> (0 until g.childCount).map(g::getChildAt) } ?: emptyList() } }
            .takeWhile { it.isNotEmpty() }.flatten().filterIsInstance<ListView>().single()
        // Clicks the one row without the browser entry, which is the PDF viewer the intent is
        // checked against.
        clickText((0 until list.childCount).map(list::getChildAt).single { findText(it, "QQ浏览器") == null }, "")
        clickText(chooser, "仅此一次")
        val view = nextStarted()!!
        assertEquals(Intent.ACTION_VIEW, view.action)
        assertEquals(Host.pdfViewer.packageName, view.`package`)
        assertEquals("application/pdf", view.type)
        // The file is shared as a content URI under the app's provider authority with read
        // permission, and the bytes read through that URI must equal the file's.
        assertEquals("com.raltavex.edu.provider", view.data!!.authority)
        assertTrue(view.flags and Intent.FLAG_GRANT_READ_URI_PERMISSION != 0)
        assertEquals(file.readText(), app.contentResolver.openInputStream(view.data!!)!!.reader().readText())

        val free = playLesson("103", "人体解剖概论").second.get()
        assertNotNull(findText(free.window.decorView, "本节课程没有讲义"))
    }
}
