package com.raltavex.edu.data.db.videodownload

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query

@Dao
interface CourseDownloadDao {
    @Query("SELECT * FROM course_download_entity WHERE userId = :userId")
    suspend fun queryCourseDownloadEntities(userId: String): List<CourseDownloadEntity>

    /**
     * Default ABORT conflict strategy: an already stored courseId makes this insert throw.
     */
    @Insert
    suspend fun insertCourseDownloadEntity(entity: Array<CourseDownloadEntity>)
}
