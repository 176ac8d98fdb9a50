/*
 * Runs the password screen's network calls and reports results only through two LiveData flags
 * that the activity observes. Each call passes requestWithDialog a request block and a follow-up
 * block, and the flags are only ever posted true.
 */
package com.raltavex.edu.ui.usercenter.userdetail.update.password

import android.app.Application
import androidx.lifecycle.MediatorLiveData
import com.raltavex.edu.base.CommonViewModel
import com.raltavex.edu.mmkv.LoginInfoMMKV
import com.raltavex.edu.net.RetrofitUtils
import com.raltavex.edu.net.requestWithDialog
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody

class UpdatePasswordViewModel(application: Application) :
    CommonViewModel(application) {
    val updatePasswordSuccess = MediatorLiveData<Boolean>()
    val sendVerifySuccess = MediatorLiveData<Boolean>()

    fun updatePassword(password: String, code: String) {
        requestWithDialog(
            {
                // Both values are sent as text/plain UTF-8 request bodies, not as plain string
                // parameters.
                RetrofitUtils.mainApiService.updateUserInfo(
                    password = password.toRequestBody("text/plain;charset=utf-8".toMediaTypeOrNull()),
                    code = code.toRequestBody("text/plain;charset=utf-8".toMediaTypeOrNull())
                )
            },
            {
                // The stored password is updated before the success flag is posted, so the screen
                // closes with the new value already saved.
                LoginInfoMMKV.updatePassword(password)
                updatePasswordSuccess.postValue(true)
            })
    }

    fun getVerifyCode() {
        requestWithDialog(
            {
                // The mobile number comes from the stored login info, not from any field on this
                // screen.
                RetrofitUtils.mainApiService.getVerifyCode(
                    mobile = LoginInfoMMKV.getLoginMobile().toString(),
                    type = 1
                )
            },
            {
                sendVerifySuccess.postValue(true)
            })
    }

}
