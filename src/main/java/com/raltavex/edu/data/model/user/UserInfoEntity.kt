/*
 * Gson builds this user record from snake_case JSON keys. It implements Serializable, so it can go
 * through Java serialization. Only nickname and avatar are var, and only nickname may be null.
 */
package com.raltavex.edu.data.model.user

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class UserInfoEntity(
    @SerializedName("user_id")
    val userId: String,
    @SerializedName("nick_name")
    var nickname: String?,
    @SerializedName("mobile")
    val mobile: String,
    @SerializedName("avatar")
    var avatar: String,
    @SerializedName("score")
    val score: Double,
): Serializable
