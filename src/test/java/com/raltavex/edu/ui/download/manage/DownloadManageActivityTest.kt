/*
 * Checks the download manager reached from the learn tab. It opens empty for a new user. After a
 * lesson is downloaded and the screen is paused and resumed, it lists the course, and that row
 * opens DownloadSectionsActivity with the course id. The nested fragment search finds
 * UserCoursesFragment inside the main activity's tab fragments.
 */
package com.raltavex.edu.ui.download.manage

import com.raltavex.edu.AppTestBase
import com.raltavex.edu.ui.learncenter.usercourse.UserCoursesFragment
import com.raltavex.edu.ui.main.MainActivity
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
        // Reached from the learn tab's download icon (the Me grid's "下载管理" is in UserCenterFragmentTest).
        val main = start(MainActivity::class.java).get()
        clickText(main.viewBinding.navView, "学习")
        settle(1500)
        val courses = main.supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }
            .filterIsInstance<UserCoursesFragment>().single()
        // Drains the intents queued while the tabs loaded, so the icon's intent is the next one
        // read.
        while (nextStarted() != null) { }
        click(courses.viewBinding.imgDownload)
        val manage = start(DownloadManageActivity::class.java, nextStarted()!!.also {
            assertEquals(DownloadManageActivity::class.java.name, it.component?.className)
        })
        assertNotNull(findText(manage.get().window.decorView, "没有缓存任何课程"))

        downloadLessons("103", "生理学概论")
        // The list is checked only after a pause and resume, so it must pick up the new download
        // on resume rather than while it stays open.
        manage.pause().resume()
        settle()
        while (nextStarted() != null) { }
        clickText(manage.get().window.decorView, "医学基础·免费公开课")
        val opened = nextStarted()!!
        assertEquals(DownloadSectionsActivity::class.java.name, opened.component?.className)
        assertEquals("103", opened.getStringExtra("course_id"))
    }
}
