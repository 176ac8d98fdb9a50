/*
 * Loads the user's profile, uploads a new avatar and logs out, each through requestWithDialog,
 * with a request block calling the main API service and a success block that fills a LiveData the
 * screen observes. Nothing is posted when a request fails, so every LiveData keeps its previous
 * value.
 */
package com.raltavex.edu.ui.usercenter.userdetail

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.raltavex.edu.base.CommonViewModel
import com.raltavex.edu.data.model.user.UserInfoEntity
import com.raltavex.edu.mmkv.LoginInfoMMKV
import com.raltavex.edu.net.RetrofitUtils
import com.raltavex.edu.net.requestWithDialog
import java.io.File
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody

/**
 * 用户详情ViewModel
 */
class UserDetailViewModel(application: Application) : CommonViewModel(application) {

    /**
     * Set only from a successful getUserInfo call, so it stays empty until the first load
     * succeeds.
     */
    val userInfo = MutableLiveData<UserInfoEntity>()

    fun loadUserInfo() {
        requestWithDialog(
            requestBlock = {
                RetrofitUtils.mainApiService.getUserInfo()
            },
            successBlock = {
                userInfo.postValue(it)
            }
        )
    }

    val updateUserAvatarSuccess = MutableLiveData<File>()
    /**
     * Uploads the file as the multipart part "avatar". On success the same local File is posted;
     * the screen's observer then has the profile fetched again, which shows the stored avatar.
     */
    fun updateAvatar(imageFile: File) {
        requestWithDialog(
            requestBlock = {
                val requestFile = imageFile.asRequestBody("image/*".toMediaTypeOrNull())
                val body =
                    MultipartBody.Part.createFormData("avatar", imageFile.name, requestFile)
                RetrofitUtils.mainApiService.updateUserInfo(avatar = body)
            },
            successBlock = {
                updateUserAvatarSuccess.postValue(imageFile)
            }
        )
    }

    /**
     * Only ever set to true, so observers react to each change rather than to its value.
     */
    val logOutSuccess = MutableLiveData<Boolean>()
    /**
     * Stored login data is cleared through LoginInfoMMKV.exitLogin only after the server accepts
     * the logout, so a failed request leaves the user logged in locally.
     */
    fun logOut() {
        requestWithDialog(
            requestBlock = {
                RetrofitUtils.mainApiService.logOut()
            },
            successBlock = {
                LoginInfoMMKV.exitLogin()
                logOutSuccess.postValue(true)
            }
        )
    }
}
