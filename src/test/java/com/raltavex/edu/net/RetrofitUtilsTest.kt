/*
 * Checks that the debug api_env setting and RetrofitUtils.host both equal the test server's URL
 * rather than production, and that getUserInfo returns the user's data only while a login is
 * stored.
 */
package com.raltavex.edu.net

import com.raltavex.edu.AppTestBase
import com.raltavex.edu.mmkv.DebugMMKV
import com.raltavex.edu.mmkv.LoginInfoMMKV
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class RetrofitUtilsTest : AppTestBase() {

    /** The api_env setting is the base URL, and every request carries the stored token. */
    @Test
    fun requestsGoToTheApiEnvHostWithTheStoredToken() = runBlocking {
        assertEquals(server.baseUrl, DebugMMKV.currentApiEnv)
        assertEquals(server.baseUrl, RetrofitUtils.host)
        assertNotEquals(RetrofitUtils.production, RetrofitUtils.host)
        val api = RetrofitUtils.mainApiService
        // errorCode 1000 both before login and again after exitLogin shows each request follows
        // the login stored when it is made.
        assertEquals(1000, api.getUserInfo().errorCode)
        login()
        assertEquals(MOBILE, api.getUserInfo().data!!.mobile)
        LoginInfoMMKV.exitLogin()
        assertEquals(1000, api.getUserInfo().errorCode)
    }
}
