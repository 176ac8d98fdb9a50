/*
 * Changes a fresh user's password on UpdatePasswordActivity. Empty fields are rejected by toast,
 * the code first and then the password, and a wrong code is rejected by the server. The code read
 * from the test server lets the change through, and logging in through the API with the new
 * password must then succeed.
 */
package com.raltavex.edu.ui.usercenter.userdetail.update.password

import com.raltavex.edu.AppTestBase
import com.raltavex.edu.net.RetrofitUtils
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class UpdatePasswordActivityTest : AppTestBase() {

    @Test
    fun changesThePasswordWithAnSmsCode() {
        val mobile = newUser()
        login(mobile)
        val screen = start(UpdatePasswordActivity::class.java).get()
        val b = screen.viewBinding
        click(b.btnUpdate)
        assertEquals("请输入你的验证码", lastToast())
        b.editUpdatePwdCode.setText("123456")
        click(b.btnUpdate)
        assertEquals("请输入你的密码", lastToast())

        // Asks the test server to send a code, which lastSmsCode reads back later.
        click(b.btnGetCode)
        b.editUpdatePwd.setText("newpass99")
        b.editUpdatePwdCode.setText("12345678901") // too long for a number: the server's answer shows, no crash
        click(b.btnUpdate)
        assertEquals("验证码错误或已过期", lastToast())
        b.editUpdatePwdCode.setText(server.lastSmsCode(mobile))
        click(b.btnUpdate)
        assertTrue(screen.isFinishing)
        assertTrue(runBlocking { RetrofitUtils.mainApiService.login(mobile, "newpass99") }.isSuccess())
    }
}
