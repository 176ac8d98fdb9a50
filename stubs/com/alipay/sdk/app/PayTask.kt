// Stand-in for the Alipay SDK (com.alipay.sdk.app), written from this app's callers: payV2 takes
// the signed order string and answers like the SDK does when the user leaves the cashier without
// paying: resultStatus "6001" (cancelled). There is no Alipay here, so nothing is ever paid.
// Only test code may call setNextResultStatusForTest to make the next payV2 answer differently
// (e.g. "9000", paid); that answer is used once.
package com.alipay.sdk.app

import android.app.Activity

import androidx.annotation.VisibleForTesting

import java.util.concurrent.atomic.AtomicReference

class PayTask(private val activity: Activity) {

    /**
     * Blocks like the real call does, so run it off the main thread.
     */
    fun payV2(orderInfo: String, showLoading: Boolean): Map<String, String> {
        val status = nextResultStatus.getAndSet(null) ?: RESULT_CANCELLED
        return mapOf(
            "resultStatus" to status,
            "result" to "",
            "memo" to if (status == RESULT_CANCELLED) "用户取消" else ""
        )
    }

    companion object {
        private const val RESULT_CANCELLED = "6001"

        private val nextResultStatus = AtomicReference<String?>(null)

        /** Test hook: the resultStatus the next payV2 answers. */
        @VisibleForTesting
        @JvmStatic
        fun setNextResultStatusForTest(resultStatus: String) {
            nextResultStatus.set(resultStatus)
        }
    }
}
