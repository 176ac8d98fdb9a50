/*
 * Holds the login token, mobile number and password in the default MMKV store and announces login
 * changes through UserLoginStateChangeObserver. saveUserInfo writes all three keys before it
 * publishes LOGIN. exitLogin removes them, clears UserInfoMMKV and calls HXHelper.exitLogin before
 * it publishes EXIT_LOGIN, so observers see the stored state already updated.
 */
package com.raltavex.edu.mmkv

import android.text.TextUtils
import com.tencent.mmkv.MMKV
import com.raltavex.edu.data.model.login.LoginResponseEntity
import com.raltavex.edu.helper.HXHelper
import com.raltavex.edu.observer.UserLoginStateChangeObserver

object LoginInfoMMKV {
    private val kv = MMKV.defaultMMKV()
    private const val KV_LOGIN_INFO_TOKEN = "login_info_token"
    private const val KV_LOGIN_INFO_MOBILE = "login_info_mobile"
    private const val KV_LOGIN_INFO_PASSWORD = "login_info_password"

    fun saveUserInfo(loginResponseEntity: LoginResponseEntity, mobile:String, pwd:String) {
        kv.run {
            // The token is stored with its type in front, e.g. tokenType "Bearer" and token "abc"
            // are saved as "Bearer abc".
            encode(KV_LOGIN_INFO_TOKEN, "${loginResponseEntity.tokenType} ${loginResponseEntity.token}")
            encode(KV_LOGIN_INFO_MOBILE, mobile)
            encode(KV_LOGIN_INFO_PASSWORD, pwd)
        }
        UserLoginStateChangeObserver.publish(UserLoginStateChangeObserver.LoginState.LOGIN)
    }

    fun updatePassword(pwd: String) {
        kv.encode(KV_LOGIN_INFO_PASSWORD, pwd)
    }

    fun getToken() = kv.decodeString(KV_LOGIN_INFO_TOKEN)

    fun getLoginMobile() = kv.decodeString(KV_LOGIN_INFO_MOBILE)

    fun getPassWord() = kv.decodeString(KV_LOGIN_INFO_PASSWORD)


    /**
     * Login state comes only from the token: a missing or empty token counts as logged out.
     */
    fun isLogin() = !TextUtils.isEmpty(getToken())

    fun exitLogin() {
        kv.removeValuesForKeys(arrayOf(KV_LOGIN_INFO_TOKEN, KV_LOGIN_INFO_MOBILE, KV_LOGIN_INFO_PASSWORD))
        UserInfoMMKV.clearUserInfo()
        HXHelper.exitLogin()
        UserLoginStateChangeObserver.publish(UserLoginStateChangeObserver.LoginState.EXIT_LOGIN)
    }
}
