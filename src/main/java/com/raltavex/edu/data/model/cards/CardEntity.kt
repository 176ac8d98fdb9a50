/*
 * Describes a card that Gson reads from JSON, keeping its validity times and fees raw, along with
 * the list of courses it applies to.
 */
package com.raltavex.edu.data.model.cards

import com.google.gson.annotations.SerializedName

/**
 * Gson fills fields by reflection, so a missing key can leave a non-null Kotlin property holding
 * null.
 */
data class CardEntity(
    @SerializedName("card_id")
    val cardId: String,
    @SerializedName("valid_start_time")
    val validStartTime: String,
    @SerializedName("valid_end_time")
    val validEndTime: String,
    @SerializedName("type")
    val type: Int,
    @SerializedName("total_fee")
    val totalFee: Double,
    @SerializedName("cut_fee")
    val cutFee: Double,
    @SerializedName("discount")
    val discount: Double,
    @SerializedName("valid_course_type")
    val validCourseType: Int,
    @SerializedName("valid_course")
    val validCourse: List<ValidCourse>
) {
    /**
     * One element of the valid_course array, pairing a course id with its title.
     */
    data class ValidCourse(
        @SerializedName("course_id")
        val courseId: String,
        @SerializedName("title")
        val title: String
    )
}
