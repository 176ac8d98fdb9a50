/*
 * Gson-mapped section entry: an operation name with untyped params, display text, cover and
 * prices.
 */
package com.raltavex.edu.data.model.channel

import com.google.gson.annotations.SerializedName

data class RouterEntity(
    @SerializedName("id") val id: Int,
    @SerializedName("operation") val operation: String,
    @SerializedName("params") val params: Any,
    @SerializedName("title") val title: String,
    @SerializedName("sub_title") val subTitle: String,
    @SerializedName("cover_url") val coverUrl: String,
    @SerializedName("tags") val tags: List<String>?,
    @SerializedName("price") val price: Double,
    @SerializedName("origin_price") val originPrice: Double
)
