/*
 * Drives checkout on Robolectric. The course page's buy button starts OrderPayActivity, and its
 * price preview is redone after a coupon is picked in ChooseCouponsActivity and after an address
 * is picked in MyAddressActivity. Submitting creates the order on the test server and passes the
 * pay outcome to PayResultActivity, and the stored order is then read back through the API. A
 * second case checks the missing-address guard. A third binds CouponsAdapter directly to check
 * that a reused row drops the terms of the coupon it showed before.
 */
package com.raltavex.edu.ui.pay

import android.content.Intent
import android.view.ContextThemeWrapper
import android.widget.FrameLayout
import android.widget.TextView
import com.google.gson.Gson
import com.raltavex.edu.AppTestBase
import com.raltavex.edu.R
import com.raltavex.edu.data.model.cards.CanUseCardEntity
import com.raltavex.edu.delegate.PayResultHandleDelegate
import com.raltavex.edu.net.RetrofitUtils
import com.raltavex.edu.ui.address.MyAddressActivity
import com.raltavex.edu.ui.coupons.choose.ChooseCouponsActivity
import com.raltavex.edu.ui.coupons.choose.CouponsAdapter
import com.raltavex.edu.ui.pay.result.PayResult
import com.raltavex.edu.ui.pay.result.PayResultActivity
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class OrderPayActivityTest : AppTestBase() {

    /** Checkout of course 101 by 10001 (default address 3001, coupons 5001 and 5002). */
    @Test
    fun checkoutPreviewsPricesRecomputesOnCouponAndAddressAndStaysUnpaid() {
        login()
        val course = openCourse("101")
        click(course.viewBinding.buyBar.viewBinding.tvBuyCourse)
        // nextStarted() yields the Intent that the course page fired, so the checkout screen is
        // built from the extras the app itself passed.
        val pay = start(OrderPayActivity::class.java, nextStarted()).get()
        settle(1500)
        val v = pay.viewBinding
        assertEquals("张三", v.tvName.text)
        assertEquals("学院路38号医学楼101", v.tvAddressDetail.text)
        assertEquals("可用2张", v.tvTicketStatus.text)
        // The five fields are, in order, original price, current price, coupon cut, delivery fee
        // and amount to pay. With no coupon and no delivery fee, the amount equals the current
        // price, 1980.0.
        assertEquals(listOf("¥2980.0", "¥1980.0", "¥0.0", "¥0.0", "¥1980.0"),
            listOf(v.tvOriginPrice, v.tvNowPrice, v.tvCardFee, v.deliveryFee, v.tvRelFeePrice).map { it.text.toString() })

        // The coupon row lists the course's usable coupons; the chosen one comes back to checkout.
        click(v.llCheckTicket)
        val choose = start(ChooseCouponsActivity::class.java, nextStarted()).get()
        settle()
        assertEquals(2, choose.viewBinding.rlvCanUseCoupons.adapter!!.itemCount)
        // Picking the first usable coupon must finish the chooser and hand that coupon back to
        // checkout.
        click(choose.viewBinding.rlvCanUseCoupons.findViewHolderForAdapterPosition(0)!!.itemView)
        assertTrue(choose.isFinishing)
        settle(1000)
        // Worked through: 1980.0 current price, minus the 200.0 cut, plus 0.0 delivery, gives
        // 1780.0 to pay.
        assertEquals("¥200.0", v.tvCardFee.text)
        assertEquals("¥1780.0", v.tvRelFeePrice.text)

        // The address row picks another address; the preview runs again with it (and keeps the coupon).
        click(v.rlCheckAddress)
        val addresses = start(MyAddressActivity::class.java, nextStarted()).get()
        settle()
        clickText(addresses.window.decorView, "新疆维吾尔自治区")
        settle(1000)
        assertTrue(v.tvAddressRegion.text.startsWith("新疆"))
        // The amount stays 1780.0 after the address change, so the rerun preview kept the 200.0
        // cut and added no delivery fee for the new region.
        assertEquals("¥1780.0", v.tvRelFeePrice.text)

        // The pay type sheet.
        click(v.llCheckPayType)
        clickText(ShadowDialog.getLatestDialog().window!!.decorView, "微信支付")
        assertEquals("微信支付", v.tvPayType.text)
        click(v.llCheckPayType)
        clickText(ShadowDialog.getLatestDialog().window!!.decorView, "支付宝支付")
        assertEquals("支付宝支付", v.tvPayType.text)

        // Submit: the order is created, the pay stand-in answers unpaid, the result screen says so.
        click(v.tvOrderInsert)
        settle(1500)
        val result = nextStarted()!!
        assertEquals(PayResultActivity::class.java.name, result.component?.className)
        assertEquals(PayResult.CANCEL, result.getSerializableExtra(PayResultActivity.EXTRA_PAY_RESULT))
        assertEquals("取消支付", start(PayResultActivity::class.java, result).get().viewBinding.tvPayStateText.text)
        assertTrue(pay.isFinishing)
        // PayResultHandleDelegate.orderId holds the id of the order just created. Status 0 on the
        // server marks it unpaid, and realFee keeps the 1780.0 worked out above.
        val order = runBlocking { RetrofitUtils.mainApiService.getOrderDetail(PayResultHandleDelegate.orderId).data!! }
        assertEquals(0, order.status)
        assertEquals("101", order.courseId)
        assertEquals(1780.0, order.realFee, 0.001)
    }

    @Test
    fun submitWithoutAnAddressAsksForOne() {
        // A fresh user has no address and no coupons, so the screen is started by hand, with
        // course 102 and an original price of 980.0 in the extras.
        login(newUser())
        val pay = start(OrderPayActivity::class.java, Intent(app, OrderPayActivity::class.java)
            .putExtra(OrderPayActivity.EXTRA_ORDER_ID, "102").putExtra(OrderPayActivity.EXTRA_ORDER_ORIGIN_PRICE, 980.0)).get()
        settle(1000)
        assertTrue(pay.viewBinding.tvChooseAddressTip.isShown)
        assertEquals("暂无可用优惠券", pay.viewBinding.tvTicketStatus.text)
        // The amount of 680.0 comes from the server's preview, not from the 980.0 extra.
        assertEquals("¥680.0", pay.viewBinding.tvRelFeePrice.text)
        click(pay.viewBinding.tvOrderInsert)
        assertEquals("请填写您的收货地址", lastToast())
    }

    /** The coupon list reuses a cut card's row for a discount card: the row shows no threshold of the cut card. */
    @Test
    fun aReusedCouponRowShowsOnlyTheTermsOfItsCoupon() {
        fun card(json: String) = Gson().fromJson(json, CanUseCardEntity::class.java)
        val adapter = CouponsAdapter()
        adapter.notifyData(listOf(
            card("""{"type":0,"cut_fee":200.0,"total_fee":1000.0,"valid_start_time":"a","valid_end_time":"b"}"""),
            card("""{"type":1,"discount":0.85,"valid_start_time":"a","valid_end_time":"b"}""")))
        // One holder is created and then bound to two positions in turn, as a RecyclerView does
        // when it recycles a row.
        val row = adapter.onCreateViewHolder(FrameLayout(ContextThemeWrapper(app, R.style.AppTheme)), 0)
        fun desc() = row.itemView.findViewById<TextView>(R.id.tv_card_desc).text.toString()
        adapter.onBindViewHolder(row, 0)
        // The type 0 card shows its total_fee threshold, 1000.0. Binding the type 1 card to the
        // same row must clear that text to empty.
        assertEquals("满1000.0元可用", desc())
        adapter.onBindViewHolder(row, 1)
        assertEquals("", desc())
    }
}
