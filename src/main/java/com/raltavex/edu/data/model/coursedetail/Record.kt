/*
 * Gson model holding total_duration and user_duration as plain integers, with no unit conversion.
 */
package com.raltavex.edu.data.model.coursedetail

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class Record(
    @SerializedName("total_duration") val totalDuration: Int,
    @SerializedName("user_duration") val userDuration: Int
) : Serializable
