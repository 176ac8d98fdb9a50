package com.raltavex.edu.data.model.file

import com.google.gson.annotations.SerializedName

/**
 * The playable (and downloadable) url of a video; Gson fills it from the url JSON key.
 */
data class RealUrlEntity(
    @SerializedName("url")
    val url: String
)
