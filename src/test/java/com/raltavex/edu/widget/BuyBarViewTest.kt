package com.raltavex.edu.widget

import android.view.View
import com.alipay.sdk.app.PayTask
import com.raltavex.edu.AppTestBase
import com.raltavex.edu.net.RetrofitUtils
import com.raltavex.edu.ui.pay.OrderPayActivity
import com.raltavex.edu.ui.pay.result.PayResult
import com.raltavex.edu.ui.pay.result.PayResultActivity
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class BuyBarViewTest : AppTestBase() {

    /** Start a group-buy, pay for it, and be asked to invite the missing people. */
    @Test
    fun startGroupBuyChecksOutWithItsIdAndInvitesAfterPayment() {
        val mobile = newUser()
        login(mobile)
        val api = RetrofitUtils.mainApiService
        runBlocking { api.insertDeliveries("北京市", "北京市", "海淀区", "学院路1号", mobile, "王五", 1) }
        val page = openCourse("101")
        val bar = page.viewBinding.buyBar.viewBinding
        assertEquals("单独购买", bar.tvBuyCourse.text)
        assertEquals("3人团 ¥1680", bar.tvBuyCourseGroupInfo.text)
        click(bar.tvBuyCourseGroup)
        settle(1000)

        val checkout = nextStarted()!!
        val groupId = checkout.getIntExtra(OrderPayActivity.EXTRA_BUY_GROUP_ID, -1)
        assertTrue(groupId > 0)
        val pay = start(OrderPayActivity::class.java, checkout).get()
        settle(1500)
        assertEquals("¥1680.0", pay.viewBinding.tvNowPrice.text)

        // The payment provider confirms to the server while the app waits for the pay SDK's answer.
        PayTask.setNextResultStatusForTest("9000")
        pay.viewBinding.tvOrderInsert.performClick()
        val orderId = (1..50).firstNotNullOf {
            Thread.sleep(100)
            runBlocking { api.getOrders(1, 10) }.data!!.data.firstOrNull { it.status == 0 }?.orderId
        }
        assertTrue(server.completePayment(orderId))
        settle(2500)

        assertEquals(PayResult.SUCCESS, nextStarted()!!.getSerializableExtra(PayResultActivity.EXTRA_PAY_RESULT))
        assertEquals(View.GONE, page.viewBinding.buyBar.visibility)
        val invite = listOf(page, pay).firstNotNullOfOrNull { findText(it.window.decorView, "还差") }
        assertNotNull(invite)
        assertEquals("还差2人，赶快邀请好友来参团吧！", invite!!.text.toString())
    }
}
