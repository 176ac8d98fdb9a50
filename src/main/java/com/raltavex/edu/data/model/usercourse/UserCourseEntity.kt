/*
 * Gson fills this course record from JSON. Tags, params and operation may be null. It is a plain
 * class, not a data class, so it has no generated equals or copy.
 */
package com.raltavex.edu.data.model.usercourse

import com.google.gson.annotations.SerializedName

class UserCourseEntity(
    @SerializedName("course_id")
    val courseId: String,
    @SerializedName("title")
    val title: String,
    @SerializedName("sub_title")
    val subTitle: String,
    @SerializedName("cover_url")
    val coverUrl: String,
    @SerializedName("tags")
    val tags: List<String>?,
    @SerializedName("bought")
    val bought: Int,
    @SerializedName("params")
    val params: Any?,
    @SerializedName("operation")
    val operation: String?
) {
    /**
     * Only the exact value 1 counts as bought; 0, 2 or any other number gives false.
     */
    fun isBought(): Boolean = bought == 1
}
