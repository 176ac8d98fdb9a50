/*
 * Logs in as the default user, opens course 102, which that user bought, and checks that the
 * QQ-group entry is visible and starts a VIEW intent with QQ's scheme.
 */
package com.raltavex.edu.helper

import android.content.Intent
import android.view.View
import com.raltavex.edu.AppTestBase
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class JoinQGroupHelperTest : AppTestBase() {

    /** The QQ-group entry of a bought course (102 for 10001) opens QQ's join link with the group key. */
    @Test
    fun boughtCourseQqGroupEntryOpensTheJoinLinkWithItsKey() {
        login()
        val page = openCourse("102")
        assertEquals(View.VISIBLE, page.viewBinding.joinQqGroup.visibility)
        click(page.viewBinding.joinQqGroup)
        val join = nextStarted()!!
        assertEquals(Intent.ACTION_VIEW, join.action)
        assertEquals("mqqopensdkapi", join.data!!.scheme)
        // "%3D" is the percent-encoded "=", so the key arrives as an encoded parameter inside the
        // link.
        assertTrue(join.dataString!!.endsWith("k%3Dandroid-key-102"))
    }
}
