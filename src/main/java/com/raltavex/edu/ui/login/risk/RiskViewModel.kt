/*
 * Requests a verification code for a mobile number through a dialog-wrapped call and reports
 * success to observers through sendVerifySuccess.
 */
package com.raltavex.edu.ui.login.risk

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.raltavex.edu.base.CommonViewModel
import com.raltavex.edu.net.requestWithDialog
import com.raltavex.edu.net.RetrofitUtils

class RiskViewModel(application: Application) : CommonViewModel(application) {
    /**
     * Only ever posted true, after a successful request.
     */
    val sendVerifySuccess = MutableLiveData<Boolean>()
    fun getCode(mobile:String) {
        requestWithDialog(requestBlock = {
            RetrofitUtils.mainApiService.getVerifyCode(mobile, 1)
        }, successBlock = {
            sendVerifySuccess.postValue(true)
        })
    }
}
