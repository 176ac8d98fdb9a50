/*
 * Gson-mapped recharge order with its external order id, pay type code and paid time, all kept as
 * strings.
 */
package com.raltavex.edu.data.model.order

import com.google.gson.annotations.SerializedName

data class RechargeOrderEntity (@SerializedName("out_recharge_order_id") val outRechargeOrderId : String,
                          @SerializedName("pay_type") val payType : String,
                          @SerializedName("payed_time") val payedTime : String){


    /**
     * Recomputed on each read with no backing field, so Gson ignores it: "0" gives Alipay, "1"
     * WeChat Pay, anything else unknown.
     */
    val payTypeStr : String get() = when (payType){
        "0" -> "支付宝支付"
        "1" -> "微信支付"
        else -> "未知支付方式"
    }
}
