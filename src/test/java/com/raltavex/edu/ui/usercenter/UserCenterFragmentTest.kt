/*
 * Checks the "我的" tab of MainActivity. Logged out, the header offers login. Logged in, it shows
 * the server's nickname and avatar and opens the profile, and each grid item opens its own screen.
 * A second case checks three links: a dial intent, a page URL built from the test server's base
 * URL, and a fixed URL.
 */
package com.raltavex.edu.ui.usercenter

import android.content.Intent
import com.raltavex.edu.AppTestBase
import com.raltavex.edu.net.RetrofitUtils
import com.raltavex.edu.router.Router
import com.raltavex.edu.router.WebViewPageParam
import com.raltavex.edu.ui.address.MyAddressActivity
import com.raltavex.edu.ui.chat.CommonChatActivity
import com.raltavex.edu.ui.coupons.MyCouponsActivity
import com.raltavex.edu.ui.delivery.UserDeliveryActivity
import com.raltavex.edu.ui.download.manage.DownloadManageActivity
import com.raltavex.edu.ui.login.LoginActivity
import com.raltavex.edu.ui.main.MainActivity
import com.raltavex.edu.ui.order.MyOrdersActivity
import com.raltavex.edu.ui.question.UserQuestionBankActivity
import com.raltavex.edu.ui.usercenter.userdetail.UserDetailActivity
import com.raltavex.edu.ui.webview.CommonWebActivity
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The tall screen qualifier lets every grid item and link lay out, so each can be found by its
 * text.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h2000dp")
class UserCenterFragmentTest : AppTestBase() {

    /**
     * Each call starts a new MainActivity and selects the tab by its label, so the returned
     * fragment reflects the current login state.
     */
    private fun me(): UserCenterFragment {
        val main = start(MainActivity::class.java).get()
        clickText(main.viewBinding.navView, "我的")
        settle(1500)
        return main.supportFragmentManager.fragments.filterIsInstance<UserCenterFragment>().single()
    }

    /**
     * Class name of the next started activity, or null when nothing was started.
     */
    private fun opened() = nextStarted()?.component?.className

    private fun webUrl() = (nextStarted()!!.getSerializableExtra(Router.EXTRA_PARAMS) as WebViewPageParam).url

    @Test
    fun headerFollowsLoginAndGridOpensItsScreens() {
        val out = me()
        assertEquals("立即登录", out.viewBinding.tvLogin.text.toString())
        click(out.viewBinding.clLogin)
        assertEquals(LoginActivity::class.java.name, opened())

        login()
        val me = me()
        val user = runBlocking { RetrofitUtils.mainApiService.getUserInfo().data!! }
        assertEquals(user.nickname, me.viewBinding.tvLogin.text.toString())
        // The avatar URL is checked through the image view's tag, which must equal the URL from
        // the server.
        assertEquals(user.avatar, me.viewBinding.imgUserHeader.tag)
        click(me.viewBinding.clLogin)
        assertEquals(UserDetailActivity::class.java.name, opened())
        mapOf(
            "我的订单" to MyOrdersActivity::class.java, "优惠券" to MyCouponsActivity::class.java,
            "地址管理" to MyAddressActivity::class.java, "题库会员" to UserQuestionBankActivity::class.java,
            "下载管理" to DownloadManageActivity::class.java, "我的快递" to UserDeliveryActivity::class.java,
            "联系我们" to CommonChatActivity::class.java
        ).forEach { (item, screen) ->
            clickText(me.requireView(), item)
            // The item text is the assertion message, so a failure names the grid entry that
            // opened the wrong screen.
            assertEquals(item, screen.name, opened())
        }
    }

    @Test
    fun linksDialTheServersNumberAndOpenPages() {
        val me = me()
        clickText(me.requireView(), "电话咨询")
        val dial = nextStarted()!!
        assertEquals(Intent.ACTION_DIAL, dial.action)
        assertEquals("tel:400-800-1234", dial.dataString)
        clickText(me.requireView(), "商务合作")
        // Derived from the API base: the "api/v1/" suffix is removed and "web/cooperate.html" is
        // appended. A base ending in "/api/v1/" therefore gives ".../web/cooperate.html" on the
        // same host.
        assertEquals(server.baseUrl.removeSuffix("api/v1/") + "web/cooperate.html", webUrl())
        clickText(me.requireView(), "退款说明")
        assertEquals("https://resource-pub.example/app/refund.html", webUrl())
    }
}
