package com.raltavex.edu.config

/**
 * Pay channels. [PayType.type] is the payType sent to the server and the row index in the pay
 * bottom sheets (0 Alipay, 1 WeChat); [PayType.info] is the label shown.
 */
object PayConfig {
    enum class PayType(val type: Int, val info: String) {
        // Nothing picked yet: the order screens preselect, show and send Alipay.
        DEFAULT(0, "支付宝支付"),
        ALI(0, "支付宝支付"),
        WX(1, "微信支付")
    }
}
