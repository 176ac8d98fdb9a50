/*
 * Opens the profile screen of a fresh user and checks the placeholder name and that the avatar
 * view holds the server's avatar URL. It then picks an image and expects the upload to replace
 * that URL. While the test server is slowed, the upload's loading dialog and a profile reload
 * overlap; the dialog must stay up only once and be gone when both have answered.
 */
package com.raltavex.edu.ui.usercenter.userdetail

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Looper
import com.raltavex.edu.AppTestBase
import com.raltavex.edu.dialog.CommonLoadingDialog
import com.raltavex.edu.net.RetrofitUtils
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.time.Duration

/** UserDetailActivity: the profile and a new avatar. */
@RunWith(RobolectricTestRunner::class)
class UserDetailActivityAvatarTest : AppTestBase() {

    /**
     * Reads the avatar URL straight from the API, as the value the screen must match.
     */
    private fun avatar() = runBlocking { RetrofitUtils.mainApiService.getUserInfo().data!!.avatar }

    @Test
    fun showsTheProfileAndUploadsThePickedAvatar() {
        login(newUser())
        val detail = start(UserDetailActivity::class.java).get()
        assertEquals("设置昵称", detail.viewBinding.tvUserName.text.toString())
        val before = avatar()
        assertEquals(before, detail.viewBinding.imgUserAvatar.tag)

        click(detail.viewBinding.llUpdateUserAvatar)
        // The pick request is taken from the for-result queue, so its result can be sent back
        // against the same intent.
        val pick = shadowOf(detail).nextStartedActivityForResult
        // A small file of fixed bytes gives the picker a real file URI to return.
        val image = File(app.cacheDir, "picked.png").apply { writeBytes(byteArrayOf(-119, 80, 78, 71, 13, 10, 26, 10)) }
        server.whileBusy {
            // On a slow network the upload's loading dialog shows, and the profile reload asks for it while
            // it is still on screen: it stays shown, once.
            shadowOf(detail).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(image)))
            shadowOf(Looper.getMainLooper()).idle()
            // idle() runs queued work, and idleFor moves the clock 100 ms so that delayed posts
            // also run before the dialog is checked.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            assertTrue(detail.supportFragmentManager.fragments.any { it is CommonLoadingDialog })
            // Starting a reload while the upload dialog is still shown is the overlap under check.
            detail.viewModel.loadUserInfo()
            shadowOf(Looper.getMainLooper()).idle()
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        }
        settle(1500)
        val after = avatar()
        assertNotEquals(before, after)
        assertEquals(after, detail.viewBinding.imgUserAvatar.tag)
        // No loading dialog may remain once the upload and the reload have both answered.
        assertTrue(detail.supportFragmentManager.fragments.none { it is CommonLoadingDialog })
    }
}
