/*
 * Turns a video id into a playable URL and runs a pre-play check, reporting both to the screen
 * through LiveData. The check uses a user-info request as a probe. A successful response posts
 * nothing. Connectivity failures toast a notice, pause, then post true, while other failures toast
 * the server message and post true.
 */
package com.raltavex.edu.ui.coursedetail.videoplay

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.blankj.utilcode.util.ToastUtils
import com.raltavex.edu.base.CommonViewModel
import com.raltavex.edu.mmkv.LoginInfoMMKV
import com.raltavex.edu.net.ApiException
import com.raltavex.edu.net.Error
import com.raltavex.edu.net.ExceptionHandle
import com.raltavex.edu.net.RetrofitUtils
import com.raltavex.edu.net.requestNormal
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class VideoPlayViewModel(application: Application) : CommonViewModel(application) {
    val realVideoUrl by lazy { MutableLiveData<String>() }
    fun getRealVideoUrl(id: String) {
        requestNormal({
            RetrofitUtils.mainApiService.getRealVideoUrl(id)
        }, {
            // postValue is used because the callback may run off the main thread; observers
            // receive only the url field.
            realVideoUrl.postValue(it.url)
        })
    }

    val safeCheckData = MutableLiveData<Boolean>()
    /**
     * Each flag turns off one failure branch. With both false, a failed check still logs out on a
     * token error but posts nothing.
     */
    fun safeCheck(checkNetWork: Boolean = true, checkServerError: Boolean = true) {
        safeCheckWrapper({
            if (checkNetWork) {
                ToastUtils.showShort("播放离线视频也需要连接WIFI或移动网络，不额外消耗流量哦~")
                delay(1500)
                safeCheckData.postValue(true)
            }
        }, {
            if (checkServerError) {
                ToastUtils.showShort(it.errorMsg)
                safeCheckData.postValue(true)
            }
        })
    }

    private fun safeCheckWrapper(
        netWorkError: suspend () -> Unit,
        serverCallError: (ApiException) -> Unit
    ) {
        viewModelScope.launch {
            try {
                val response = withContext(Dispatchers.IO) {
                    RetrofitUtils.mainApiService.getUserInfo()
                }
                // Success calls neither callback, so safeCheckData keeps whatever value it had
                // before.
                if (response.isSuccess()) return@launch
                else if (response.tokenError()) {
                    //失效时退出登陆
                    LoginInfoMMKV.exitLogin()
                    // Both failure branches throw, so the catch block handles them on the same
                    // path as transport exceptions.
                    throw ApiException(
                        response.errorCode,
                        response.errorMsg
                    )
                } else {
                    throw ApiException(
                        response.errorCode,
                        response.errorMsg
                    )
                }
            } catch (e: Exception) {
                val exception = ExceptionHandle.handleException(e)
                // Only the network, SSL and timeout codes count as connectivity failures; every
                // other code goes to serverCallError.
                if (exception.errorCode == Error.NETWORK_ERROR.key ||
                    exception.errorCode == Error.SSL_ERROR.key ||
                    exception.errorCode == Error.TIMEOUT_ERROR.key
                ) {
                    netWorkError()
                } else {
                    serverCallError(exception)
                }
            }
        }
    }
}
