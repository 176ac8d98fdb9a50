/*
 * Read-only model of a book detail, with each property mapped by Gson's SerializedName to a
 * snake_case JSON key, plus a purchase flag derived from one of them. The nested group, share,
 * course group and buy group data reuse types from the coursedetail and buygroup packages.
 */
package com.raltavex.edu.data.model.bookdetail

import com.google.gson.annotations.SerializedName
import com.raltavex.edu.data.model.buygroup.CourseBuyGroupEntity
import com.raltavex.edu.data.model.buygroup.CourseGroupEntity
import com.raltavex.edu.data.model.coursedetail.Group
import com.raltavex.edu.data.model.coursedetail.Share

/**
 * notice and groups are the only nullable properties; every other property is declared non-null.
 */
data class BookDetailEntity(
    @SerializedName("course_id") val courseId: String,
    @SerializedName("operation") val operation: String,
    @SerializedName("title") val title: String,
    @SerializedName("sub_title") val subTitle: String,
    @SerializedName("cover_url") val coverUrl: String,
    @SerializedName("tags") val tags: List<String>,
    @SerializedName("price") val price: Double,
    @SerializedName("origin_price") val originPrice: Double,
    @SerializedName("status") val status: Int,
    @SerializedName("total_course") val totalCourse: Int,
    @SerializedName("notice") val notice: String?,
    @SerializedName("valid_type") val validType: Int,
    @SerializedName("valid_date") val validDate: String,
    @SerializedName("valid_day") val validDay: Int,
    @SerializedName("auto_offline_time") val autoOfflineTime: String,
    @SerializedName("desc_img") val descImg: List<String>,
    @SerializedName("bought") val bought: Int,
    @SerializedName("groups") val groups: List<Group>?,
    @SerializedName("share") val share: Share,
    @SerializedName("course_group") val courseGroup: CourseGroupEntity,
    @SerializedName("buy_groups") val courseBuyGroups: List<CourseBuyGroupEntity>
) {
    /**
     * Computed on each access rather than stored: true only when bought equals 1, so 0, 2 or any
     * other value gives false.
     */
    val isBought: Boolean
        get() = this.bought == 1
}
