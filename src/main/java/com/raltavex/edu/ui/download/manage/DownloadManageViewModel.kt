/*
 * Loads cached courses from the download database and reports progress through pageStateChange:
 * first loading, then empty, content or error. The course list goes out through downloadList,
 * which the activity observes. Every update uses postValue.
 */
package com.raltavex.edu.ui.download.manage

import android.app.Application

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.raltavex.edu.base.CommonViewModel
import com.raltavex.edu.base.ladercallback.LoadingConfigEntity
import com.raltavex.edu.data.db.videodownload.CourseDownloadEntity
import com.raltavex.edu.data.db.videodownload.DownloadDBManage

import kotlinx.coroutines.launch

class DownloadManageViewModel(application: Application) : CommonViewModel(application) {

    var downloadList: MutableLiveData<List<CourseDownloadEntity>> = MutableLiveData()

    fun getDownLoad() {
        viewModelScope.launch {
            try {
                pageStateChange.showLoading.postValue(LoadingConfigEntity())
                DownloadDBManage.queryDownloadCourses().let {
                    // An empty result shows an empty state with reload turned off and returns
                    // before downloadList is posted, so the adapter keeps whatever list it last
                    // received.
                    if (it.isEmpty()) {
                        pageStateChange.showEmpty.postValue(
                            LoadingConfigEntity(enableEmptyReLoad = false, emptyMessage = "没有缓存任何课程")
                        )
                        return@launch
                    }
                    downloadList.postValue(it)
                    pageStateChange.showContent.postValue(true)
                }
            } catch (e: Exception) {
                e.printStackTrace()
                // Any exception from the query becomes an error state that carries its message. A
                // null message turns into the text "null" through toString.
                pageStateChange.showError.postValue(
                    LoadingConfigEntity(
                        errorMessage = e.message.toString()
                    )
                )
            }
        }
    }
}
