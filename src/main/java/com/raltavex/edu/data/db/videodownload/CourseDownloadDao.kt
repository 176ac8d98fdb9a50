package com.raltavex.edu.data.db.videodownload

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

@Dao
interface CourseDownloadDao {
    @Query("SELECT * FROM course_download_entity WHERE userId = :userId")
    suspend fun queryCourseDownloadEntities(userId: String): MutableList<CourseDownloadEntity>

    /**
     * REPLACE: every lesson download stores its course row again, so a course already stored
     * (a second lesson of it) is overwritten with the current name and cover instead of throwing.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertCourseDownloadEntity(entity: CourseDownloadEntity)
}
