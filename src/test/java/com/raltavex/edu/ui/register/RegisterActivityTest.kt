/*
 * Registers a fresh mobile number, starting from the login screen. The register link starts
 * RegisterActivity, a code is requested and read back from the test server, and finishing
 * registration returns to the login screen, which must then complete login with the profile
 * stored.
 */
package com.raltavex.edu.ui.register

import com.raltavex.edu.AppTestBase
import com.raltavex.edu.mmkv.LoginInfoMMKV
import com.raltavex.edu.ui.login.LoginActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class RegisterActivityTest : AppTestBase() {

    @Test
    fun registerWithTheSmsCodeThenLogsInAutomatically() {
        // Builds an 11-digit number that differs per run: nanoTime mod 100,000,000 is zero-padded
        // to eight digits, so a remainder of 42 gives "13400000042".
        val mobile = "134%08d".format(System.nanoTime() % 100_000_000)
        val loginScreen = start(LoginActivity::class.java)
        val login = loginScreen.get()
        click(login.viewBinding.tvRegister)
        val register = start(RegisterActivity::class.java, nextStarted()).get()
        // The login screen is paused and stopped while register is on top, then restarted and
        // resumed after register finishes, as an activity stack would do.
        loginScreen.pause().stop()
        val b = register.viewBinding
        b.editRegisterPhoneNum.setText(mobile)
        click(b.btnCode)
        b.editRegisterCode.setText(server.lastSmsCode(mobile))
        b.editRegisterPwd.setText(PASSWORD)
        b.checkAgreement.isChecked = true
        click(b.btnRegister)
        assertTrue(register.isFinishing)

        loginScreen.restart().resume()
        assertLoginEndsWithProfileStored(loginScreen)
        assertEquals(mobile, LoginInfoMMKV.getLoginMobile())
    }
}
