package com.raltavex.edu.data.db.videodownload

import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey
import com.arialyy.aria.core.download.DownloadEntity
import com.blankj.utilcode.util.TimeUtils

import java.io.Serializable

/**
 * One downloaded (or downloading) lesson video. Table name is the class name, as VideoDownloadDao
 * queries it.
 */
@Entity
data class VideoDownloadEntity(
    val userId: String,
    val courseId: String,
    val courseName: String,
    val courseCoverImg: String,
    val chapterId: String,
    val chapterTitle: String,
    val lessonId: String,
    val lessonTitle: String,
    val videoId: String,
    val videoPath: String,
    val downloadTaskId: Long,
    val videoExpiredAt: String
) : Serializable {
    /**
     * Row id, filled by Room on insert; a lesson downloaded twice gets two rows.
     */
    @PrimaryKey(autoGenerate = true)
    var id: Long = 0

    // 下载的任务信息
    @Ignore
    var downloadEntity: DownloadEntity? = null

    @Ignore
    var errorMessage: String? = null

    // 标记是否删除
    @Ignore
    var deleteFlag: Boolean = false

    // 视频是否过期
    fun videoIsExpired(): Boolean {
        // An empty expiry string means the video never expires.
        if (videoExpiredAt.isEmpty()) {
            return false
        }
        // Expired once now reaches the expiry instant, so equality counts as expired. If parsing
        // throws, the video is treated as not expired.
        return runCatching {
            TimeUtils.getNowMills() - TimeUtils.string2Millis(videoExpiredAt) >= 0
        }.getOrDefault(false)
    }
}
