/*
 * Holds one course video as Gson maps it from JSON, Serializable together with its nested share
 * data, plus helpers that format the duration and check whether the update time falls today.
 */
package com.raltavex.edu.data.model.coursedetail

import com.blankj.utilcode.util.ConvertUtils
import com.blankj.utilcode.util.TimeUtils
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class Video(
    @SerializedName("video_id")
    val videoId: String,
    @SerializedName("duration")
    val duration: Int,
    @SerializedName("share")
    val shareInfo: ShareInfo,
    @SerializedName("updated_at")
    val updatedAt: String,
) : Serializable {
    /**
     * Duration is scaled by 1000 as a Long so large values cannot overflow Int; for example 3725
     * becomes 3,725,000 ms, shown as one hour, two minutes and five seconds, with at most four
     * units.
     */
    fun durationStr(): String = ConvertUtils.millis2FitTimeSpan(duration * 1000L, 4)

    /**
     * Recomputed on each read against the current clock; any parse exception becomes null and then
     * false.
     */
    val isTodayUpdate get() = runCatching { TimeUtils.isToday(updatedAt) }.getOrNull() ?: false

    data class ShareInfo(
        @SerializedName("share_url")
        val shareUrl: String?,
        @SerializedName("share_title")
        val shareTitle: String,
        @SerializedName("share_content")
        val shareContent: String,
    ) : Serializable
}
