/*
 * Checks CommonWebActivity running on the platform WebView. It covers the page load, the token
 * handoff once the page finishes, and each JsBridge call: token, toast, dial, login, share, pay
 * and go back. It also checks back handling for full-screen pages, that only links on the opened
 * site load in the view while others start an outside intent, and that a cancelled file chooser
 * answers the page with null. The helper extensions reach the views by id and the bridge by the
 * name it is registered under.
 */
package com.raltavex.edu.ui.webview

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.view.KeyEvent
import android.view.View
import com.alipay.sdk.app.PayTask
import com.raltavex.edu.AppTestBase
import com.raltavex.edu.R
import com.raltavex.edu.mmkv.LoginInfoMMKV
import com.raltavex.edu.router.Router
import com.raltavex.edu.router.WebViewPageParam
import com.raltavex.edu.ui.login.LoginActivity
import com.raltavex.edu.ui.pay.result.PayResultActivity
import com.tencent.smtt.sdk.WebView
import com.zy.lib_umeng.share.CommonShareDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import android.webkit.WebSettings as SystemWebSettings
import android.webkit.WebView as SystemWebView

@RunWith(RobolectricTestRunner::class)
class CommonWebActivityTest : AppTestBase() {

    /**
     * The page sits on the test server's web root: the base URL minus "api/v1/", plus
     * "web/page.html".
     */
    private val url get() = server.baseUrl.removeSuffix("api/v1/") + "web/page.html"

    private fun open(param: WebViewPageParam) =
        start(CommonWebActivity::class.java, Intent().putExtra(Router.EXTRA_PARAMS, param)).get()

    /** The platform WebView the X5 view runs on when no X5 core is installed. */
    private val CommonWebActivity.page get() = findViewById<WebView>(R.id.web_view).view as SystemWebView

    private val CommonWebActivity.toolBar get() = findViewById<View>(R.id.tool_bar)

    /**
     * The bridge is looked up on the shadow WebView under "androidBridge" and cast to JsBridge, so
     * its methods can be called as the page would call them.
     */
    private val CommonWebActivity.bridge get() = shadowOf(page).getJavascriptInterface("androidBridge") as JsBridge

    @Test
    fun loadsThePageHandsItTheTokenAndAnswersTheBridge() {
        login()
        val web = open(WebViewPageParam(url, enableBack = true))
        val page = shadowOf(web.page)
        assertEquals(url, page.lastLoadedUrl)
        assertEquals(View.VISIBLE, web.toolBar.visibility)
        // onPageFinished is called by hand. It is the step that pushes the logged-in token into
        // the page as evaluated script.
        page.webViewClient.onPageFinished(web.page, url)
        settle()
        val token = LoginInfoMMKV.getToken()
        assertEquals("javascript:window.setTokenWithoutFresh('$token')", page.lastEvaluatedJavascript)

        val bridge = web.bridge
        assertEquals(token, bridge.getToken())
        bridge.toast("来自网页")
        assertEquals("来自网页", lastToast())
        bridge.callMobile("400-800-1234")
        assertEquals("tel:400-800-1234", nextStarted()!!.dataString)
        // The login count is reset so this case starts from zero. Two appLogin calls must then
        // start LoginActivity once, and the second leaves nothing queued.
        JsBridge.resetLoginCount()
        bridge.appLogin()
        bridge.appLogin()
        assertEquals(LoginActivity::class.java.name, nextStarted()?.component?.className)
        assertNull(nextStarted())
        // The share JSON carries url, desc and title, and must add a CommonShareDialog to the
        // activity.
        bridge.shareApp("""{"url":"$url","desc":"每日一练","title":"练习"}""")
        settle()
        assertTrue(web.supportFragmentManager.fragments.any { it is CommonShareDialog })

        // PayTask is told which status to return next, and with it the flow below must end in the
        // success toast.
        PayTask.setNextResultStatusForTest("9000")
        bridge.pay("""{"payType":0,"order_id":"ED1","alipay_app":"app_id=1&biz_content={}"}""")
        settle(1000)
        // Closing the result screen lets the web page react to the outcome: it toasts and finishes
        // itself.
        start(PayResultActivity::class.java, nextStarted()).get().finish()
        settle(1500)
        assertEquals("支付成功! 请重新进入题库查看", lastToast())
        assertTrue(web.isFinishing)
    }

    /** Each page keeps its own back setting: a closed full-screen page leaves back working on the one below. */
    @Test
    fun fullScreenPageHidesTheToolbarAndBlocksBackButGoBackCloses() {
        // Two pages are stacked, so the full-screen page's back setting can be shown not to affect
        // the page below.
        val below = open(WebViewPageParam(url))
        val web = open(WebViewPageParam(url, isFull = true))
        assertEquals(View.GONE, web.toolBar.visibility)
        web.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK))
        web.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK))
        assertFalse(web.isFinishing)
        // No user is logged in here, so the bridge returns no token.
        assertNull(web.bridge.getToken())
        // goBack from the bridge still closes the full-screen page, even though the back key does
        // not.
        web.bridge.goBack()
        assertTrue(web.isFinishing)
        below.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK))
        below.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK))
        assertTrue(below.isFinishing)
    }

    /** Only the opened site gets the bridge: other sites' links open in the browser, and no http script loads. */
    @Test
    fun linksToOtherSitesOpenInTheBrowserAndACancelledChooserAnswersThePage() {
        val web = open(WebViewPageParam(url))
        val page = shadowOf(web.page)
        // The mixed content mode is read directly from the page settings.
        assertEquals(SystemWebSettings.MIXED_CONTENT_COMPATIBILITY_MODE, web.page.settings.mixedContentMode)
        val link = url.replace("page.html", "activity.html")
        // A link on the same site returns true and is loaded in this WebView.
        assertTrue(page.webViewClient.shouldOverrideUrlLoading(web.page, link))
        assertEquals(link, page.lastLoadedUrl)
        // A link to another host also returns true but is not loaded: lastLoadedUrl stays on the
        // same-site link, and the URL leaves as a started intent.
        assertTrue(page.webViewClient.shouldOverrideUrlLoading(web.page, "https://elsewhere.example/a.html"))
        assertEquals(link, page.lastLoadedUrl)
        assertEquals("https://elsewhere.example/a.html", nextStarted()!!.dataString)

        // chosen starts as a non-null empty array, so the null after the cancel shows the callback
        // ran with null.
        var chosen: Array<Uri>? = arrayOf()
        // The chooser is opened with a null view and null params, which is enough for it to start
        // a pick intent.
        web.findViewById<WebView>(R.id.web_view).webChromeClient.onShowFileChooser(null, { chosen = it }, null)
        shadowOf(web).receiveResult(shadowOf(web).nextStartedActivityForResult.intent, Activity.RESULT_CANCELED, null)
        assertNull(chosen)
    }
}
