/*
 * Lists the default user's addresses in choose mode and checks that tapping one posts it as a
 * sticky ChooseAddressEvent and closes the list; a user with no address gets the empty message
 * instead.
 */
package com.raltavex.edu.ui.address

import android.content.Intent
import com.raltavex.edu.AppTestBase
import com.raltavex.edu.data.event.ChooseAddressEvent
import org.greenrobot.eventbus.EventBus
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class MyAddressActivityTest : AppTestBase() {

    @Test
    fun listsAddressesAndChooseModeReturnsTheTappedOne() {
        login()
        // 3001 is preselected, so getting 3002 below shows the tapped row wins over the
        // preselection.
        val intent = Intent().putExtra(MyAddressActivity.EXTRA_IS_CHOOSE, true)
            .putExtra(MyAddressActivity.EXTRA_CURRENT_SELECT_ADDRESS_ID, 3001)
        val list = start(MyAddressActivity::class.java, intent).get()
        val shown = texts(list.viewBinding.rlvAddress)
        assertTrue(shown.toString(), shown.containsAll(listOf("北京市北京市海淀区学院路38号医学楼101", "新疆维吾尔自治区乌鲁木齐市天山区解放北路1号")))
        clickText(list.viewBinding.rlvAddress, "新疆")
        // removeStickyEvent both returns and clears the event, so it cannot reach later tests.
        assertEquals(3002, EventBus.getDefault().removeStickyEvent(ChooseAddressEvent::class.java).data.id)
        assertTrue(list.isFinishing)
    }

    @Test
    fun noAddressSaysSo() {
        // A user just created, who has no saved address.
        login(newUser())
        val list = start(MyAddressActivity::class.java).get()
        assertTrue(texts(list.window.decorView).contains("没有收货地址,点击下方新建收货地址"))
    }
}
