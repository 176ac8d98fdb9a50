package com.raltavex.edu.ui.coursedetail.detailext

import com.raltavex.edu.AppTestBase
import com.raltavex.edu.ui.coursedetail.courseware.CourseWareFragment
import com.raltavex.edu.ui.coursedetail.videoplay.playLesson
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.io.File

@RunWith(RobolectricTestRunner::class)
class CourseDetailExtFragmentTest : AppTestBase() {

    @Test
    fun handoutIsDownloadedIntoTheReaderAndALessonWithoutFilesSaysSo() {
        login()
        val player = playLesson("102", "生命体征的评估").second.get()
        val ext = player.supportFragmentManager.fragments.filterIsInstance<CourseDetailExtFragment>().single()
        assertEquals("基础护理讲义", ext.viewBinding.courseWareTitle.text)
        assertEquals("赵老师", ext.viewBinding.tvAuthor.text)
        click(ext.viewBinding.imgCourseCover)
        val file = File(app.getExternalFilesDir("courseWare"), "102/基础护理讲义.pdf")
        settle(3000) { file.length() > 0 }
        assertTrue(file.readText().startsWith("%PDF"))
        assertNotNull(player.supportFragmentManager.fragments.filterIsInstance<CourseWareFragment>().singleOrNull())

        val free = playLesson("103", "人体解剖概论").second.get()
        assertNotNull(findText(free.window.decorView, "本节课程没有讲义"))
    }
}
