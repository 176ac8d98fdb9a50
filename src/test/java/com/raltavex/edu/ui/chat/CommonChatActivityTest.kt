/*
 * Checks the customer-service hand-off. CommonChatActivity is a relay: once its setup finishes it
 * closes and starts RealChatActivity, or it shows a registration-failure toast and closes without
 * starting anything. The first test enters from a course's contact button and checks the track
 * message sent into the conversation. The second test cuts the network first. @Before runs the
 * app's post-consent third-party setup so the chat client exists in both tests.
 */
package com.raltavex.edu.ui.chat

import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import com.hyphenate.chat.ChatClient
import com.hyphenate.helpdesk.easeui.ui.BaseChatActivity
import com.raltavex.edu.AppTestBase
import com.raltavex.edu.helper.ThirdPartyLibraryConfig
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class CommonChatActivityTest : AppTestBase() {

    /** The launch does this once the agreement is accepted (HXHelper.init among others). */
    @Before
    fun agreedLaunch() = ThirdPartyLibraryConfig.initSafety(app)

    @Test
    fun contactOnACourseOpensTheChatWithTheCourseAsTrack() {
        login(newUser())
        val course = openCourse("101")
        click(course.viewBinding.buyBar.viewBinding.imgContactService)
        val chat = start(CommonChatActivity::class.java, nextStarted()).get()
        settle()
        assertTrue(chat.isFinishing)
        val real = nextStarted()!!
        assertEquals(RealChatActivity::class.java.name, real.component?.className)
        // The service number from this extra is the conversation key used below to read back the
        // sent messages.
        val service = real.getStringExtra(BaseChatActivity.EXTRA_SERVICE_IM_NUMBER)!!
        start(RealChatActivity::class.java, real)
        val sent = ChatClient.getInstance().getConversationMessages(service).last()
        assertEquals("我正在看", sent.text)
        assertEquals(course.viewBinding.tvTitle.text.toString(), sent.visitorTrack?.title)
    }

    @Test
    fun aFailedChatRegistrationIsReportedAndCloses() {
        login(newUser())
        // With no active network, registration fails. The assertion pins only the prefix up to the
        // error code, and shows the whole toast if it fails.
        shadowOf(app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager).setActiveNetworkInfo(null)
        val chat = start(CommonChatActivity::class.java, Intent(app, CommonChatActivity::class.java)).get()
        settle()
        assertTrue(lastToast(), lastToast()!!.startsWith("注册失败,请稍后再试(2:"))
        assertTrue(chat.isFinishing)
        assertNull(nextStarted())
    }
}
