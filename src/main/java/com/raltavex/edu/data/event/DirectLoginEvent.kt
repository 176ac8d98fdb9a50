/*
 * Data class event carrying a mobile string and a pwd string; equality compares both values.
 */
package com.raltavex.edu.data.event

data class DirectLoginEvent(
    val mobile: String,
    val pwd: String,
)
