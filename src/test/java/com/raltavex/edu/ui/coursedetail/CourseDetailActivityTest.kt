/*
 * Exercises the course detail page in three states. Bought: progress, last-played lesson and the
 * description tab. Group-buy: a banner whose countdown restarts on reload after an ended group.
 * Unbought: lessons stay locked until an order is paid and the result is pushed through
 * PayResultHandleDelegate, which makes the open page reload as bought. openCourse returns the
 * settled activity, and every check reads views through its binding.
 */
package com.raltavex.edu.ui.coursedetail

import android.view.View
import com.raltavex.edu.AppTestBase
import com.raltavex.edu.delegate.PayResultHandleDelegate
import com.raltavex.edu.net.RetrofitUtils
import com.raltavex.edu.ui.coursedetail.coursedesc.CourseDescImgFragment
import com.raltavex.edu.ui.coursedetail.videoplay.VideoPlayActivity
import com.raltavex.edu.ui.pay.result.PayResult
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class CourseDetailActivityTest : AppTestBase() {

    @Test
    fun boughtCourseShowsItsPageProgressAndLastPlayedLesson() {
        login()
        val page = openCourse("102")
        val b = page.viewBinding
        assertEquals("护士资格·通关班", b.tvTitle.text)
        assertEquals("考点精讲 + 模拟冲刺", b.tvSubTitle.text)
        assertEquals("有效期：购买后365天内", b.tvValidTime.text)
        assertEquals(View.GONE, b.buyBar.visibility)
        assertEquals(View.GONE, b.buyGroupInfo.visibility)
        assertEquals(View.VISIBLE, b.joinQqGroup.visibility)
        // The pattern needs a non-zero whole part and two decimals. "12.34%" matches, but "0.50%"
        // and "5%" don't, so the seed user's progress on 102 must be at least 1%.
        assertTrue(Regex("[1-9]\\d*\\.\\d\\d%").matches(b.learnProgress.viewBinding.tvProgressPercent.text))
        // The list opens at the last played lesson, marked with where it stopped.
        val root = page.window.decorView
        // texts(root) is the failure message, so a miss prints every text on the screen.
        assertTrue(texts(root).toString(), findText(root, "给药护理（上次播放到 ") != null)
        assertTrue(texts(root).contains("第2讲"))
        // The second tab shows the description images.
        b.vpContent.currentItem = 1
        settle()
        val desc = page.supportFragmentManager.fragments.filterIsInstance<CourseDescImgFragment>().single()
        assertEquals(1, desc.viewBinding.rlvDescImg.adapter!!.itemCount)
    }

    /** A group-buy whose time ran out stops the banner's countdown; the next load of the page starts it again. */
    @Test
    fun groupBuyCountdownStartsAgainAfterAnEndedGroup() {
        val page = openCourse("101")
        val banner = page.viewBinding.buyGroupInfo
        val group = page.viewModel.courseDetailData.value!!.courseBuyGroups.first()
        // An end time in the past makes the banner treat the group as over and stop its countdown.
        banner.setBuyInfo(page.lifecycle, false, listOf(group.copy(endTime = "2020-01-01 00:00:00")))
        settle()
        // Clearing the text means only a countdown started by the reload can write the "剩余 "
        // prefix back.
        banner.viewBinding.time.text = ""
        page.onPageReload()
        settle(1500)
        assertTrue(banner.viewBinding.time.text.startsWith("剩余 "))
    }

    @Test
    fun unboughtCourseSellsAndLocksThenReloadsOnLoginAndPayment() {
        val mobile = newUser()
        val page = openCourse("101")
        val b = page.viewBinding
        assertEquals(View.VISIBLE, b.buyBar.visibility)
        assertEquals(View.VISIBLE, b.buyGroupInfo.visibility)
        assertEquals(View.GONE, b.joinQqGroup.visibility)

        // Logging in while the page is open must reload it, which is why progress shows 0.00% for
        // the new user without reopening.
        login(mobile)
        settle(1500)
        assertEquals("0.00%", b.learnProgress.viewBinding.tvProgressPercent.text)
        clickText(page.window.decorView, "肺炎")
        assertEquals("付费课程,请您购买课程后继续操作", lastToast())
        assertNull(nextStarted())

        val orderId = runBlocking {
            RetrofitUtils.mainApiService.orderPay(mapOf("courseId" to "101", "payType" to 0)).data!!.orderId
        }
        // The order is paid directly on the test server, then the delegate is given that order id
        // and SUCCESS.
        assertTrue(server.completePayment(orderId))
        PayResultHandleDelegate.orderId = orderId
        PayResultHandleDelegate.handleResult(PayResult.SUCCESS)
        settle(1500)
        assertEquals(View.GONE, b.buyBar.visibility)
        assertEquals(View.GONE, b.buyGroupInfo.visibility)
        assertEquals(View.VISIBLE, b.joinQqGroup.visibility)
        // Drains the intents queued by login and payment, so the next read is the lesson click's.
        while (nextStarted() != null) { }
        clickText(page.window.decorView, "肺炎")
        assertEquals(VideoPlayActivity::class.java.name, nextStarted()?.component?.className)
    }
}
