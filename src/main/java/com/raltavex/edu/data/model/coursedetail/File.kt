/*
 * Gson-mapped, serializable record of one course file: its id, title, type string, Long size and
 * author.
 */
package com.raltavex.edu.data.model.coursedetail

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class File(
    @SerializedName("file_id")
    val fileId: String,
    @SerializedName("title")
    val title: String,
    @SerializedName("type")
    val type: String,
    @SerializedName("size")
    val size: Long,
    @SerializedName("author")
    val author: String
) : Serializable
