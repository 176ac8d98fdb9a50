/*
 * Logs out from a fresh user's profile screen. The screen must finish, the stored login must be
 * cleared, and LoginActivity must be the next started screen.
 */
package com.raltavex.edu.ui.usercenter.userdetail

import com.raltavex.edu.AppTestBase
import com.raltavex.edu.mmkv.LoginInfoMMKV
import com.raltavex.edu.ui.login.LoginActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class UserDetailActivityLogoutTest : AppTestBase() {

    @Test
    fun logOutClearsTheLoginAndOpensTheLoginScreen() {
        login(newUser())
        val page = start(UserDetailActivity::class.java).get()
        click(page.viewBinding.flExitLogin)
        // settle is handed page.isFinishing as its condition, and the finish is asserted again
        // after it.
        settle(1000) { page.isFinishing }
        assertTrue(page.isFinishing)
        assertFalse(LoginInfoMMKV.isLogin())
        assertEquals(LoginActivity::class.java.name, nextStarted()?.component?.className)
    }
}
