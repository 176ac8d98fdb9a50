package com.raltavex.edu

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.raltavex.edu.data.model.login.LoginResponseEntity
import com.raltavex.edu.mmkv.DebugMMKV
import com.raltavex.edu.mmkv.LoginInfoMMKV
import com.raltavex.edu.mmkv.UserInfoMMKV
import com.raltavex.edu.net.RetrofitUtils
import com.raltavex.edu.router.CoursePageParam
import com.raltavex.edu.ui.coursedetail.CourseDetailActivity
import com.scwang.smart.refresh.layout.api.RefreshLayout
import kotlinx.coroutines.runBlocking
import org.greenrobot.eventbus.EventBus
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowToast
import stubserver.ApiServer
import java.net.BindException
import java.net.InetAddress
import java.net.ServerSocket
import java.net.URI
import java.time.Duration
import java.util.concurrent.CopyOnWriteArrayList
import kotlin.concurrent.thread

/**
 * Shared by the job tests: one stand-in API server per test JVM (stubs/stubserver), the app's api_env
 * setting pointed at it, and the host's part of running the app ([Host], looper, started activities).
 */
abstract class AppTestBase {
    companion object {
        val server: ApiServer by lazy { ApiServer().start(0) }
        const val MOBILE = "13800138000"
        const val PASSWORD = "edu123456"
    }

    protected val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun pointAppAtServer() {
        Host.setUp(app)
        DebugMMKV.currentApiEnv = server.baseUrl
        LoginInfoMMKV.exitLogin()
    }

    /** A fresh EventBus.getDefault(): earlier tests' screens (never destroyed) stay subscribed to the old one. */
    @Before
    fun freshEventBus() {
        EventBus::class.java.getDeclaredField("defaultInstance").apply { isAccessible = true }.set(null, null)
    }

    /** Runs the main looper (delayed tasks too) for [millis] while the app's requests run on other threads. */
    fun settle(millis: Long = 800, until: () -> Boolean = { false }) {
        val end = System.currentTimeMillis() + millis
        while (System.currentTimeMillis() < end && !until()) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(10)
        }
        shadowOf(Looper.getMainLooper()).idle()
    }

    private val started = mutableListOf<ActivityController<*>>()

    /** Loads more twice on [list] while the server's port drops every request unanswered; returns the page each asked for. */
    fun pagesAskedByFailedLoadMores(list: RefreshLayout): List<String> {
        val port = URI(server.baseUrl).port
        server.stop()
        val down = whenPortIsFree { ServerSocket(port, 50, InetAddress.getLoopbackAddress()) }
        val pages = CopyOnWriteArrayList<String>()
        thread(isDaemon = true) {
            runCatching {
                while (true) down.accept().use {
                    pages += Regex("page=(\\d+)").find(it.getInputStream().bufferedReader().readLine())!!.groupValues[1]
                }
            }
        }
        try {
            repeat(2) {
                list.autoLoadMore()
                settle(1500)
            }
        } finally {
            down.close()
            whenPortIsFree { server.start(port) }
        }
        return pages
    }

    /** A closed socket lets go of its port a moment later: tries [bind] again for up to 5 s. */
    private fun <T> whenPortIsFree(bind: () -> T): T {
        repeat(99) {
            try {
                return bind()
            } catch (e: BindException) {
                Thread.sleep(50)
            }
        }
        return bind()
    }

    fun <T : Activity> start(type: Class<T>, intent: Intent? = null): ActivityController<T> =
        Robolectric.buildActivity(type, intent).setup().also { started += it; settle() }

    /** Opens course [id]'s page and lets it load. */
    fun openCourse(id: String) = start(
        CourseDetailActivity::class.java,
        Intent(app, CourseDetailActivity::class.java).putExtra("params", CoursePageParam(id))
    ).get().also { settle(1500) }

    /** Ends the activities [start] built, so their timers (count-downs) stop posting into the next test. */
    @After
    fun destroyStarted() {
        started.asReversed().forEach { runCatching { if (!it.get().isDestroyed) it.pause().stop().destroy() } }
    }

    /** The next activity the app started, as the host would start it. */
    fun nextStarted(): Intent? = shadowOf(app).nextStartedActivity

    /** The latest toast's text; utilcode's ToastUtils shows it in its own view (android:id/message). */
    fun lastToast(): String? = ShadowToast.getTextOfLatestToast()?.toString()
        ?: ShadowToast.getLatestToast()?.view?.findViewById<TextView>(android.R.id.message)?.text?.toString()

    fun click(view: View) {
        view.performClick()
        settle()
    }

    /**
     * Logs [mobile] in through the server's own routes, the risk-login SMS step included (seed users have no
     * known device), and stores the token as the login screen does.
     */
    fun login(mobile: String = MOBILE, password: String = PASSWORD) = runBlocking {
        val api = RetrofitUtils.mainApiService
        var response = api.login(mobile, password)
        if (!response.isSuccess()) {
            api.getVerifyCode(mobile, 1)
            response = api.login(mobile, password, server.lastSmsCode(mobile)!!)
        }
        LoginInfoMMKV.saveUserInfo(response.data as LoginResponseEntity, mobile, password)
        // The login screen then stores the profile (user id) the same way.
        UserInfoMMKV.saveUserInfo(api.getUserInfo().data!!)
    }

    /**
     * Call right after the login starts. Runs the main looper until the login [screen] finishes and ends it at
     * once, as Android does (its view model goes with it); then no toast has shown since the login started and
     * UserInfoMMKV holds the logged-in user's profile (id, nickname) as the server gives it.
     */
    fun assertLoginEndsWithProfileStored(screen: ActivityController<*>) {
        ShadowToast.reset()
        val end = System.currentTimeMillis() + 3000
        while (!screen.get().isFinishing && System.currentTimeMillis() < end) shadowOf(Looper.getMainLooper()).idle()
        assertTrue(screen.get().isFinishing)
        screen.pause().stop().destroy()
        settle()
        assertEquals(null, lastToast())
        val profile = runBlocking { RetrofitUtils.mainApiService.getUserInfo().data }
        assertEquals(profile.userId to profile.nickname.orEmpty(), UserInfoMMKV.userId to UserInfoMMKV.nickName)
    }

    /** Registers a fresh user (nothing bought, no records) through the server's routes; returns its mobile. */
    fun newUser(): String = runBlocking {
        val mobile = "135%08d".format(System.nanoTime() % 100_000_000)
        val api = RetrofitUtils.mainApiService
        api.getVerifyCode(mobile, 0)
        api.register(mobile, PASSWORD, server.lastSmsCode(mobile)!!)
        mobile
    }

    /** The first shown TextView under [root] whose text starts with [text]. */
    fun findText(root: View, text: String): TextView? = when {
        !root.isShown -> null
        root is TextView -> root.takeIf { it.text.startsWith(text) }
        root is ViewGroup -> (0 until root.childCount).firstNotNullOfOrNull { findText(root.getChildAt(it), text) }
        else -> null
    }

    /** Clicks the nearest clickable view holding the text [text] starts (a button, a list row). */
    fun clickText(root: View, text: String) {
        var view: View? = findText(root, text) ?: throw AssertionError("no shown text \"$text\" in ${texts(root)}")
        while (view != null && !view.isClickable) view = view.parent as? View
        click(view!!)
    }

    /** The texts of the shown TextViews under [view]. */
    fun texts(view: View): List<String> = when {
        !view.isShown -> emptyList()
        view is TextView -> listOf(view.text.toString())
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
