/*
 * Models a purchase group as Gson-mapped fields, where @SerializedName binds snake_case JSON keys
 * to camelCase properties. It nests a GroupInfo list plus one separate GroupInfo, each wrapping a
 * UserInfoEntity.
 */
package com.raltavex.edu.data.model.buygroup

import com.google.gson.annotations.SerializedName
import com.raltavex.edu.data.model.user.UserInfoEntity
import java.io.Serializable

data class CourseBuyGroupEntity(
        val id: Int,
        val number: Int,
    val full: Int,
    @SerializedName("end_time")
    val endTime: String,
    @SerializedName("created_at")
    val createdAt:String,
    @SerializedName("updated_at")
    val updatedAt:String,
    @SerializedName("group_infos_count")
    val groupInfosCount:Int,
    @SerializedName("group_infos")
    val groupInfos:List<GroupInfo>,
    @SerializedName("group_info")
    val groupInfo: GroupInfo,
    @SerializedName("share_url")
    val shareUrl:String,
    @SerializedName("share_title")
    val shareTitle:String,
    @SerializedName("share_content")
    val shareContent:String
): Serializable {
    /**
     * Serializable like its parent, because serializing CourseBuyGroupEntity walks groupInfos and
     * groupInfo, so UserInfoEntity must be Serializable too or serialization fails at runtime.
     */
    data class GroupInfo(
        val id: Int,
        @SerializedName("user_id")
        val userId:String
,        val mobile:String
,        val user: UserInfoEntity
    ): Serializable
}
