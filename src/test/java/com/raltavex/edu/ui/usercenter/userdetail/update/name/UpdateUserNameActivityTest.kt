/*
 * Renames a fresh user through UpdateUserNameActivity, opened from the profile screen. Save is
 * enabled only for a name with real text that differs from the current one. Saving finishes the
 * editor and writes the name to the server, and the profile shows the new name after settling.
 */
package com.raltavex.edu.ui.usercenter.userdetail.update.name

import com.raltavex.edu.AppTestBase
import com.raltavex.edu.net.RetrofitUtils
import com.raltavex.edu.ui.usercenter.userdetail.UserDetailActivity
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class UpdateUserNameActivityTest : AppTestBase() {

    @Test
    fun saveNeedsANewNameAndStoresIt() {
        login(newUser())
        val detail = start(UserDetailActivity::class.java).get()
        // Each call clicks the name row on the same profile screen and builds the editor from the
        // intent that click started.
        fun edit(): UpdateUserNameActivity {
            click(detail.viewBinding.llUpdateUserName)
            return start(UpdateUserNameActivity::class.java, nextStarted()).get()
        }
        var edit = edit()
        val save = edit.viewBinding.btnSave
        assertFalse(save.isEnabled)
        // Text of only spaces counts as empty, so Save stays off.
        edit.viewBinding.editUserName.setText("  ")
        assertFalse(save.isEnabled)
        edit.viewBinding.editUserName.setText("小明")
        assertTrue(save.isEnabled)
        click(save)
        assertTrue(edit.isFinishing)
        assertEquals("小明", runBlocking { RetrofitUtils.mainApiService.getUserInfo().data!!.nickname })
        settle()
        assertEquals("小明", detail.viewBinding.tvUserName.text.toString())

        edit = edit()
        // After the rename, "小明" with a trailing space still keeps Save off, so it counts as the
        // current name.
        edit.viewBinding.editUserName.setText("小明 ")
        assertFalse(edit.viewBinding.btnSave.isEnabled)
    }
}
