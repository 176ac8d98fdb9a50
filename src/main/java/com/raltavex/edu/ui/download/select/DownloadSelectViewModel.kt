/*
 * Loads a course's details and turns its chapters into QMUI sections for the download selection
 * list. getCourseSections fetches the detail through requestWithDialog, posts it to courseDetail,
 * and, when chapters exist, handleChapters converts them inside viewModelScope and posts the
 * result to sectionsData.
 */
package com.raltavex.edu.ui.download.select

import android.app.Application

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.qmuiteam.qmui.widget.section.QMUISection
import com.raltavex.edu.base.CommonViewModel
import com.raltavex.edu.data.model.coursedetail.Chapter
import com.raltavex.edu.data.model.coursedetail.CourseDetailEntity
import com.raltavex.edu.data.model.coursedetail.HandleChapters
import com.raltavex.edu.net.RetrofitUtils
import com.raltavex.edu.net.requestWithDialog
import com.raltavex.edu.ui.coursedetail.sectionlist.SectionHeader
import com.raltavex.edu.ui.coursedetail.sectionlist.SectionItem

import kotlinx.coroutines.launch

class DownloadSelectViewModel(application: Application) : CommonViewModel(application) {

    val sectionsData =
        MutableLiveData<List<QMUISection<SectionHeader, SectionItem>>>()
    val courseDetail = MutableLiveData<CourseDetailEntity>()

    fun getCourseSections(courseId: String) {
        requestWithDialog({
            RetrofitUtils.mainApiService.getCoursesDetails(courseId)
        }, successBlock = {
            courseDetail.postValue(it)
            it.chapters?.let {
                // When chapters are null, sectionsData isn't posted and observers keep whatever
                // list they had.
                handleChapters(courseId, it)
            }
        })
    }

    private fun handleChapters(courseId: String, chapter: List<Chapter>) {
        // Runs in viewModelScope so the conversion is cancelled with the ViewModel; postValue lets
        // the result be delivered from any thread.
        viewModelScope.launch {
            sectionsData.postValue(
                HandleChapters().handleChaptersForQMUI(
                    getApplication(),
                    courseId,
                    chapter
                )
            )
        }
    }


}
