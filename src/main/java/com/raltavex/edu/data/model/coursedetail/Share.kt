/*
 * Serializable Gson model for share data: title, url and description, all declared non-null.
 */
package com.raltavex.edu.data.model.coursedetail

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class Share(
    @SerializedName("title") val title: String,
    @SerializedName("url") val url: String,
    @SerializedName("desc") val desc: String
) :  Serializable
