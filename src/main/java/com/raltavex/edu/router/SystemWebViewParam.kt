package com.raltavex.edu.router

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * 外部浏览器
 */
data class SystemWebViewParam(
    @SerializedName("url")
    val url: String
): RouteParam(), Serializable
