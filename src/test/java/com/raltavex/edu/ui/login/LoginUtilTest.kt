/*
 * Covers login gating. An entry in the user center opens LoginActivity while logged out, and once
 * the login result comes back the held action opens MyOrdersActivity; a System.gc() before the
 * result arrives checks that the pending action is still held. The second test ends the session on
 * the server and checks that the next screen's request logs out locally, shows the server's
 * message and opens login.
 */
package com.raltavex.edu.ui.login

import com.raltavex.edu.AppTestBase
import com.raltavex.edu.mmkv.LoginInfoMMKV
import com.raltavex.edu.net.RetrofitUtils
import com.raltavex.edu.ui.main.MainActivity
import com.raltavex.edu.ui.order.MyOrdersActivity
import com.raltavex.edu.ui.usercenter.userdetail.UserDetailActivity
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class LoginUtilTest : AppTestBase() {

    @Test
    fun aGatedEntryOpensLoginThenRunsItsActionAfterLogin() {
        val mobile = newUser()
        val main = start(MainActivity::class.java).get()
        clickText(main.window.decorView, "我的")
        clickText(main.window.decorView, "我的订单")
        // Tapping the gated entry while logged out must start login instead of the orders screen.
        val loginIntent = nextStarted()!!
        assertEquals(LoginActivity::class.java.name, loginIntent.component?.className)

        val login = start(LoginActivity::class.java, loginIntent).get()
        login.viewBinding.editLoginMobile.setText(mobile)
        login.viewBinding.editLoginPwd.setText(PASSWORD)
        login.viewBinding.checkAgreement.isChecked = true
        click(login.viewBinding.tvLogin)
        // Waits until the login screen finishes itself.
        settle(1500) { login.isFinishing }
        // The user takes a while on the login screen; the pending action must outlive a collection.
        System.gc()
        // The result is handed to MainActivity by hand, with the login screen's own result code.
        shadowOf(main).receiveResult(loginIntent, shadowOf(login).resultCode, null)
        settle()
        assertEquals(MyOrdersActivity::class.java.name, nextStarted()?.component?.className)
    }

    @Test
    fun aTokenTheServerNoLongerAcceptsLogsOutAndOpensLogin() {
        login(newUser())
        // Logging out through the API directly ends the session on the server while the local
        // token stays.
        runBlocking { RetrofitUtils.mainApiService.logOut() } // the session ends on the server side
        start(UserDetailActivity::class.java)
        // Polls until the rejected token has cleared the local login.
        settle(1000) { !LoginInfoMMKV.isLogin() }
        assertFalse(LoginInfoMMKV.isLogin())
        assertEquals("1001:登录已失效，请重新登录", lastToast())
        assertEquals(LoginActivity::class.java.name, nextStarted()?.component?.className)
    }
}
