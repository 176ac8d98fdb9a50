/*
 * Deletes a freshly made account from the settings screen. The row opens a MaterialDialog, and its
 * positive button runs the deletion, after which the screen finishes, logs out and opens
 * LoginActivity. Logging in again through the API with the same number and password must then
 * fail.
 */
package com.raltavex.edu.ui.setting

import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.WhichButton
import com.afollestad.materialdialogs.actions.getActionButton
import com.raltavex.edu.AppTestBase
import com.raltavex.edu.mmkv.LoginInfoMMKV
import com.raltavex.edu.net.RetrofitUtils
import com.raltavex.edu.ui.login.LoginActivity
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class SettingActivityDeleteAccountTest : AppTestBase() {

    @Test
    fun deletingTheAccountAfterConfirmingLogsOutForGood() {
        // A new user is created, so the account that gets deleted is one made only for this case.
        val mobile = newUser()
        login(mobile)
        val page = start(SettingActivity::class.java).get()
        click(page.viewBinding.llUserCancel)
        val confirm = ShadowDialog.getLatestDialog() as MaterialDialog
        assertTrue(texts(confirm.window!!.decorView).any { it.startsWith("是否确认注销") })
        click(confirm.getActionButton(WhichButton.POSITIVE))
        // settle is given page.isFinishing as its condition, next to the 1000 limit.
        settle(1000) { page.isFinishing }
        assertEquals("账户已注销", lastToast())
        assertFalse(LoginInfoMMKV.isLogin())
        assertEquals(LoginActivity::class.java.name, nextStarted()?.component?.className)
        assertEquals("手机号或密码错误", runBlocking { RetrofitUtils.mainApiService.login(mobile, PASSWORD) }.errorMsg)
    }
}
