/*
 * Loads one course's saved downloads from the local database and publishes them through
 * videoDownload, posting loading, empty, content or error page states along the way. Expired
 * videos are deleted and their download entity cleared before publishing; the others get their
 * live Aria entity by task id.
 */
package com.raltavex.edu.ui.download.sections

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.arialyy.aria.core.Aria
import com.raltavex.edu.base.CommonViewModel
import com.raltavex.edu.base.ladercallback.LoadingConfigEntity
import com.raltavex.edu.data.db.videodownload.DownloadDBManage
import com.raltavex.edu.data.db.videodownload.VideoDownloadEntity
import kotlinx.coroutines.launch

class DownloadSectionsViewModel(application: Application) : CommonViewModel(application) {
    val videoDownload = MutableLiveData<List<VideoDownloadEntity>>()

    /**
     * 查询下载课程
     */
    fun getSections(courseId: String?) {
        viewModelScope.launch {
            try {
                // A null course id returns with no page state posted at all.
                if (courseId == null) return@launch
                pageStateChange.showLoading.postValue(LoadingConfigEntity())
                val result = DownloadDBManage.queryDownloadVideos(courseId)

                if (result.isEmpty()) {
                    pageStateChange.showEmpty.postValue(
                        LoadingConfigEntity(
                            emptyMessage = "没有缓存任何课程"
                        )
                    )
                    return@launch
                }
                result.forEach {
                    if (it.videoIsExpired()) {
                        DownloadDBManage.deleteDownloadVideo(it)
                        // The row stays in the published list but has no download entity.
                        it.downloadEntity = null
                    } else {
                        // A task id of zero or less means no Aria task is looked up.
                        if (it.downloadTaskId > 0)
                            it.downloadEntity =
                                Aria.download(getApplication<Application>()).getDownloadEntity(it.downloadTaskId)
                    }
                }
                videoDownload.postValue(result)
                pageStateChange.showContent.postValue(true)

            } catch (e: Exception) {
                e.printStackTrace()
                pageStateChange.showError.postValue(
                    LoadingConfigEntity(errorMessage = e.message.toString())
                )
            }
        }
    }
}
