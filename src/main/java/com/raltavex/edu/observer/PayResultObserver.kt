package com.raltavex.edu.observer

import com.raltavex.edu.ui.pay.result.PayResult

/**
 * The result of a payment together with the id of the order that was paid.
 */
object PayResultObserver : LifecycleEventBus<(PayResult, String) -> Unit>() {

    fun publish(result: PayResult, orderId: String) = dispatch { it(result, orderId) }
}
