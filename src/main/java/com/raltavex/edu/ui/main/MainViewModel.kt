/*
 * Gives the main screen two background jobs: an update check whose response is posted to a
 * LiveData the screen observes, and a database sweep that deletes expired downloaded videos.
 */
package com.raltavex.edu.ui.main

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.raltavex.edu.base.CommonViewModel
import com.raltavex.edu.data.db.videodownload.DownloadDBManage
import com.raltavex.edu.data.model.update.CheckUpdateEntity
import com.raltavex.edu.net.RetrofitUtils
import com.raltavex.edu.net.requestNormal
import kotlinx.coroutines.launch

class MainViewModel(application: Application) : CommonViewModel(application) {

    val checkUpdateResult = MutableLiveData<CheckUpdateEntity>()

    /**
     * 检查更新
     */
    fun checkUpdate() {
        requestNormal({ RetrofitUtils.mainApiService.checkUpdate() }, {
            checkUpdateResult.postValue(it)
        })
    }

    /**
     * 删除所有过期的视屏
     */
    fun deleteAllExpiredVideos() {
        // Runs in viewModelScope, so the sweep is cancelled if the view model is cleared before it
        // finishes.
        viewModelScope.launch {
            DownloadDBManage.deleteAllExpiredVideos()
        }
    }
}
