/*
 * Gson fills this from the JSON keys filename, type and url, with fineName holding the filename
 * value.
 */
package com.raltavex.edu.data.model.file

import com.google.gson.annotations.SerializedName

data class CourseWareRealUrlEntity(
    @SerializedName("filename")
    val fineName: String,
    @SerializedName("type")
    val fileType: String,
    @SerializedName("url")
    val url: String
)
