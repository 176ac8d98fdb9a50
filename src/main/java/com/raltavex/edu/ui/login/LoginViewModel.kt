/*
 * Drives the login flow. `login` sends the request behind a dialog and saves the response along
 * with the mobile and password. It then fetches and saves the user profile, and only when that
 * request ends does it post `loginSuccess`. If the server answers with `LOGIN_ENV_ERROR`, it posts
 * the credentials to `riskEvent` instead.
 */
package com.raltavex.edu.ui.login

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.raltavex.edu.base.CommonViewModel
import com.raltavex.edu.mmkv.LoginInfoMMKV
import com.raltavex.edu.mmkv.UserInfoMMKV
import com.raltavex.edu.net.ApiException
import com.raltavex.edu.net.Error
import com.raltavex.edu.net.RetrofitUtils
import com.raltavex.edu.net.requestNormal
import com.raltavex.edu.net.requestWithDialog

/**
 * 登录ViewModel
 *
 */
class LoginViewModel(application: Application) : CommonViewModel(application) {

    /**
     * Posted with true once the profile request's job completes. This happens whether or not the
     * profile fetch succeeded.
     */
    val loginSuccess = MutableLiveData<Boolean>()

    /**
     * Carries the mobile and password pair of the attempt that the server rejected with
     * `LOGIN_ENV_ERROR`.
     */
    val riskEvent = MutableLiveData<Pair<String, String>>()

    /**
     * 登录
     */
    fun login(mobile: String, pwd: String, code: String? = null) {
        requestWithDialog({ RetrofitUtils.mainApiService.login(mobile, pwd, code) }, {
            LoginInfoMMKV.saveUserInfo(it, mobile, pwd)
            // The login screen closes on loginSuccess, which clears this view model; so the profile is
            // fetched and stored first.
            getUserInfo().invokeOnCompletion { loginSuccess.postValue(true) }
        }, errorBlock = { ex ->
            if (ex is ApiException) {
                // Any other error code, and any failure that is not an `ApiException`, posts
                // nothing from here.
                if (ex.errorCode == Error.LOGIN_ENV_ERROR.key) {
                    riskEvent.postValue(mobile to pwd)
                }
            }
        })
    }

    /**
     * 获取用户详情信息
     */
    private fun getUserInfo() =
        requestNormal({ RetrofitUtils.mainApiService.getUserInfo() }, {
            // The request's job is returned so that `login` can chain `loginSuccess` on its
            // completion.
            UserInfoMMKV.saveUserInfo(it)
        })
}
