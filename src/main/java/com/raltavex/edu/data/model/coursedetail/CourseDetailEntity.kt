/*
 * Holds one course's detail as Gson builds it from snake_case JSON keys, and can be passed whole
 * through Java serialization. Two computed properties turn raw integer fields into a bought check
 * and a display label for the validity period.
 */
package com.raltavex.edu.data.model.coursedetail

import com.google.gson.annotations.SerializedName
import com.raltavex.edu.data.model.buygroup.CourseBuyGroupEntity
import com.raltavex.edu.data.model.buygroup.CourseGroupEntity

import java.io.Serializable

data class CourseDetailEntity(
    @SerializedName("course_id")
    val courseId: String,
    @SerializedName("operation")
    val operation: String,
    @SerializedName("title")
    val title: String,
    @SerializedName("sub_title")
    val subTitle: String,
    @SerializedName("cover_url")
    val coverUrl: String,
    @SerializedName("tags")
    val tags: List<String>,
    @SerializedName("price")
    val price: Double,
    @SerializedName("origin_price")
    val originPrice: Double,
    @SerializedName("status")
    val status: Int,
    @SerializedName("total_course")
    val totalCourse: Int,
    @SerializedName("current_course")
    val currentCourse: Int,
    @SerializedName("notice")
    val notice: String,
    @SerializedName("valid_type")
    val validType: Int,
    @SerializedName("valid_date")
    val validDate: String,
    @SerializedName("valid_day")
    val validDay: Int,
    @SerializedName("auto_offline_time")
    val autoOfflineTime: String,
    @SerializedName("groups")
    val groups: List<Group>?,
    @SerializedName("desc_img")
    val descImg: List<String>?,
    @SerializedName("files")
    val files: List<File>?,
    @SerializedName("chapters")
    val chapters: List<Chapter>?,
    @SerializedName("bought")
    val bought: Int,
    @SerializedName("record")
    val record: Record?,
    @SerializedName("last_record")
    val lastRecord: LastRecord?,
    @SerializedName("share")
    val share: Share,
    @SerializedName("course_group")
    val courseGroup: CourseGroupEntity,
    @SerializedName("buy_groups")
    val courseBuyGroups: List<CourseBuyGroupEntity>
) : Serializable {
    // Only the exact value 1 counts as bought; 0 or any other integer reads as not bought.
    val isBought: Boolean get() {
        return bought == 1
    }

    // Builds the validity label from validType, which picks whether validDate or validDay goes
    // into the text. For example, validType 1 with validDay 30 gives the label for 30 days after
    // purchase.
    val validStr: String get() {
        // Any validType other than 0 or 1 yields an empty string, not a label.
        return when (validType) {
            0 -> "有效期：$validDate"
            1 -> "有效期：购买后${validDay}天内"
            else -> ""
        }
    }
}
