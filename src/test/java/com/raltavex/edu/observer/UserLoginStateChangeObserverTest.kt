/*
 * Subscribes two SettingActivity screens to login state changes, destroys one, then logs in and
 * out; only the live screen's callback may receive anything.
 */
package com.raltavex.edu.observer

import com.raltavex.edu.AppTestBase
import com.raltavex.edu.mmkv.LoginInfoMMKV
import com.raltavex.edu.observer.UserLoginStateChangeObserver.LoginState
import com.raltavex.edu.ui.setting.SettingActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class UserLoginStateChangeObserverTest : AppTestBase() {

    /** A login state change reaches the live screen only, never the destroyed one. */
    @Test
    fun loginStateReachesLiveScreensOnly() {
        val live = start(SettingActivity::class.java)
        val closed = start(SettingActivity::class.java)
        val got = mutableListOf<String>()
        UserLoginStateChangeObserver.subscribe(live.get()) { got += "live $it" }
        UserLoginStateChangeObserver.subscribe(closed.get()) { got += "closed $it" }
        // Destroyed before any change, so its subscription must be gone by the time login() fires.
        closed.pause().stop().destroy()
        login()
        LoginInfoMMKV.exitLogin()
        settle()
        // One settle after both changes; the list must hold exactly LOGIN then EXIT_LOGIN, both
        // from the live screen.
        assertEquals(listOf("live ${LoginState.LOGIN}", "live ${LoginState.EXIT_LOGIN}"), got)
    }
}
