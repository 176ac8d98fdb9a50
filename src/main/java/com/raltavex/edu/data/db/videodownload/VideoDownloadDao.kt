package com.raltavex.edu.data.db.videodownload

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.Query

@Dao
interface VideoDownloadDao {
    /**
     * No conflict strategy is given, so Room's default aborts and a duplicate primary key throws.
     * Returns the generated row ids, in the order of the given entities.
     */
    @Insert
    suspend fun insertVideoDownloadTask(vararg entity: VideoDownloadEntity): List<Long>

    @Query("select * from VideoDownloadEntity where userId = :userId and courseId = :courseId")
    suspend fun queryDownloadTasks(userId: String, courseId: String): MutableList<VideoDownloadEntity>

    @Delete
    suspend fun deleteDownloadTask(vararg entity: VideoDownloadEntity)

}
