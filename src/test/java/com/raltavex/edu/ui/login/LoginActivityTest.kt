/*
 * Takes the login form through its checks in order (empty mobile, empty password, unticked
 * agreement, then the server's wrong-password reply), reading the toast after each tap. It then
 * logs in with the right password and checks the stored token, the profile and the OK result. The
 * nickname is set on the server beforehand and the local login cleared, so the stored nickname can
 * come only from the profile fetched at login.
 */
package com.raltavex.edu.ui.login

import android.app.Activity
import com.raltavex.edu.AppTestBase
import com.raltavex.edu.base.ext.ViewClickDelay
import com.raltavex.edu.mmkv.LoginInfoMMKV
import com.raltavex.edu.mmkv.UserInfoMMKV
import com.raltavex.edu.net.RetrofitUtils
import kotlinx.coroutines.runBlocking
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class LoginActivityTest : AppTestBase() {

    @Test
    fun formChecksThenTheServersMessageThenLoginStoresTokenAndProfileAndReturnsOk() {
        val mobile = newUser()
        login(mobile) // the user has named themself on an earlier visit
        runBlocking { RetrofitUtils.mainApiService.updateUserInfo("小林".toRequestBody()) }
        LoginInfoMMKV.exitLogin()
        val screen = start(LoginActivity::class.java)
        val page = screen.get()
        val b = page.viewBinding
        fun tapLogin(): String? {
            ViewClickDelay.lastClickTime = 0 // a user's next tap comes after the button's one-second guard
            click(b.tvLogin)
            return lastToast()
        }
        // Each tap fills only one more field, so each message shows which check comes next.
        assertEquals("手机号不能为空", tapLogin())
        b.editLoginMobile.setText(mobile)
        assertEquals("密码不能为空", tapLogin())
        b.editLoginPwd.setText("not-the-password")
        assertEquals("请勾选并同意下方协议", tapLogin())
        b.checkAgreement.isChecked = true
        assertEquals("手机号或密码错误", tapLogin())
        // A rejected password must neither log in nor close the screen.
        assertFalse(LoginInfoMMKV.isLogin() || page.isFinishing)

        b.editLoginPwd.setText(PASSWORD)
        ViewClickDelay.lastClickTime = 0
        b.tvLogin.performClick()
        assertLoginEndsWithProfileStored(screen)
        assertEquals(Activity.RESULT_OK, shadowOf(page).resultCode)
        // The token is stored with its "Bearer " prefix.
        assertTrue(LoginInfoMMKV.getToken()!!.startsWith("Bearer "))
        // The mobile and the server-side nickname are both read back from local storage.
        assertEquals(mobile to "小林", UserInfoMMKV.getMobile() to UserInfoMMKV.nickName)
    }
}
