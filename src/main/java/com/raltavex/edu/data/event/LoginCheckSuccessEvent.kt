/*
 * Data class event carrying one Boolean success flag, so two instances are equal when their flags
 * match.
 */
package com.raltavex.edu.data.event

data class LoginCheckSuccessEvent(
    val success: Boolean
)
