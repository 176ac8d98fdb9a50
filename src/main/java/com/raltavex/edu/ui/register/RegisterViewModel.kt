/*
 * Makes the two registration network calls through requestWithDialog and reports results through
 * LiveData that RegisterActivity observes. Only the success callbacks write these fields.
 */
package com.raltavex.edu.ui.register

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.raltavex.edu.base.CommonViewModel
import com.raltavex.edu.net.RetrofitUtils
import com.raltavex.edu.net.requestWithDialog

class RegisterViewModel(application: Application) : CommonViewModel(application) {

    val sendVerifySuccess = MutableLiveData<Boolean>()
    val registerSuccess = MutableLiveData<Pair<String, String>>()

    /**
     * 注册验证码
     * mobile 手机号
     * type 0:注册 1:忘记密码 2:登录 3:风险验证
     */
    fun getRegisterCode(mobile: String) {
        requestWithDialog({
            // REGISTER maps to type 0, which matches the documented code list.
            RetrofitUtils.mainApiService.getVerifyCode(mobile, OTPCodeType.REGISTER.type)
        }, {
            sendVerifySuccess.postValue(true)
        })
    }

    fun register(mobile: String, password: String, code: String) {
        requestWithDialog({
            RetrofitUtils.mainApiService.register(mobile, password, code)
        }, {
            // The password is sent along with the phone so the activity can forward both in its
            // login event.
            registerSuccess.postValue(Pair(mobile, password))
        })
    }
}
