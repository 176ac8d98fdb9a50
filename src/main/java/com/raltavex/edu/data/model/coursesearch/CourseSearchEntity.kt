/*
 * Holds one course search result mapped by Gson from snake_case JSON keys: identifiers, title and
 * subtitle, cover image, current and original prices, and optional tags and params.
 */
package com.raltavex.edu.data.model.coursesearch

import com.google.gson.annotations.SerializedName

/**
 * Only tags and params are declared nullable; params is typed Any?, so Gson fills it with whatever
 * JSON shape arrives, such as a map, list, string or number.
 */
data class CourseSearchEntity(
    /**
     * course_id
     */
    @SerializedName("course_id")
    val courseId: String,

    /**
     * operation
     */
    @SerializedName("operation")
    val operation: String,

    /**
     * title
     */
    @SerializedName("title")
    val title: String,

    /**
     * sub_title
     */
    @SerializedName("sub_title")
    val subTitle: String,

    /**
     * cover_url
     */
    @SerializedName("cover_url")
    val coverUrl: String,

    /**
     * tags
     */
    @SerializedName("tags")
    val tags: List<String>?,

    /**
     * price
     */
    @SerializedName("price")
    val price: Double,

    /**
     * originPrice
     */
    @SerializedName("origin_price")
    val originPrice: Double,

    /**
     * params
     */
    @SerializedName("params")
    val params: Any?,

    )
