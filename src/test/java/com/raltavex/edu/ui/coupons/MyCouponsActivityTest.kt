/*
 * Covers the coupons screen: three tabs over a ViewPager2, each page a CouponsContentFragment with
 * its own list, plus a redeem dialog opened from the toolbar's end button. shownList finds the
 * visible page through the "f<position>" tag that FragmentStateAdapter gives its fragments. It
 * therefore follows the pager's current item, not some other fragment still held by the manager.
 */
package com.raltavex.edu.ui.coupons

import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.viewpager2.widget.ViewPager2
import com.raltavex.edu.AppTestBase
import com.raltavex.edu.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class MyCouponsActivityTest : AppTestBase() {

    /** 10001's coupons 5001+5002 unused, 5004 used, 5003 expired, one tab each. */
    @Test
    fun tabsSwitchBetweenUnusedUsedAndExpiredCoupons() {
        login()
        val page = start(MyCouponsActivity::class.java).get()
        settle(1000)
        val root = page.window.decorView
        fun shownList(): CouponsContentFragment {
            val position = page.viewBinding.couponsScaffold.findViewById<ViewPager2>(R.id.vp_content).currentItem
            return page.supportFragmentManager.findFragmentByTag("f$position") as CouponsContentFragment
        }
        // The first tab holds the two unused coupons. The used and expired tabs are then told
        // apart by the amount each one's single row shows.
        assertEquals(2, shownList().viewBinding.rlvCouponsList.adapter!!.itemCount)
        clickText(root, "已使用")
        settle(1000)
        val used = shownList().viewBinding.rlvCouponsList
        assertEquals(1, used.adapter!!.itemCount)
        assertTrue(texts(used).contains("¥10.0"))
        clickText(root, "已过期")
        settle(1000)
        val expired = shownList().viewBinding.rlvCouponsList
        assertEquals(1, expired.adapter!!.itemCount)
        assertTrue(texts(expired).contains("¥30.0"))
    }

    /** An unknown code keeps the dialog open with the server's message; a good one adds the coupon. */
    @Test
    fun redeemCodeAddsCouponOrShowsTheServersMessage() {
        login(newUser())
        val page = start(MyCouponsActivity::class.java).get()
        settle(1000)
        click(page.toolbar!!.viewBinding.flEnd)
        val dialog = ShadowDialog.getLatestDialog()
        val root = dialog.window!!.decorView
        // Searches the dialog's view tree depth first and returns the first EditText it finds,
        // because the dialog's input has no binding here.
        fun input(view: View): EditText? = view as? EditText
            ?: (view as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { input(g.getChildAt(it)) } }
        input(root)!!.setText("NOSUCHCODE")
        clickText(root, "确定")
        settle(1000)
        assertEquals("兑换码不存在", lastToast())
        // A rejected code must leave the dialog up so the user can retype, and the same input is
        // reused for the second try.
        assertTrue(dialog.isShowing)
        input(root)!!.setText("EDU50")
        clickText(root, "确定")
        settle(1000)
        assertEquals("添加优惠券成功", lastToast())
        assertFalse(dialog.isShowing)
    }
}
