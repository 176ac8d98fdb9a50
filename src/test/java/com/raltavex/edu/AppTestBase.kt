package com.raltavex.edu

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import com.raltavex.edu.data.model.login.LoginResponseEntity
import com.raltavex.edu.mmkv.DebugMMKV
import com.raltavex.edu.mmkv.LoginInfoMMKV
import com.raltavex.edu.net.RetrofitUtils
import kotlinx.coroutines.runBlocking
import org.junit.Before
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowToast
import stubserver.ApiServer
import java.time.Duration

/**
 * Shared by the job tests: one stand-in API server per test JVM (stubs/stubserver), the app's api_env
 * setting pointed at it, and the host's part of running the app (looper, started activities).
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
        DebugMMKV.currentApiEnv = server.baseUrl
        LoginInfoMMKV.exitLogin()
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

    fun <T : Activity> start(type: Class<T>, intent: Intent? = null): ActivityController<T> =
        Robolectric.buildActivity(type, intent).setup().also { settle() }

    /** The next activity the app started, as the host would start it. */
    fun nextStarted(): Intent? = shadowOf(app).nextStartedActivity

    fun lastToast(): String? = ShadowToast.getTextOfLatestToast()?.toString()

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
            response = api.login(mobile, password, server.lastSmsCode(mobile)!!.toInt())
        }
        LoginInfoMMKV.saveUserInfo(response.data as LoginResponseEntity, mobile, password)
    }
}
