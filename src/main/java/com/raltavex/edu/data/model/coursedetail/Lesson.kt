/*
 * Gson model of one lesson, plus local state filled in at runtime: download selection, the matched
 * download record, and the owning chapter's id and title.
 */
package com.raltavex.edu.data.model.coursedetail

import com.arialyy.aria.core.inf.IEntity
import com.google.gson.annotations.SerializedName
import com.raltavex.edu.data.db.videodownload.VideoDownloadEntity
import java.io.Serializable

data class Lesson(
    @SerializedName("lesson_id") val lessonId: String,
    @SerializedName("title") val title: String,
    @SerializedName("free") val free: Int,
    @SerializedName("video_id") val videoId: String,
    @SerializedName("video") val video: Video
) : Serializable {

    /**
     * Only a free value of exactly 1 counts as free; 0 or 2, for example, do not.
     */
    val isFree
        get() = free == 1

    var selectDownloadFlag = false

    /**
     * Null means no matched download record, so isDownloadComplete is false and localFilePath is
     * null.
     */
    var videoDownloadEntity: VideoDownloadEntity? = null

    var chapterId = ""  //所属的章节

    var chapterTitle = ""

    val isDownloadComplete: Boolean
        get() {
            return videoDownloadEntity?.downloadEntity?.state == IEntity.STATE_COMPLETE
        }

    val localFilePath: String? get() {
        return videoDownloadEntity?.videoPath
    }
}
