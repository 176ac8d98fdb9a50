/*
 * Starts every Activity of the app once under Robolectric, each with the extras it reads, and
 * checks that none throws while it is set up, shown and torn down. Extras that need real objects,
 * a course detail and a delivery address, are fetched from the API after login, so those calls
 * must succeed before any screen runs. Each screen runs inside runCatching, so a failure is
 * recorded and the loop goes on, while the names of fragments holding a view are gathered. Two
 * asserts close it: no screen failed, and each of twelve named fragments was inflated.
 */
package com.raltavex.edu

import android.app.Activity
import android.content.Intent
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import com.raltavex.edu.data.db.videodownload.VideoDownloadEntity
import com.raltavex.edu.holder.AuditHolderActivity
import com.raltavex.edu.net.RetrofitUtils
import com.raltavex.edu.push.OfflinePushActivity
import com.raltavex.edu.router.BookCourseParam
import com.raltavex.edu.router.ChannelParam
import com.raltavex.edu.router.CoursePageParam
import com.raltavex.edu.router.SectionParam
import com.raltavex.edu.router.WebViewPageParam
import com.raltavex.edu.ui.address.MyAddressActivity
import com.raltavex.edu.ui.address.edit.AddressEditActivity
import com.raltavex.edu.ui.address.insert.InsertAddressActivity
import com.raltavex.edu.ui.book.BookCourseActivity
import com.raltavex.edu.ui.chat.CommonChatActivity
import com.raltavex.edu.ui.chat.RealChatActivity
import com.raltavex.edu.ui.coupons.MyCouponsActivity
import com.raltavex.edu.ui.coupons.choose.ChooseCouponsActivity
import com.raltavex.edu.ui.coursedetail.CourseDetailActivity
import com.raltavex.edu.ui.coursedetail.courseware.CourseWareFragment
import com.raltavex.edu.ui.coursedetail.localplay.LocalVideoPlayActivity
import com.raltavex.edu.ui.coursedetail.videoplay.VideoPlayActivity
import com.raltavex.edu.ui.delivery.UserDeliveryActivity
import com.raltavex.edu.ui.download.manage.DownloadManageActivity
import com.raltavex.edu.ui.download.sections.DownloadSectionsActivity
import com.raltavex.edu.ui.download.select.DownloadSelectActivity
import com.raltavex.edu.ui.homecontent.channel.ChannelActivity
import com.raltavex.edu.ui.homecontent.sections.SectionsActivity
import com.raltavex.edu.ui.launch.LaunchActivity
import com.raltavex.edu.ui.login.LoginActivity
import com.raltavex.edu.ui.login.ResetPasswordActivity
import com.raltavex.edu.ui.login.risk.RiskLoginActivity
import com.raltavex.edu.ui.main.MainActivity
import com.raltavex.edu.ui.order.MyOrdersActivity
import com.raltavex.edu.ui.order.orderdetail.OrderDetailActivity
import com.raltavex.edu.ui.pay.OrderPayActivity
import com.raltavex.edu.ui.pay.result.PayResult
import com.raltavex.edu.ui.pay.result.PayResultActivity
import com.raltavex.edu.ui.question.UserQuestionBankActivity
import com.raltavex.edu.ui.register.RegisterActivity
import com.raltavex.edu.ui.search.SearchActivity
import com.raltavex.edu.ui.search.result.SearchResultFragment
import com.raltavex.edu.ui.setting.SettingActivity
import com.raltavex.edu.ui.usercenter.userdetail.UserDetailActivity
import com.raltavex.edu.ui.usercenter.userdetail.update.name.UpdateUserNameActivity
import com.raltavex.edu.ui.usercenter.userdetail.update.password.UpdatePasswordActivity
import com.raltavex.edu.ui.webview.CommonWebActivity
import com.raltavex.edu.wxapi.WXEntryActivity
import com.raltavex.edu.wxapi.WXPayEntryActivity
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ScreensInflateTest : AppTestBase() {

    /** Every Activity and Fragment of the app builds and inflates its layout. */
    @Test
    fun everyActivityAndFragmentInflates() {
        // The course and delivery calls below run as the logged-in user.
        login()
        val api = RetrofitUtils.mainApiService
        // `data!!` stops the whole test before any screen runs if course 101 comes back without
        // data; VideoPlayActivity's extras below also need its first chapter to hold a lesson, or
        // first() throws.
        val course = runBlocking { api.getCoursesDetails("101").data!! }
        // Takes the first address returned; first() throws on an empty list, so the user behind
        // login() needs at least one delivery address.
        val address = runBlocking { api.getDeliveries(1, 10).data!!.data.first() }
        // Built in memory and never stored, only as LocalVideoPlayActivity's extra.
        val download = VideoDownloadEntity("10001", "101", "临床", "", "1011", "第一章", "10111", "慢阻肺", "v10111", "/none", 0L, "")
        // Explicit intents only, because the loop reads the Activity class back from
        // intent.component.
        fun i(type: Class<out Activity>) = Intent(app, type)
        val screens = listOf(
            i(LaunchActivity::class.java), i(MainActivity::class.java), i(LoginActivity::class.java),
            i(RegisterActivity::class.java), i(ResetPasswordActivity::class.java),
            i(RiskLoginActivity::class.java).putExtra("mobile", MOBILE).putExtra("pwd", PASSWORD),
            i(AuditHolderActivity::class.java), i(OfflinePushActivity::class.java).putExtra("body", "{}"),
            i(MyAddressActivity::class.java), i(AddressEditActivity::class.java).putExtra("address", address),
            i(InsertAddressActivity::class.java), i(BookCourseActivity::class.java).putExtra("params", BookCourseParam("201")),
            i(CourseDetailActivity::class.java).putExtra("params", CoursePageParam("101")),
            i(CommonChatActivity::class.java), i(RealChatActivity::class.java), i(MyCouponsActivity::class.java),
            i(ChooseCouponsActivity::class.java).putExtra("course_id", "101"),
            i(VideoPlayActivity::class.java).putExtra("lesson", course.chapters!!.first().lessons.first()).putExtra("course_detail", course),
            i(LocalVideoPlayActivity::class.java).putExtra("download_entity", download),
            i(UserDeliveryActivity::class.java), i(DownloadManageActivity::class.java),
            i(DownloadSectionsActivity::class.java).putExtra("course_id", "101").putExtra("course_name", "临床"),
            i(DownloadSelectActivity::class.java).putExtra("course_id", "101"),
            i(ChannelActivity::class.java).putExtra("params", ChannelParam(2)),
            i(SectionsActivity::class.java).putExtra("params", SectionParam(4)),
            i(MyOrdersActivity::class.java), i(OrderDetailActivity::class.java).putExtra("order_id", "ED20240301100000001"),
            i(OrderPayActivity::class.java).putExtra(OrderPayActivity.EXTRA_ORDER_ID, "101"),
            i(PayResultActivity::class.java).putExtra(PayResultActivity.EXTRA_PAY_RESULT, PayResult.FAIL),
            i(UserQuestionBankActivity::class.java), i(SearchActivity::class.java), i(SettingActivity::class.java),
            i(UserDetailActivity::class.java), i(UpdateUserNameActivity::class.java).putExtra("current_name", "医考学员"),
            i(UpdatePasswordActivity::class.java),
            i(CommonWebActivity::class.java).putExtra("params", WebViewPageParam(server.baseUrl.replace("api/v1/", "web/page.html"))),
            i(WXEntryActivity::class.java), i(WXPayEntryActivity::class.java)
        )
        // One "ShortName: exception" entry per failed screen, so the assert shows every failure at
        // once.
        val failures = mutableListOf<String>()
        val inflated = mutableSetOf<String>()
        // Walks the fragment tree depth first through each childFragmentManager, so fragments
        // nested in pagers or other fragments count too; a fragment whose view is null is left
        // out.
        fun collect(fm: FragmentManager) {
            fm.fragments.forEach { f -> if (f.view != null) inflated += f.javaClass.simpleName; collect(f.childFragmentManager) }
        }
        // commitNow runs the transaction at once, so the fragment sits in the content container
        // before the following settle and collect.
        fun add(activity: FragmentActivity, fragment: Fragment) =
            activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        for (intent in screens) {
            // runCatching takes any Throwable, assertion errors included, and turns it into a
            // message instead of ending the loop.
            runCatching {
                @Suppress("UNCHECKED_CAST")
                val type = Class.forName(intent.component!!.className) as Class<Activity>
                // setup() takes the Activity through create, start, postCreate, resume and
                // visible, so its layout is inflated and attached.
                val controller = Robolectric.buildActivity(type, intent).setup()
                val activity = controller.get()
                settle(300)
                // These four cases reach fragments from the expected set below: two pagers move to
                // their second page, and two fragments are added by hand with sample arguments.
                when (activity) {
                    is MainActivity -> activity.viewBinding.mainPageView.currentItem = 1
                    is CourseDetailActivity -> activity.viewBinding.vpContent.currentItem = 1
                    is SearchActivity -> add(activity, SearchResultFragment.newInstance("临床"))
                    is VideoPlayActivity -> add(activity, CourseWareFragment.newInstance("101", "f1011"))
                }
                // Second wait, so a page just selected or a fragment just added can create its
                // view before collect looks for non-null views.
                settle(300)
                // Plain Activities have no support fragment manager and add nothing to inflated.
                if (activity is FragmentActivity) collect(activity.supportFragmentManager)
                // Torn down only after collecting; the teardown also runs inside runCatching, so a
                // crash in onDestroy counts as a failure.
                controller.pause().stop().destroy()
            }.onFailure { failures += "${intent.component!!.shortClassName}: $it" }
        }
        assertEquals(emptyList<String>(), failures)
        // Matched by simple class name, so renaming one of these twelve classes fails the check
        // below.
        val fragments = setOf(
            "HomeFragment", "HomeContentFragment", "LearnCenterFragment", "UserCoursesFragment", "UserCenterFragment",
            "CouponsContentFragment", "CourseListFragment", "CourseDescImgFragment", "CourseDetailExtFragment",
            "CourseWareFragment", "SearchResultFragment", "RealChatFragment"
        )
        // Set difference: expected names never seen; inflated fragments missing from the list
        // don't fail the test.
        assertEquals(emptySet<String>(), fragments - inflated)
    }
}
