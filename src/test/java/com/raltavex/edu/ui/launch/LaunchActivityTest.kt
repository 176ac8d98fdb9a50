package com.raltavex.edu.ui.launch

import com.raltavex.edu.AppTestBase
import com.raltavex.edu.App
import com.raltavex.edu.dialog.AgreementDialog
import com.raltavex.edu.mmkv.GlobalMMKV
import com.raltavex.edu.ui.main.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class LaunchActivityTest : AppTestBase() {

    @Test
    fun firstStartAsksForAgreementThenOpensMain() {
        assertTrue(app is App)
        GlobalMMKV.setAgreeAgreement(false)
        val launch = start(LaunchActivity::class.java).get()
        val dialog = launch.supportFragmentManager.fragments.filterIsInstance<AgreementDialog>().single()
        click(dialog.viewBinding.tvAgree)
        settle(1500)
        assertTrue(GlobalMMKV.isAgreeAgreement())
        assertEquals(MainActivity::class.java.name, nextStarted()?.component?.className)
        assertTrue(launch.isFinishing)
    }

    @Test
    fun disagreeClosesTheApp() {
        GlobalMMKV.setAgreeAgreement(false)
        val launch = start(LaunchActivity::class.java).get()
        val dialog = launch.supportFragmentManager.fragments.filterIsInstance<AgreementDialog>().single()
        click(dialog.viewBinding.tvDisagree)
        assertFalse(GlobalMMKV.isAgreeAgreement())
        assertTrue(launch.isFinishing)
    }
}
