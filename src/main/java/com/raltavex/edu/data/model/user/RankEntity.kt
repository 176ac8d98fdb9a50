/*
 * Gson maps the JSON keys time, percent and total_time onto three integer fields.
 */
package com.raltavex.edu.data.model.user

import com.google.gson.annotations.SerializedName

data class RankEntity(
    @SerializedName("time")
    val time: Int,
    @SerializedName("percent")
    val percent: Int,
    @SerializedName("total_time")
    val totalTime: Int
)
