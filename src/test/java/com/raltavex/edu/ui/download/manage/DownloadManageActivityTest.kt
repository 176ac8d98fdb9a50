package com.raltavex.edu.ui.download.manage

import com.raltavex.edu.AppTestBase
import com.raltavex.edu.ui.download.sections.DownloadSectionsActivity
import com.raltavex.edu.ui.download.select.downloadLessons
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class DownloadManageActivityTest : AppTestBase() {

    @Test
    fun listsTheUsersDownloadedCoursesAndOpensOne() {
        login(newUser())
        val manage = start(DownloadManageActivity::class.java)
        assertNotNull(findText(manage.get().window.decorView, "没有缓存任何课程"))

        downloadLessons("103", "生理学概论")
        manage.pause().resume()
        settle()
        while (nextStarted() != null) { }
        clickText(manage.get().window.decorView, "医学基础·免费公开课")
        val opened = nextStarted()!!
        assertEquals(DownloadSectionsActivity::class.java.name, opened.component?.className)
        assertEquals("103", opened.getStringExtra("course_id"))
    }
}
