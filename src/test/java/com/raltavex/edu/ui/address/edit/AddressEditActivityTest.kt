/*
 * Drives the address list and edit screens against the test server: one address is inserted
 * through the API, the list's edit icon opens the editor, saving changes the stored phone and
 * detail address, and the toolbar's end button deletes the address. addresses() reads the server's
 * first page back, so each UI step is checked by what the server holds.
 */
package com.raltavex.edu.ui.address.edit

import com.raltavex.edu.AppTestBase
import com.raltavex.edu.R
import com.raltavex.edu.net.RetrofitUtils
import com.raltavex.edu.ui.address.MyAddressActivity
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AddressEditActivityTest : AppTestBase() {

    private fun addresses() = runBlocking { RetrofitUtils.mainApiService.getDeliveries(1, 10).data!!.data }

    @Test
    fun editsThenDeletesAnAddress() {
        login(newUser())
        runBlocking { RetrofitUtils.mainApiService.insertDeliveries("上海市", "上海市", "徐汇区", "医学院路1号", "13900001111", "李四", 1) }
        val list = start(MyAddressActivity::class.java).get()
        // Each call clicks the list's edit icon and starts the intent that click queued, so the
        // list must still be showing the address.
        fun edit(): AddressEditActivity {
            click(list.findViewById(R.id.img_edit_address))
            return start(AddressEditActivity::class.java, nextStarted()).get()
        }
        var edit = edit()
        edit.viewBinding.layoutDetail.etTel.setText("13900002222")
        edit.viewBinding.layoutDetail.etDetailAddress.setText("医学院路2号")
        click(edit.viewBinding.tvAddressSave)
        assertTrue(edit.isFinishing)
        // single() also fails if saving added a second address instead of updating the first.
        assertEquals("医学院路2号" to "13900002222", addresses().single().let { it.detailAddress to it.addressMobile })

        edit = edit()
        click(edit.toolbar!!.viewBinding.flEnd)
        assertTrue(edit.isFinishing)
        assertTrue(addresses().isEmpty())
    }
}
