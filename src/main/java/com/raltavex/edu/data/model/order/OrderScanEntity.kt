/*
 * Gson-mapped pricing result for an order: current, card, real and delivery fees and a score, all
 * as doubles, plus a nested BuyGroupEntity read from buy_group.
 */
package com.raltavex.edu.data.model.order

import com.google.gson.annotations.SerializedName

data class OrderScanEntity (@SerializedName("current_fee") val currentFee : Double,
                            @SerializedName("card_fee") val cardFee : Double,
                            @SerializedName("real_fee") val realFee : Double,
                            @SerializedName("score") val score : Double,
                            @SerializedName("buy_group") val buyGroupEntity : BuyGroupEntity,
                            @SerializedName("delivery_fee") val deliveryFee : Double)
