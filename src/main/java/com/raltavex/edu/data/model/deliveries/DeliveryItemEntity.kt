/*
 * Gson-mapped delivery line item whose status text depends on whether an express id has been
 * assigned.
 */
package com.raltavex.edu.data.model.deliveries

import com.google.gson.annotations.SerializedName

data class  DeliveryItemEntity (
        @SerializedName("name")
        val name: String,
        @SerializedName("address_mobile")
        val addressMobile: String,
        @SerializedName("book")
        val book: String,
        @SerializedName("detail_address")
        val detailAddress: String,
        @SerializedName("company")
        val company: String,
        @SerializedName("express_id")
        val expressId: String?,
        @SerializedName("id")
        val id: Int,
        @SerializedName("icon")
        val icon: String
) {

        /**
         * A null or empty expressId gives the awaiting-shipment text, which tells the user to
         * contact an administrator to change the address; any other value gives the shipped text.
         */
        val status: String get() {
                return if (expressId.isNullOrEmpty()) {
                        "待发货,修改地址请联系管理员"
                } else {
                        "已发货"
                }
        }
}
