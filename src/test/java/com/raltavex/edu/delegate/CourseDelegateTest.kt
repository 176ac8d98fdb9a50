package com.raltavex.edu.delegate

import android.content.Intent
import com.raltavex.edu.AppTestBase
import com.raltavex.edu.router.CoursePageParam
import com.raltavex.edu.ui.coursedetail.CourseDetailActivity
import com.raltavex.edu.ui.login.LoginActivity
import com.zy.lib_umeng.share.CommonShareDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class CourseDelegateTest : AppTestBase() {

    /** Shares a course from the toolbar; logged out it asks for a login, the share result claims the coupon. */
    @Test
    fun shareAsksForLoginThenSharesAndShowsTheShareCouponMessage() {
        val mobile = newUser()
        val page = openCourse("101")
        click(page.toolbar!!.viewBinding.flEnd)
        assertEquals(LoginActivity::class.java.name, nextStarted()?.component?.className)

        login(mobile)
        settle(1500)
        click(page.toolbar!!.viewBinding.flEnd)
        val sheet = page.supportFragmentManager.findFragmentByTag("CommonShareDialog") as CommonShareDialog
        clickText(sheet.dialog!!.window!!.decorView, "微信")
        settle(1000)
        assertEquals("分享成功，获得一张20元优惠券，可在「优惠券」中查看", lastToast())
    }

    /** The sheet can't keep what it shares: turned with the sheet open, the page comes back without it. */
    @Test
    fun turningThePageWithTheShareSheetOpenClosesTheSheet() {
        login()
        val screen = start(
            CourseDetailActivity::class.java,
            Intent(app, CourseDetailActivity::class.java).putExtra("params", CoursePageParam("101"))
        )
        settle(1500)
        click(screen.get().toolbar!!.viewBinding.flEnd)
        assertNotNull(screen.get().supportFragmentManager.findFragmentByTag("CommonShareDialog"))
        screen.recreate()
        settle(1500)
        assertNull(screen.get().supportFragmentManager.findFragmentByTag("CommonShareDialog"))
    }
}
