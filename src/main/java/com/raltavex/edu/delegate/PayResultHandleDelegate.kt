/*
 * Turns a payment outcome into three steps, in this order: publish it with orderId to
 * PayResultObserver, open the result screen from the application context, then show a toast.
 * orderId is singleton state shared across calls, so it has to be set before handleResult runs for
 * the right order to be published.
 */
package com.raltavex.edu.delegate

import com.blankj.utilcode.util.ToastUtils
import com.raltavex.edu.App
import com.raltavex.edu.observer.PayResultObserver
import com.raltavex.edu.ui.pay.result.PayResult
import com.raltavex.edu.ui.pay.result.PayResultActivity

object PayResultHandleDelegate {
    /**
     * handleResult reads this value but never resets it, so a later result reuses it unless the
     * value is assigned again.
     */
    var orderId: String = ""

    fun handleResult(state: PayResult) {
        when(state) {
            PayResult.SUCCESS -> {
                PayResultObserver.publish(PayResult.SUCCESS, orderId)
                PayResultActivity.start(App.globalContext, PayResult.SUCCESS)
                // Success and failure show long toasts; cancel shows a short one.
                ToastUtils.showLong("支付成功")
            }
            PayResult.CANCEL -> {
                PayResultObserver.publish(PayResult.CANCEL, orderId)
                PayResultActivity.start(App.globalContext, PayResult.CANCEL)
                ToastUtils.showShort("已取消支付")
            }
            PayResult.FAIL -> {
                PayResultObserver.publish(PayResult.FAIL, orderId)
                PayResultActivity.start(App.globalContext, PayResult.FAIL)
                ToastUtils.showLong("支付失败")
            }
            else -> {

            }
        }
    }
}
