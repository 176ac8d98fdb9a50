/*
 * Walks the insert-address form's checks in the order they fire. Each save with a field missing
 * must give that field's toast before the next field is filled. A ten-digit phone gets the format
 * toast before the region check, and the region comes from the picker accepted at its first
 * choice. The last save closes the screen and leaves exactly one address on the server holding the
 * typed and picked values.
 */
package com.raltavex.edu.ui.address.insert

import com.raltavex.edu.AppTestBase
import com.raltavex.edu.net.RetrofitUtils
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class InsertAddressActivityTest : AppTestBase() {

    @Test
    fun checksEachFieldThenSavesThePickedRegion() {
        login(newUser())
        val screen = start(InsertAddressActivity::class.java).get()
        val form = screen.viewBinding.layoutDetail
        fun save(): String? {
            click(screen.viewBinding.tvAddressSave)
            return lastToast()
        }
        assertEquals("请填写收货人的姓名", save())
        form.etName.setText("王五")
        assertEquals("请填写收货人的电话", save())
        form.etTel.setText("1390000111")
        assertEquals("请输入正确的手机号", save())
        form.etTel.setText("13900001111")
        assertEquals("请填写收货人的地区", save())
        click(form.tvAddress)
        clickText(screen.window.decorView, "确定")
        // Accepting the picker without scrolling keeps its first province, city and district, and
        // the field shows them joined with no separator.
        assertEquals("北京市北京市东城区", form.tvAddress.text.toString())
        assertEquals("请填写收货人的详细地址", save())
        form.etDetailAddress.setText("人民路1号")
        save()
        assertTrue(screen.isFinishing)
        val saved = runBlocking { RetrofitUtils.mainApiService.getDeliveries(1, 10).data!!.data }.single()
        assertEquals(listOf("王五", "13900001111", "北京市", "北京市", "东城区", "人民路1号"),
            with(saved) { listOf(name, addressMobile, province, city, region, detailAddress) })
    }
}
