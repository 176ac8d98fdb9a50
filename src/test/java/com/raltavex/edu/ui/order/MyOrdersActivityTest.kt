/*
 * Tests the order list: order statuses, paying again through a payment sheet, then sharing from
 * and opening the course of another user's paid order. It also covers the page states, by swapping
 * the mock server for a socket that accepts connections and never answers, so the page stays
 * loading, then closing it to get an error and restarting the server before a retry. A last test
 * rebinds an adapter row to check the discount text.
 */
package com.raltavex.edu.ui.order

import android.view.ContextThemeWrapper
import android.view.View
import android.widget.FrameLayout
import com.google.gson.Gson
import com.raltavex.edu.AppTestBase
import com.raltavex.edu.R
import com.raltavex.edu.base.ladercallback.ErrorCallback
import com.raltavex.edu.base.ladercallback.LoadingCallback
import com.raltavex.edu.data.model.order.OrderEntity
import com.raltavex.edu.router.CoursePageParam
import com.raltavex.edu.ui.coursedetail.CourseDetailActivity
import com.raltavex.edu.ui.pay.result.PayResult
import com.raltavex.edu.ui.pay.result.PayResultActivity
import com.zy.lib_loadsir.callback.SuccessCallback
import com.zy.lib_loadsir.core.LoadLayout
import com.zy.lib_umeng.share.CommonShareDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.ServerSocket
import java.net.Socket
import java.net.URI
import java.util.concurrent.CopyOnWriteArrayList
import kotlin.concurrent.thread

@RunWith(RobolectricTestRunner::class)
class MyOrdersActivityTest : AppTestBase() {

    /**
     * Looks up the order's adapter position, scrolls to it and waits so its holder is laid out;
     * for a missing id indexOfFirst gives -1 and the cast fails on the null holder.
     */
    private fun row(page: MyOrdersActivity, orderId: String): OrderItemAdapter.Holder {
        val list = page.viewBinding.rlvOrder
        val position = (list.adapter as OrderItemAdapter).data.indexOfFirst { it.orderId == orderId }
        list.scrollToPosition(position)
        settle(300)
        return list.findViewHolderForAdapterPosition(position) as OrderItemAdapter.Holder
    }

    /** 10001's unpaid order pays again through the sheet; 10002's paid group order offers share and opens its course. */
    @Test
    fun ordersShowStatusPayAgainShareAndOpenTheirCourse() {
        login()
        val mine = start(MyOrdersActivity::class.java).get()
        settle(1000)
        assertEquals("订单关闭", row(mine, "ED20240101080000004").viewBinding.tvOrderStatus.text)
        val unpaid = row(mine, "ED20240320090000003").viewBinding
        assertEquals("订单编号：ED20240320090000003", unpaid.tvOrderId.text)
        assertEquals("待支付", unpaid.tvOrderStatus.text)
        assertEquals("¥1280.0", unpaid.tvRealFee.text)
        click(unpaid.tvPayAction)
        clickText(ShadowDialog.getLatestDialog().window!!.decorView, "支付宝支付")
        settle(1500)
        // The pay result screen is started with a CANCEL result.
        assertEquals(PayResult.CANCEL, nextStarted()!!.getSerializableExtra(PayResultActivity.EXTRA_PAY_RESULT))

        // Switches to a user whose list holds a paid group order.
        login("13900139000")
        val group = start(MyOrdersActivity::class.java).get()
        settle(1000)
        val paid = row(group, "ED20240325150000005")
        assertEquals("支付成功", paid.viewBinding.tvOrderStatus.text)
        // Paid orders hide the pay action.
        assertEquals(View.GONE, paid.viewBinding.tvPayAction.visibility)
        click(paid.viewBinding.tvShare)
        assertNotNull(group.supportFragmentManager.findFragmentByTag("CommonShareDialog") as CommonShareDialog?)
        click(paid.itemView)
        val course = nextStarted()!!
        assertEquals(CourseDetailActivity::class.java.name, course.component?.className)
        assertEquals("101", (course.getSerializableExtra("params") as CoursePageParam).courseId)
    }

    /** Page states of a CommonBaseActivity: loading while the server is silent, error when it fails, retry to content. */
    @Test
    fun pageStatesGoFromLoadingToErrorAndRetryToContent() {
        login()
        val port = URI(server.baseUrl).port
        // Stops the server and binds a bare ServerSocket to the same loopback port; reuseAddress
        // lets it take the port just freed.
        server.stop()
        val silent = ServerSocket().apply { reuseAddress = true; bind(InetSocketAddress(InetAddress.getLoopbackAddress(), port)) }
        val held = CopyOnWriteArrayList<Socket>()
        var restarted = false
        // The daemon thread accepts forever and keeps the sockets, so requests connect but never
        // get a reply; runCatching ends the loop quietly when close makes accept throw.
        thread(isDaemon = true) { runCatching { while (true) held += silent.accept() } }
        try {
            val page = start(MyOrdersActivity::class.java).get()
            val states = page.viewBinding.srlOrder.parent as LoadLayout
            settle(500)
            // Still loading after 500 ms, because the requests are hanging.
            assertEquals(LoadingCallback::class.java, states.currentCallback)
            // Closing the listener and every held socket makes the requests in flight fail, which
            // brings the error page.
            silent.close()
            held.forEach { it.close() }
            settle(1500) { states.currentCallback == ErrorCallback::class.java }
            assertEquals(ErrorCallback::class.java, states.currentCallback)
            server.start(port)
            // Tells the finally block that the server is already running again, so it is not
            // started twice.
            restarted = true
            // Walks up from the error text to the first clickable ancestor, which is the retry
            // target.
            var retry: View = page.window.decorView.findViewById(R.id.tv_status_error)
            while (!retry.isClickable) retry = retry.parent as View
            click(retry)
            settle(1000)
            assertEquals(SuccessCallback::class.java, states.currentCallback)
            assertTrue(page.viewBinding.rlvOrder.adapter!!.itemCount >= 4)
        } finally {
            // Closing an already closed ServerSocket has no effect, so this close can follow the
            // earlier one.
            silent.close()
            if (!restarted) server.start(port)
        }
    }

    @Test
    fun aReusedRowShowsNoDiscountForAnOrderWithout() {
        fun order(json: String) = Gson().fromJson(json, OrderEntity::class.java)
        val adapter = OrderItemAdapter()
        // The first order has a 200.0 discount, the second none.
        adapter.notifyData(listOf(order("""{"course":{},"admin_fee":200.0}"""), order("""{"course":{},"admin_fee":0.0}""")))
        val row = adapter.onCreateViewHolder(FrameLayout(ContextThemeWrapper(app, R.style.AppTheme)), 0)
        adapter.onBindViewHolder(row, 0)
        assertEquals("优惠：¥200.0", row.viewBinding.tvAdminFee.text.toString())
        adapter.onBindViewHolder(row, 1)
        // The zero-fee order must clear the text "优惠：¥200.0" left by the first bind.
        assertEquals("", row.viewBinding.tvAdminFee.text.toString())
    }
}
