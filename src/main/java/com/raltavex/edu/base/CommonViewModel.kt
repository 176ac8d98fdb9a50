/*
 * Base Android view model that gives subclasses an API service, fetched on first use, and a set of
 * live-data channels. Through these channels they ask the screen to show a loading dialog,
 * loading, empty, error, login-required or content states. Each channel is created on first
 * access, so observers and posters share one instance.
 */
package com.raltavex.edu.base

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import com.raltavex.edu.base.ladercallback.LoadingConfigEntity
import com.raltavex.edu.net.ApiService
import com.raltavex.edu.net.RetrofitUtils

open class CommonViewModel(application: Application) : AndroidViewModel(application) {

    protected val apiService: ApiService by lazy {
        RetrofitUtils.mainApiService
    }
    val pageStateChange = PageStateChange()

    inner class PageStateChange {
        val showLoadingDialog by lazy { MutableLiveData<String>() }
        // A Void live data can only carry null, so a posted value is only a dismissal signal.
        val dismissLoadingDialog by lazy { MutableLiveData<Void>() }

        val showEmpty by lazy { MutableLiveData<LoadingConfigEntity>() }

        val showError by lazy { MutableLiveData<LoadingConfigEntity>() }

        val showLoading by lazy { MutableLiveData<LoadingConfigEntity>() }

        val showContent by lazy { MutableLiveData<Boolean>() }

        val mustLogin by lazy { MutableLiveData<LoadingConfigEntity>() }

    }
}
