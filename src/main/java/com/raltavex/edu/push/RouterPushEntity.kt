/*
 * Holds a push's router payload: an operation string and untyped params that Gson fills from the
 * JSON.
 */
package com.raltavex.edu.push

import com.google.gson.annotations.SerializedName

data class RouterPushEntity(@SerializedName("operation") val operation: String,
                            @SerializedName("params") val params: Any)
