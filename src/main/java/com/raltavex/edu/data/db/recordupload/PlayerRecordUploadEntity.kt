package com.raltavex.edu.data.db.recordupload

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * One watched segment of a video, kept until it has been uploaded. startNode and endNode are in
 * whole seconds.
 */
@Entity(tableName = "player_record_upload_entity")
data class PlayerRecordUploadEntity(
    val userId: String,
    val courseId: String,
    val videoId: String,
    val startNode: Int,
    val endNode: Int,
    val speed: Float,
    @PrimaryKey(autoGenerate = true)
    val id: Long = 0,
)
