/*
 * Checks the settings screen. Clearing the cache deletes a file placed in the external cache and
 * changes the shown size, and the background-play switch writes to UserSettingMMKV and is restored
 * from it. The version text is fixed, and the two agreement rows open CommonWebActivity with their
 * URLs.
 */
package com.raltavex.edu.ui.setting

import com.raltavex.edu.AppTestBase
import com.raltavex.edu.dialog.AgreementDialog
import com.raltavex.edu.mmkv.UserSettingMMKV
import com.raltavex.edu.router.Router
import com.raltavex.edu.router.WebViewPageParam
import com.raltavex.edu.ui.webview.CommonWebActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.io.File

/** SettingActivity's cache, background-play switch, version and agreements. */
@RunWith(RobolectricTestRunner::class)
class SettingActivityCacheTest : AppTestBase() {

    @Test
    fun cacheSwitchVersionAndAgreements() {
        // A 4096-byte file makes the cache size shown before clearing differ from the size shown
        // after.
        val cached = File(app.externalCacheDir, "cached.bin").apply { writeBytes(ByteArray(4096)) }
        // The switch starts off, so one click must turn it on.
        UserSettingMMKV.enableBackgroundPlay(false)
        val b = start(SettingActivity::class.java).get().viewBinding
        val size = b.tvCacheSize.text.toString()
        click(b.llClearCache)
        assertFalse(cached.exists())
        assertNotEquals(size, b.tvCacheSize.text.toString())

        assertFalse(b.switchEnableBackPlay.isChecked)
        click(b.switchEnableBackPlay)
        assertTrue(UserSettingMMKV.enableBackgroundPlay())
        // A second SettingActivity reads the stored value, which shows the switch state comes from
        // storage and not only from the view.
        assertTrue(start(SettingActivity::class.java).get().viewBinding.switchEnableBackPlay.isChecked)
        // The stored setting is put back to off after the check.
        UserSettingMMKV.enableBackgroundPlay(false)

        assertEquals("1.2.2", b.tvVersion.text.toString()) // the version the app tells the server

        // Each row is paired with the AgreementDialog constant it must open, and each click must
        // start the web page with exactly that URL.
        for ((row, url) in listOf(b.llAgreement to AgreementDialog.CONTRACT_URL, b.llPrivacy to AgreementDialog.PRIVACY_URL)) {
            click(row)
            val page = nextStarted()!!
            assertEquals(CommonWebActivity::class.java.name, page.component?.className)
            assertEquals(url, (page.getSerializableExtra(Router.EXTRA_PARAMS) as WebViewPageParam).url)
        }
    }
}
