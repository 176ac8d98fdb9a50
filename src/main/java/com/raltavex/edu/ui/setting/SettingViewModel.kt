/*
 * Sends the account-cancellation request with a loading dialog and, on success, sets
 * userCancelData to true for the settings screen.
 */
package com.raltavex.edu.ui.setting

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.raltavex.edu.base.CommonViewModel
import com.raltavex.edu.net.requestWithDialog

class SettingViewModel(application: Application) : CommonViewModel(application) {

    val userCancelData: MutableLiveData<Boolean> by lazy { MutableLiveData() }

    fun userCancel(){
        requestWithDialog({
            // The request carries an empty parameter map.
            apiService.userCancel(mutableMapOf())
        }, {
            userCancelData.value = true
        })
    }

}
