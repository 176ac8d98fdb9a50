/*
 * Gson-mapped link between a channel and a section, with every key kept as a string.
 */
package com.raltavex.edu.data.model.channel

import com.google.gson.annotations.SerializedName

data class Pivot(
    @SerializedName("channel_id") val channelId: String,
    @SerializedName("section_id") val sectionId: String,
    @SerializedName("section_type") val sectionType: String
)
