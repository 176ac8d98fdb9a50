package com.raltavex.edu.observer

import com.raltavex.edu.ui.pay.result.PayResult

/**
 * Published when the pay result screen closes, with the result it showed.
 */
object PayResultFinishObserver : LifecycleEventBus<(PayResult) -> Unit>() {

    fun publish(result: PayResult) = dispatch { it(result) }
}
