/*
 * Gson builds one order's details from snake_case JSON keys, with a RechargeOrderEntity and an
 * OrderEntity.OrderGroupInfo nested inside it.
 */
package com.raltavex.edu.data.model.order

import com.google.gson.annotations.SerializedName

/**
 * The four fee fields are Double, so amounts can carry fractions; groupInfo is the only property
 * typed nullable, so callers must handle a missing group_info.
 */
data class OrderDetailEntity(
    @SerializedName("order_id")
    val orderId: String,
    @SerializedName("user_id")
    val userId: String,
    @SerializedName("course_id")
    val courseId: String,
    @SerializedName("title")
    val title: String,
    @SerializedName("origin_fee")
    val originFee: Double,
    @SerializedName("current_fee")
    val currentFee: Double,
    @SerializedName("admin_fee")
    val adminFee: Double,
    @SerializedName("real_fee")
    val realFee: Double,
    @SerializedName("notice")
    val notice: String,
    @SerializedName("status")
    val status: Int,
    @SerializedName("recharge_order")
    val rechargeOrder: RechargeOrderEntity,
    @SerializedName("group_info")
    val groupInfo: OrderEntity.OrderGroupInfo?
)
