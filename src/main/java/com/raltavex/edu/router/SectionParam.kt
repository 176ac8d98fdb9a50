/*
 * Section route parameter, read from extension JSON key "id" into sectionId.
 */
package com.raltavex.edu.router

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class SectionParam(
    @SerializedName("id")
    val sectionId: Int,
): RouteParam(), Serializable
