/*
 * Opens course 101 as the default user, where the banner shows another user's open group-buy, then
 * opens its dialog and checks the title, places left, member slots and countdown. Joining must
 * start OrderPayActivity with group id 2001 and course id 101. A second dialog, built directly
 * with an end time already past, must close itself and show the ended toast.
 */
package com.raltavex.edu.dialog

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.raltavex.edu.AppTestBase
import com.raltavex.edu.R
import com.raltavex.edu.ui.pay.OrderPayActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class BuyGroupInfoDialogTest : AppTestBase() {

    /** 10001 joins 10002's open group-buy 2001 on course 101 (1 of 3, ends in about 20 h). */
    @Test
    fun openGroupShowsMembersPlacesAndCountdownThenChecksOutWithItsId() {
        login()
        val page = openCourse("101")
        val banner = page.viewBinding.buyGroupInfo.viewBinding
        assertEquals("139****9000 发起的拼团", banner.title.text)
        click(banner.gotoBuyGroup)
        settle(1500)

        val root = page.window.decorView
        assertNotNull(findText(root, "参与139****9000的拼单"))
        assertEquals("仅剩2个名额，", root.findViewById<TextView>(R.id.number).text.toString())
        // Three slots for a group of three, though only one member has joined so far.
        assertEquals(3, root.findViewById<LinearLayout>(R.id.userInfoContainer).childCount)
        // Only the shape of the countdown is checked (digits, the hours word, anything, the ending
        // words), since its exact value moves with the clock.
        assertTrue(root.findViewById<TextView>(R.id.timeDown).text.matches(Regex("\\d+小时.*后结束")))
        click(root.findViewById<View>(R.id.buyGroupStart))
        val checkout = nextStarted()!!
        assertEquals(OrderPayActivity::class.java.name, checkout.component?.className)
        assertEquals(2001, checkout.getIntExtra(OrderPayActivity.EXTRA_BUY_GROUP_ID, -1))
        assertEquals("101", checkout.getStringExtra(OrderPayActivity.EXTRA_ORDER_ID))

        // A group whose time has run out closes its dialog and says so.
        BuyGroupInfoDialog(page).apply {
            setBuyGroupFrom("ended")
            show()
            // Set after show() with a date long past; the countdown is tied to the page's
            // lifecycle, and the settle below gives it time to close the dialog.
            setTimeDown(page.lifecycle, "2020-01-01 00:00:00")
        }
        settle(1500)
        assertNull(findText(root, "参与ended的拼单"))
        assertEquals("很抱歉，该拼团已结束~", lastToast())
    }
}
