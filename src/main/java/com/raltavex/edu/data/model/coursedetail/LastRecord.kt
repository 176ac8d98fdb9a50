/*
 * Gson model of a last record: a video id and its end_node integer.
 */
package com.raltavex.edu.data.model.coursedetail

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class LastRecord(
    @SerializedName("video_id") val videoId: String,
    @SerializedName("end_node") val endNode: Int
) : Serializable
