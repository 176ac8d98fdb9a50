/*
 * Sends a new user name to the profile update call as a UTF-8 plain-text body and posts that same
 * name to updateUserNameSuccess once the request succeeds.
 */
package com.raltavex.edu.ui.usercenter.userdetail.update.name

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.raltavex.edu.base.CommonViewModel
import com.raltavex.edu.net.RetrofitUtils
import com.raltavex.edu.net.requestWithDialog
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody

class UpdateUserNameViewModel(application: Application) : CommonViewModel(application) {
    val updateUserNameSuccess = MutableLiveData<String>()

    /**
     * The body goes in as the first positional argument of updateUserInfo, whereas the avatar
     * upload uses the named avatar parameter of the same method.
     */
    fun updateUserName(userName: String) {
        requestWithDialog(
            requestBlock = {
                val body =
                    userName.toRequestBody("text/plain;charset=utf-8".toMediaTypeOrNull())
                RetrofitUtils.mainApiService.updateUserInfo(body)
            },
            successBlock = {
                updateUserNameSuccess.postValue(userName)
            }
        )
    }
}
