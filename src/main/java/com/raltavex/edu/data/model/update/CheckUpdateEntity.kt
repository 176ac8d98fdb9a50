/*
 * Gson model of an update-check reply: whether an update exists, where to fetch it, and whether it
 * is forced.
 */
package com.raltavex.edu.data.model.update

import com.google.gson.annotations.SerializedName

data class CheckUpdateEntity(
        @SerializedName("checking")
        val checking: Boolean,
        @SerializedName("update")
        val update: Boolean,
        @SerializedName("updateAddress")
        val updateAddress: String,
        @SerializedName("force")
        val force: Boolean
)
