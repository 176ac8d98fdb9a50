/*
 * Writes one course row, one video row and one play record for a fresh user id through the Room
 * DAOs, reads each back by user, then clears the records and checks none remain.
 */
package com.raltavex.edu.data.db

import com.raltavex.edu.AppTestBase
import com.raltavex.edu.data.db.recordupload.PlayerRecordUploadEntity
import com.raltavex.edu.data.db.videodownload.CourseDownloadEntity
import com.raltavex.edu.data.db.videodownload.VideoDownloadEntity
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class MainDataBaseTest : AppTestBase() {

    /** Room stores and reads back a download (course + video rows) and a play record, per user. */
    @Test
    fun storesAndReadsDownloadsAndPlayRecords() = runBlocking {
        val db = MainDataBase.getDB()
        // A user id unique to this run, so rows written by other tests into the same database
        // don't change the lists and single() calls below.
        val user = "db-${System.nanoTime()}"
        db.courseDownloadDao().insertCourseDownloadEntity(CourseDownloadEntity("101", "临床", "cover.png", user))
        val video = VideoDownloadEntity(user, "101", "临床", "cover.png", "1011", "第一章", "10111", "慢阻肺", "v10111",
            "/videos/101/1011/10111/v10111", 7L, "2030-12-31 23:59:59")
        // The insert returns one id per inserted row; single() fails unless exactly one came back,
        // and that id must match the stored row.
        val id = db.videoDownloadDao().insertVideoDownloadTask(video).single()
        assertEquals(listOf("101"), db.courseDownloadDao().queryCourseDownloadEntities(user).map { it.courseId })
        val stored = db.videoDownloadDao().queryDownloadTasks(user, "101").single()
        assertEquals(id, stored.id)
        assertEquals("/videos/101/1011/10111/v10111", stored.videoPath)

        db.playerRecordDao().insertRecord(PlayerRecordUploadEntity(user, "101", "v10111", 0, 30, 1.25f))
        val records = db.playerRecordDao().queryRecords(user)
        assertEquals(listOf(30), records.map { it.endNode })
        // Deletes exactly the rows just read back, passed as varargs; the next query for this user
        // must then be empty.
        db.playerRecordDao().clearRecords(*records.toTypedArray())
        assertEquals(0, db.playerRecordDao().queryRecords(user).size)
    }
}
