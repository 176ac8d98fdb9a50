/*
 * Lists the three outcomes a payment can end with.
 */
package com.raltavex.edu.ui.pay.result

enum class PayResult {
    SUCCESS, FAIL, CANCEL
}
