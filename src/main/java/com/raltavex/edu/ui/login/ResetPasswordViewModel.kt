/*
 * Holds the password-reset flow: each action sends one request through requestWithDialog and posts
 * its outcome to a LiveData for the screen to observe. A code request posts a flag. A reset posts
 * the mobile and the new password together, so an observer can use them without reading the input
 * fields again.
 */
package com.raltavex.edu.ui.login

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.raltavex.edu.base.CommonViewModel
import com.raltavex.edu.net.RetrofitUtils
import com.raltavex.edu.net.requestWithDialog

class ResetPasswordViewModel(application: Application) : CommonViewModel(application) {
    val sendVerifySuccess = MutableLiveData<Boolean>()
    val resetPasswordSuccess = MutableLiveData<Pair<String, String>>()

    /**
     * The service receives the values in the order password, mobile, code, which is not the order
     * of this method's parameters. The success Pair keeps the order mobile, password.
     */
    fun resetPassword(mobile: String, password: String, code: String) {
        requestWithDialog(requestBlock = {
            RetrofitUtils.mainApiService.resetPassword(password, mobile, code)
        },
            successBlock = {
                resetPasswordSuccess.postValue(Pair(mobile, password))
            })
    }

    /**
     * The flag is posted only when the response is a success. The code itself is never stored here.
     */
    fun getVerifyCode(mobile: String) {
        requestWithDialog(requestBlock = {
            RetrofitUtils.mainApiService.getVerifyCode(mobile = mobile, type = 2)
        },
            successBlock = {
                sendVerifySuccess.postValue(true)
            })
    }
}
