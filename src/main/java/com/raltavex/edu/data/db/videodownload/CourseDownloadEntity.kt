package com.raltavex.edu.data.db.videodownload

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * 课程下载记录
 */
@Entity(tableName = "course_download_entity")
data class CourseDownloadEntity(
    @PrimaryKey(autoGenerate = false)
    val courseId: String,
    val courseName: String,
    val courseCoverImg: String,
    val userId: String,
)
