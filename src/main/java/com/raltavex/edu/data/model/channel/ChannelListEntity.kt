/*
 * Gson maps a channel payload: its title and the sections listed under it.
 */
package com.raltavex.edu.data.model.channel

import com.google.gson.annotations.SerializedName

data class ChannelListEntity(
    @SerializedName("title") val title: String,
    @SerializedName("sections") val sections: List<SectionEntity>
)
