/*
 * Plays a downloaded lesson offline and checks that the watched time reaches the server. A second
 * test checks that the player's start-up login check closes the screen once the server has dropped
 * the session. downloadLessons leaves a finished VideoDownloadEntity, which is passed as the
 * "download_entity" extra.
 */
package com.raltavex.edu.ui.coursedetail.localplay

import android.content.Intent
import android.os.Looper
import com.raltavex.edu.AppTestBase
import com.raltavex.edu.data.db.MainDataBase
import com.raltavex.edu.data.db.videodownload.VideoDownloadEntity
import com.raltavex.edu.mmkv.LoginInfoMMKV
import com.raltavex.edu.mmkv.UserInfoMMKV
import com.raltavex.edu.net.RetrofitUtils
import com.raltavex.edu.ui.download.select.downloadLessons
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class LocalVideoPlayActivityTest : AppTestBase() {

    @Test
    fun playsTheDownloadedFileRecordsProgressAndEnds() {
        login(newUser())
        val video = downloadLessons("103", "生理学概论").single()
        val controller = start(
            LocalVideoPlayActivity::class.java,
            Intent(app, LocalVideoPlayActivity::class.java).putExtra("download_entity", video)
        )
        val player = controller.get().viewBinding.player
        assertEquals(video.videoPath, player.playLocalPath)

        // Advances the main looper by 20 s of simulated time, so the player's position should
        // reach at least 20 s.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(20))
        // Whole seconds, truncated: 20999 ms gives 20, the same unit the server returns in
        // userDuration.
        val played = (player.currentPosition / 1000).toInt()
        player.completePlayback()
        assertEquals("播放结束", lastToast())
        assertTrue(controller.get().isFinishing)

        val dao = MainDataBase.DB.playerRecordDao()
        // Playback records first land in the local database. Pausing and stopping then uploads
        // them and clears the local rows, so the server record must hold the same whole seconds.
        settle(1500) { runBlocking { dao.queryRecords(UserInfoMMKV.userId) }.isNotEmpty() }
        controller.pause().stop()
        settle(3000) { runBlocking { dao.queryRecords(UserInfoMMKV.userId) }.isEmpty() }
        val record = runBlocking { RetrofitUtils.mainApiService.getCoursesDetails("103") }.data!!.record!!
        assertTrue(played >= 20)
        assertEquals(played, record.userDuration)
    }

    @Test
    fun safetyCheckAtStartClosesThePlayerWhenTheServerRejectsTheLogin() {
        login(newUser())
        runBlocking { RetrofitUtils.mainApiService.logOut() }
        // The entity points at a file that is never created. The test only needs the login check
        // to run and close the player before anything plays.
        val video = VideoDownloadEntity(
            UserInfoMMKV.userId, "103", "医学基础·免费公开课", "", "1031", "公开课", "10311", "人体解剖概论", "v10311",
            File(app.filesDir, "v10311").path, 0, ""
        )
        val activity = start(
            LocalVideoPlayActivity::class.java,
            Intent(app, LocalVideoPlayActivity::class.java).putExtra("download_entity", video)
        ).get()
        settle(3000) { activity.isFinishing }
        assertTrue(activity.isFinishing)
        assertFalse(LoginInfoMMKV.isLogin())
    }
}
