/*
 * Gives each verification-code purpose the integer passed as its request type.
 */
package com.raltavex.edu.ui.register

enum class OTPCodeType(
    val type: Int
) {
    REGISTER(0),
    FORGET_PASSWORD(1),
    LOGIN(2),
    RISK_LOGIN(3),
}
