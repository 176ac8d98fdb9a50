/*
 * Gson model of a group, read from snake_case JSON keys; iOSKey is declared non-null, the other
 * three are nullable.
 */
package com.raltavex.edu.data.model.coursedetail

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class Group(
    @SerializedName("iOS_key") val iOSKey: String,
    @SerializedName("android_key") val androidKey: String?,
    @SerializedName("group_id") val groupId: String?,
    @SerializedName("group_name") val groupName: String?
) : Serializable
