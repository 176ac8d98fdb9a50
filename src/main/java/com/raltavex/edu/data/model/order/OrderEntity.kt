/*
 * Holds one order as Gson builds it from JSON, with SerializedName mapping the snake_case keys
 * onto these properties. The nested classes carry the order's course and its optional group-buy
 * details. A computed property turns the numeric status into a display label using the companion
 * constants.
 */
package com.raltavex.edu.data.model.order

import com.google.gson.annotations.SerializedName

data class OrderEntity(
    @SerializedName("order_id")
    val orderId: String,
    @SerializedName("title")
    val title: String,
    @SerializedName("course_id")
    val courseId: String,
    @SerializedName("real_fee")
    val realFee: Double,
    @SerializedName("status")
    val status: Int,
    @SerializedName("course")
    val course: OrderCourseInfo,
    @SerializedName("created_at")
    val createTime: String,
    @SerializedName("group_info")
    val groupInfo: OrderGroupInfo?,
    @SerializedName("admin_fee")
    val adminFee: Double
) {
    /**
     * params is typed Any, so its shape comes from the JSON, and callers must cast it before use.
     */
    data class OrderCourseInfo(
        @SerializedName("cover_url")
        val coverUrl: String,
        @SerializedName("operation")
        val operation: String,
        @SerializedName("params")
        val params: Any
    )

    /**
     * On the order this is nullable, so it can be absent. Fields without SerializedName, such as
     * id, use their own names as JSON keys.
     */
    data class OrderGroupInfo(
        val id: Int,
        @SerializedName("buy_group_id")
        val buyGroupId: Int,
        @SerializedName("user_id")
        val userId: String,
        @SerializedName("order_id")
        val orderId: String,
        @SerializedName("buy_group")
        val buyGroup: OrderBuyGroupEntity

    ) {
        /**
         * price is kept as a String, while the order's fees are Doubles.
         */
        data class OrderBuyGroupEntity(
            val id: Int,
            @SerializedName("course_id")
            val courseId: String,
            val number: Int,
            val price: String,
            val full: Int,
            @SerializedName("end_time")
            val endTime: String,
            @SerializedName("share_url")
            val shareUrl: String,
            @SerializedName("share_title")
            val shareTitle: String,
            @SerializedName("share_content")
            val shareContent: String
        )
    }

    /**
     * This property has no backing field, so it is worked out again on each read. A status outside
     * 0 to 4, such as 7, falls to else and gets the same label as STATUS_SUCCESS.
     */
    val orderStatusStr: String get() {
        return when (status) {
            STATUS_UN_PAY -> "待支付"
            STATUS_SUCCESS -> "支付成功"
            STATUS_PART_REFUND -> "退款部分"
            STATUS_ALL_REFUND -> "全额退款"
            STATUS_CLOSE -> "订单关闭"
            else -> "支付成功"
        }
    }

    /**
     * These are the codes expected in status, and orderStatusStr maps each one to a label.
     */
    companion object {
        const val STATUS_UN_PAY = 0
        const val STATUS_SUCCESS = 1
        const val STATUS_PART_REFUND = 2
        const val STATUS_ALL_REFUND = 3
        const val STATUS_CLOSE = 4
    }
}
