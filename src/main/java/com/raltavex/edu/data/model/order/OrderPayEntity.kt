/*
 * Gson-mapped reply for paying an order: the order id and a pay type code, plus both an Alipay app
 * string and a nested set of WeChat app payment parameters, each field bound to its snake_case
 * JSON key.
 */
package com.raltavex.edu.data.model.order

import com.google.gson.annotations.SerializedName

data class OrderPayEntity (@SerializedName("order_id") val orderId : String,
                           @SerializedName("pay_type") val payType : Int,
                           @SerializedName("alipay_app") val alipay: String,
                           @SerializedName("wechat_app") val wechat: WeChatPayEntity){

    /**
     * Holds the WeChat app-pay fields under their lowercase JSON keys; the package key maps to
     * weChatPackage because package is a Kotlin keyword.
     */
    data class WeChatPayEntity (@SerializedName("appid") val appId : String,
                                @SerializedName("partnerid") val partnerId : String,
                                @SerializedName("prepayid") val prepayId : String,
                                @SerializedName("package") val weChatPackage : String,
                                @SerializedName("noncestr") val nonceStr : String,
                                @SerializedName("timestamp") val timestamp : String,
                                @SerializedName("sign") val sign : String)

}
