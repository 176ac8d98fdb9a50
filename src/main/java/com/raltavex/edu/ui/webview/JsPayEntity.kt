/*
 * Gson target for a payment request from page JavaScript; type 0 selects the Alipay string and 1
 * the WeChat payload.
 */
package com.raltavex.edu.ui.webview

import com.google.gson.annotations.SerializedName
import com.raltavex.edu.data.model.order.OrderPayEntity

data class JsPayEntity(
    @SerializedName("payType")
    val type: Int,

    @SerializedName("order_id")
    val orderId: String,

    @SerializedName("alipay_app")
    val aliPayApp: String,

    @SerializedName("wechat_app")
    val weChatApp:OrderPayEntity.WeChatPayEntity

)
