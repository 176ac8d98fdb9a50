/*
 * Gson maps one section with its router entries, and its integer flags are read as booleans.
 */
package com.raltavex.edu.data.model.channel

import com.google.gson.annotations.SerializedName

data class SectionEntity(
    @SerializedName("id") val id: Int,
    @SerializedName("title") val title: String,
    @SerializedName("sub_title") val subTitle: String,
    @SerializedName("show_more") val showMore: Int,
    @SerializedName("show_head") val showHead: Int,
    @SerializedName("section_type") val sectionType: String,
    @SerializedName("routers") val data: List<RouterEntity>?,
    @SerializedName("pivot") var pivot: Pivot
) {

    /**
     * True only when show_head is exactly 1, so 0 or 2 both give false.
     */
    val isShowHead: Boolean
        get() = showHead == 1

    val isShowMore: Boolean
        get() = showMore == 1
}
