/*
 * Fetches a course file's real URL through the main API service and publishes it in
 * realCourseWare.
 */
package com.raltavex.edu.ui.coursedetail.courseware

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.raltavex.edu.base.CommonViewModel
import com.raltavex.edu.data.model.file.CourseWareRealUrlEntity
import com.raltavex.edu.net.RetrofitUtils
import com.raltavex.edu.net.requestNormal

class CourseWareViewModel(application: Application) : CommonViewModel(application) {
    val realCourseWare:MutableLiveData<CourseWareRealUrlEntity> by lazy { MutableLiveData() }

    fun getRealCourseWare(fileId: String) {
        // postValue can be called off the main thread; observers receive the value on the main
        // thread.
        requestNormal({ RetrofitUtils.mainApiService.getRealFileUrl(fileId) }, successBlock = {
            realCourseWare.postValue(it)
        })
    }
}
