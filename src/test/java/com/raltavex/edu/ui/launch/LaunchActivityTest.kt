/*
 * Covers the launch screen's agreement gate. With the GlobalMMKV flag cleared, an AgreementDialog
 * appears: agreeing stores the flag, starts MainActivity and finishes the launch screen, while
 * disagreeing finishes it without storing anything. With the flag set, MainActivity opens and no
 * dialog appears. The last test clicks each ClickableSpan in the dialog's text and checks that it
 * opens CommonWebActivity with the contract or privacy URL.
 */
package com.raltavex.edu.ui.launch

import com.raltavex.edu.AppTestBase
import com.raltavex.edu.App
import com.raltavex.edu.dialog.AgreementDialog
import com.raltavex.edu.mmkv.GlobalMMKV
import com.raltavex.edu.router.Router
import com.raltavex.edu.router.WebViewPageParam
import com.raltavex.edu.ui.webview.CommonWebActivity
import com.raltavex.edu.ui.main.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import android.text.Spanned
import android.text.style.ClickableSpan
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class LaunchActivityTest : AppTestBase() {

    @Test
    fun firstStartAsksForAgreementThenOpensMain() {
        // Checks that the Robolectric application is the app's own App class.
        assertTrue(app is App)
        // Each test sets the flag itself first, so its result does not depend on a stored value.
        GlobalMMKV.setAgreeAgreement(false)
        val launch = start(LaunchActivity::class.java).get()
        val dialog = launch.supportFragmentManager.fragments.filterIsInstance<AgreementDialog>().single()
        click(dialog.viewBinding.tvAgree)
        // Waits before checking, since the start of MainActivity is looked for only after
        // settling.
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
        // Checked right after the tap, without settling: disagreeing stores nothing.
        assertFalse(GlobalMMKV.isAgreeAgreement())
        assertTrue(launch.isFinishing)
    }

    @Test
    fun secondStartGoesStraightToMain() {
        GlobalMMKV.setAgreeAgreement(true)
        val launch = start(LaunchActivity::class.java).get()
        // none{} asserts that no agreement dialog was added at all.
        assertTrue(launch.supportFragmentManager.fragments.none { it is AgreementDialog })
        settle(1500)
        assertEquals(MainActivity::class.java.name, nextStarted()?.component?.className)
    }

    @Test
    fun agreementLinksOpenTheirPagesInTheWebView() {
        GlobalMMKV.setAgreeAgreement(false)
        val launch = start(LaunchActivity::class.java).get()
        val content = launch.supportFragmentManager.fragments.filterIsInstance<AgreementDialog>().single().viewBinding.content
        val text = content.text as Spanned
        // Each span is clicked in turn and the intent it started is read straight away, so each
        // URL is paired with its own span.
        val opened = text.getSpans(0, text.length, ClickableSpan::class.java).map {
            it.onClick(content)
            val intent = nextStarted()!!
            assertEquals(CommonWebActivity::class.java.name, intent.component?.className)
            (intent.getSerializableExtra(Router.EXTRA_PARAMS) as WebViewPageParam).url
        }
        // Compared as sets, so the order of the spans in the text does not matter.
        assertEquals(setOf(AgreementDialog.CONTRACT_URL, AgreementDialog.PRIVACY_URL), opened.toSet())
    }
}
