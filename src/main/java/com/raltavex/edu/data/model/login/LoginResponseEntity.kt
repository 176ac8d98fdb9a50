/*
 * Gson maps the access_token, token_type and expires_in keys of a login reply onto token,
 * tokenType and expiresIn.
 */
package com.raltavex.edu.data.model.login

import com.google.gson.annotations.SerializedName

data class LoginResponseEntity(
    @SerializedName("access_token")
    val token: String,
    @SerializedName("token_type")
    val tokenType: String,
    @SerializedName("expires_in")
    val expiresIn: Long
)
