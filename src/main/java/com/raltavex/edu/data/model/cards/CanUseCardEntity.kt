/*
 * Holds one card record that Gson reads from JSON, with each constructor property bound to a
 * snake_case key. Times stay strings and fees stay doubles, with no parsing or checks here.
 */
package com.raltavex.edu.data.model.cards

import com.google.gson.annotations.SerializedName

data class CanUseCardEntity(
    @SerializedName("status")
    val status: String,
    @SerializedName("card_id")
    val cardId: String,
    @SerializedName("order_id")
    val orderId: String,
    @SerializedName("user_id")
    val userId: String,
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
    val validCourseType: Int
    ){

    /**
     * Declared in the class body, so equals, hashCode, copy and toString ignore it, and the
     * private setter stops outside code from changing it.
     */
    var isCheckCard = false
        private set
}
