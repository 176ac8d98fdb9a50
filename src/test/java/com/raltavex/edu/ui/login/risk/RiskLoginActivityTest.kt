/*
 * A user registered straight through the server's HTTP API is unknown to this device, so a
 * password login is sent on to RiskLoginActivity. The test enters the SMS code there and checks
 * the risk screen's success result and the login, then hands that result to the login screen and
 * checks that it finishes with OK.
 */
package com.raltavex.edu.ui.login.risk

import android.app.Activity
import com.raltavex.edu.AppTestBase
import com.raltavex.edu.mmkv.LoginInfoMMKV
import com.raltavex.edu.ui.login.LoginActivity
import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class RiskLoginActivityTest : AppTestBase() {

    /** A user who registered on another phone, so this device is new to the server. */
    private fun userFromAnotherPhone(): String {
        // "136" plus eight digits: the nanoTime remainder modulo 100_000_000, zero-padded, so a
        // remainder of 42 gives "13600000042"; repeats are possible, though unlikely.
        val mobile = "136%08d".format(System.nanoTime() % 100_000_000)
        val http = OkHttpClient()
        // Sends a form POST and closes the response without reading it; the status is not checked.
        fun post(path: String, vararg form: Pair<String, String>) = http.newCall(
            Request.Builder().url(server.baseUrl + path)
                .post(FormBody.Builder().apply { form.forEach { add(it.first, it.second) } }.build()).build()
        ).execute().close()
        // A code is requested first so that lastSmsCode has one for the registration; !! fails if
        // none was recorded.
        post("code", "mobile" to mobile, "type" to "0")
        post("user/register", "mobile" to mobile, "password" to PASSWORD, "code" to server.lastSmsCode(mobile)!!)
        return mobile
    }

    @Test
    fun unknownDeviceLogsInWithTheSmsCode() {
        val mobile = userFromAnotherPhone()
        val login = start(LoginActivity::class.java).get()
        login.viewBinding.editLoginMobile.setText(mobile)
        login.viewBinding.editLoginPwd.setText(PASSWORD)
        login.viewBinding.checkAgreement.isChecked = true
        click(login.viewBinding.tvLogin)
        val riskIntent = nextStarted()!!
        assertEquals(RiskLoginActivity::class.java.name, riskIntent.component?.className)

        val riskScreen = start(RiskLoginActivity::class.java, riskIntent)
        val risk = riskScreen.get()
        // The risk screen shows the mobile it received through the intent.
        assertEquals(mobile, risk.viewBinding.mobile.text.toString())
        click(risk.viewBinding.btnGetCode)
        risk.viewBinding.inputCode.setText(server.lastSmsCode(mobile))
        risk.viewBinding.btnLogin.performClick()
        assertLoginEndsWithProfileStored(riskScreen)
        // The risk screen reports its own success code, not RESULT_OK.
        assertEquals(RiskLoginActivity.RESULT_RISK_SUCCESS, shadowOf(risk).resultCode)
        assertTrue(LoginInfoMMKV.isLogin())

        // The risk result is delivered to the login screen by hand.
        shadowOf(login).receiveResult(riskIntent, RiskLoginActivity.RESULT_RISK_SUCCESS, null)
        assertTrue(login.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(login).resultCode)
    }
}
