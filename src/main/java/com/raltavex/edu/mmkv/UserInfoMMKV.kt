/*
 * Caches the current user's profile fields in the default MMKV store. saveUserInfo writes the
 * fields together and clearUserInfo removes them together; LoginInfoMMKV.exitLogin calls
 * clearUserInfo.
 */
package com.raltavex.edu.mmkv

import com.tencent.mmkv.MMKV
import com.raltavex.edu.data.model.user.UserInfoEntity

object UserInfoMMKV {
    private val kv = MMKV.defaultMMKV()
    private const val KV_USER_INFO_NICK_NAME = "user_info_nick_name"
    private const val KV_USER_INFO_USER_ID = "user_info_user_id"
    private const val KV_USER_INFO_AVATAR = "user_info_avatar"
    private const val KV_USER_INFO_MOBILE = "user_info_mobile"

    fun saveUserInfo(userInfoEntity: UserInfoEntity) {
        kv.run {
            encode(KV_USER_INFO_NICK_NAME, userInfoEntity.nickname)
            encode(KV_USER_INFO_USER_ID, userInfoEntity.userId)
            encode(KV_USER_INFO_AVATAR, userInfoEntity.avatar)
            encode(KV_USER_INFO_MOBILE, userInfoEntity.mobile)
        }
    }


    /**
     * userId and nickName fall back to an empty string when nothing is stored, while getAvatar
     * passes no default, so its result can be null.
     */
    val userId: String get() = kv.decodeString(KV_USER_INFO_USER_ID, "")

    val nickName: String get() = kv.decodeString(KV_USER_INFO_NICK_NAME, "")

    fun getAvatar() = kv.decodeString(KV_USER_INFO_AVATAR)

    /**
     * Returns "-1" when no mobile is stored; ApiService.getShareCoupon uses this call for its
     * default mobile field.
     */
    fun getMobile(): String = kv.decodeString(KV_USER_INFO_MOBILE, "-1")


    fun clearUserInfo() {
        kv.removeValuesForKeys(arrayOf(KV_USER_INFO_NICK_NAME, KV_USER_INFO_USER_ID, KV_USER_INFO_AVATAR, KV_USER_INFO_MOBILE))
    }
}
