/*
 * Holds the update-check result for the splash screen. checking calls checkUpdate through
 * requestNormal, posts the entity to the LiveData of the same name on success, and calls the given
 * error lambda on failure.
 */
package com.raltavex.edu.ui.launch

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.raltavex.edu.base.CommonViewModel
import com.raltavex.edu.data.model.update.CheckUpdateEntity
import com.raltavex.edu.net.RetrofitUtils
import com.raltavex.edu.net.requestNormal

/**
 * @ClassName: LaunchViewModel
 * 闪屏页viewModel
 */
class LaunchViewModel(application: Application) : CommonViewModel(application) {

    val checking = MutableLiveData<CheckUpdateEntity>()

    fun checking(error: () -> Unit) {
        requestNormal({
            RetrofitUtils.mainApiService.checkUpdate()
        }, {
            // postValue can be called off the main thread, and observers get only the latest
            // posted entity.
            checking.postValue(it)
        }, {
            error.invoke()
        })
    }
}
