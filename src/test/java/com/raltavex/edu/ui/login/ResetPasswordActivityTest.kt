/*
 * From the login screen's reset link, opens ResetPasswordActivity, enters the mobile, requests a
 * code, takes it from the mock server, sets a new password and submits. Back on the restarted
 * login screen, the login completes and the stored password is the new one.
 */
package com.raltavex.edu.ui.login

import com.raltavex.edu.AppTestBase
import com.raltavex.edu.mmkv.LoginInfoMMKV
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ResetPasswordActivityTest : AppTestBase() {

    @Test
    fun resetWithTheSmsCodeThenLogsInWithTheNewPassword() {
        val mobile = newUser()
        val loginScreen = start(LoginActivity::class.java)
        val login = loginScreen.get()
        click(login.viewBinding.tvResetPwd)
        val reset = start(ResetPasswordActivity::class.java, nextStarted()).get()
        // The login screen is paused and stopped while the reset screen covers it, then restarted
        // once that screen finishes.
        loginScreen.pause().stop()
        val b = reset.viewBinding
        b.editPhoneNum.setText(mobile)
        click(b.btnCode)
        b.editCode.setText(server.lastSmsCode(mobile))
        b.editPwd.setText("new-pass-9")
        click(b.btnAction)
        assertTrue(reset.isFinishing)

        loginScreen.restart().resume()
        assertLoginEndsWithProfileStored(loginScreen)
        assertTrue(LoginInfoMMKV.isLogin())
        assertEquals("new-pass-9", LoginInfoMMKV.getPassWord())
    }
}
