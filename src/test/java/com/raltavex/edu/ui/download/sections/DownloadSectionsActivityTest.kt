/*
 * Checks the per-course downloads screen against the Aria download library and the local database.
 * It covers a row for each downloaded video, pause all and start all, deleting ticked rows after
 * confirmation, dropping an expired entry, and opening a finished video. A second test pauses and
 * resumes a running download from a single row's control icon. downloadLessons, openDownloadSelect
 * and ariaForgetsEarlierScreens are shared helpers from the select-screen tests.
 */
package com.raltavex.edu.ui.download.sections

import android.content.Intent
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.WhichButton
import com.afollestad.materialdialogs.actions.getActionButton
import com.arialyy.aria.core.Aria
import com.arialyy.aria.core.inf.IEntity
import com.blankj.utilcode.util.ConvertUtils
import com.raltavex.edu.AppTestBase
import com.raltavex.edu.data.db.MainDataBase
import com.raltavex.edu.data.db.videodownload.DownloadDBManage
import com.raltavex.edu.ui.coursedetail.localplay.LocalVideoPlayActivity
import com.raltavex.edu.ui.download.select.ariaForgetsEarlierScreens
import com.raltavex.edu.ui.download.select.downloadLessons
import com.raltavex.edu.ui.download.select.openDownloadSelect
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import java.io.File

@RunWith(RobolectricTestRunner::class)
class DownloadSectionsActivityTest : AppTestBase() {

    @Test
    fun showsEachVideoPausesAllDeletesTickedDropsExpiredAndOpensFinished() {
        login(newUser())
        val (first, second) = downloadLessons("103", "人体解剖概论", "生理学概论")
        // A copy of the first row with no task id and an expiry in 2020. The screen must drop it,
        // so the database count below falls back to the two real videos.
        val expired = first.copy(lessonTitle = "过期课时", downloadTaskId = -1, videoExpiredAt = "2020-01-01 00:00:00")
        runBlocking { MainDataBase.DB.videoDownloadDao().insertVideoDownloadTask(expired) }

        val sections = start(
            DownloadSectionsActivity::class.java,
            Intent(app, DownloadSectionsActivity::class.java).putExtra("course_id", "103").putExtra("course_name", "医学基础·免费公开课")
        ).get()
        settle(1500)
        val root = sections.window.decorView
        assertEquals(2, runBlocking { DownloadDBManage.queryDownloadVideos("103") }.size)
        // Each finished file is 64 × 1024 = 65536 bytes, and the row shows the size text
        // ConvertUtils formats from that count.
        assertTrue(texts(root).contains(ConvertUtils.byte2FitMemorySize(64 * 1024L)))

        clickText(root, "全部暂停")
        clickText(root, "全部开始")
        // After pause all and then start all, the two real downloads must still report complete.
        assertTrue(sections.adapter.data.take(2).all { it.downloadEntity!!.isComplete })

        clickText(root, "编辑")
        clickText(root, "删除")
        // Deleting with nothing ticked only shows a toast.
        assertEquals("请选择删除的课程", lastToast())
        val firstRow = sections.viewBinding.rlvSections.findViewHolderForAdapterPosition(0) as DownloadSectionsListAdapter.Holder
        firstRow.viewBinding.checkbox.isChecked = true
        clickText(root, "删除")
        val dialog = ShadowDialog.getLatestDialog() as MaterialDialog
        // Confirming removes the first video's row, its database entry and its file, checked in
        // that order below.
        dialog.getActionButton(WhichButton.POSITIVE).performClick()
        // The row leaves the list at the tap, not only when Aria reports the task cancelled.
        assertEquals(second.lessonTitle, sections.adapter.data.first().lessonTitle)
        settle(1500)
        assertEquals(listOf(second.videoId), runBlocking { DownloadDBManage.queryDownloadVideos("103") }.map { it.videoId })
        assertFalse(File(first.videoPath).exists())

        // Drains earlier intents so the row click's intent is the one checked.
        while (nextStarted() != null) { }
        clickText(root, "生理学概论")
        assertEquals(LocalVideoPlayActivity::class.java.name, nextStarted()?.component?.className)
    }

    @Test
    fun aRowsStateIconPausesItsRunningDownloadAndResumesIt() {
        login(newUser())
        ariaForgetsEarlierScreens()
        // A slow network (Aria's own speed limit, 4 KB/s): the 64 KB video takes ~16 s, time enough to pause it.
        val config = Aria.get(app).downloadConfig
        config.maxSpeed = 4
        // The finally block sets maxSpeed back to 0 even if an assertion fails, because the limit
        // is set on Aria's shared download config.
        try {
            val select = openDownloadSelect("104")
            clickText(select.window.decorView, "阴阳学说")
            click(select.viewBinding.tvDownload)
            // Waits until the select screen has written the task to the database, so the sections
            // screen has a row to show.
            settle(3000) { runBlocking { DownloadDBManage.queryDownloadVideos("104") }.isNotEmpty() }
            val sections = start(
                DownloadSectionsActivity::class.java,
                Intent(app, DownloadSectionsActivity::class.java).putExtra("course_id", "104").putExtra("course_name", "中医执业医师·冲刺班")
            ).get()
            fun state() = sections.adapter.data.single().downloadEntity?.state
            fun tapIcon() = click((sections.viewBinding.rlvSections.findViewHolderForAdapterPosition(0) as DownloadSectionsListAdapter.Holder).viewBinding.imgCtrl)
            settle(5000) { state() == IEntity.STATE_RUNNING }
            assertEquals(IEntity.STATE_RUNNING, state())

            tapIcon()
            settle(5000) { state() == IEntity.STATE_STOP }
            assertEquals(IEntity.STATE_STOP, state())
            // While stopped, the row shows progress as downloaded/total, with the total formatted
            // from 65536 bytes.
            assertTrue(texts(sections.window.decorView).any { it.endsWith("/" + ConvertUtils.byte2FitMemorySize(64 * 1024L)) })

            // Setting maxSpeed back to 0 before resuming lets the rest of the file arrive within
            // the 8 s wait.
            config.maxSpeed = 0
            tapIcon()
            settle(8000) { state() == IEntity.STATE_COMPLETE }
            assertEquals(IEntity.STATE_COMPLETE, state())
            // The finished file has its full length, so the resumed download ran through to the
            // end of the file.
            assertEquals(64 * 1024L, File(sections.adapter.data.single().videoPath).length())
        } finally {
            config.maxSpeed = 0
        }
    }
}
