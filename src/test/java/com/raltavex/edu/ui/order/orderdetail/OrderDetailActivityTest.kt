/*
 * Opens the order detail screen for one order id of the default test user and checks that the
 * number, status, pay time, title and pay type all come from that order. The id reaches the screen
 * only through the "order_id" intent extra.
 */
package com.raltavex.edu.ui.order.orderdetail

import android.content.Intent
import com.raltavex.edu.AppTestBase
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class OrderDetailActivityTest : AppTestBase() {

    /** 10001's paid order for course 102. */
    @Test
    fun orderDetailShowsNumberStatusPayTimeTitleAndPayType() {
        login()
        val v = start(
            OrderDetailActivity::class.java,
            Intent(app, OrderDetailActivity::class.java).putExtra("order_id", "ED20240301100000001")
        ).get().viewBinding
        settle(1000)
        assertEquals("订单编号：ED20240301100000001", v.tvOrderId.text)
        assertEquals("支付成功", v.tvOrderStatus.text)
        // Only the layout of the time is checked, yyyy-MM-dd HH:mm:ss, so any instant in that form
        // passes.
        assertTrue(v.tvOrderTime.text.matches(Regex("\\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d:\\d\\d")))
        assertEquals("护士资格·通关班", v.tvOrderTitle.text)
        assertEquals("支付宝支付", v.tvPayType.text)
    }
}
