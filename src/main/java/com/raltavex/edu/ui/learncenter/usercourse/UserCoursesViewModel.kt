package com.raltavex.edu.ui.learncenter.usercourse

import android.app.Application

import androidx.lifecycle.MutableLiveData

import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.raltavex.edu.base.CommonViewModel
import com.raltavex.edu.base.ladercallback.LoadingConfigEntity
import com.raltavex.edu.data.model.user.RankEntity
import com.raltavex.edu.data.model.usercourse.UserCourseEntity
import com.raltavex.edu.net.RetrofitUtils
import com.raltavex.edu.net.requestNormal
import com.raltavex.edu.net.requestPageData

class UserCoursesViewModel(application: Application) :
    CommonViewModel(application) {

    /**
     * 1-based page index; each request asks for 10 items.
     */
    private var userCoursePage = 1

    val userCourses by lazy { MutableLiveData<MutableList<UserCourseEntity>>() }

    val learnStatus = MutableLiveData<RankEntity>()

    fun getUserCourses(
        isRefresh: Boolean = false,
        isLoadMore: Boolean = false,
        refreshLayout: RefreshLayout? = null
    ) {
        // Refresh resets to page 1 and clears the collected items once that page arrives, while load
        // more advances the page before requesting; a failed request puts the page back. E.g. a
        // refresh then two load-mores requests page 3 and holds up to 30 items.
        val lastPage = userCoursePage
        if (isRefresh) {
            userCoursePage = 1
        } else if (isLoadMore) {
            userCoursePage++
        }
        val loadingConfig = LoadingConfigEntity(emptyMessage = "您还没有购买任何课程")
        requestPageData({
            RetrofitUtils.mainApiService.getUserCourses(userCoursePage, 10)
        }, {
            if (isRefresh) finalUserCourse.clear()
            finalUserCourse.addAll(it)
            // Posts the same list instance each time, holding every page loaded so far.
            userCourses.postValue(finalUserCourse)
        }, { userCoursePage = lastPage }, loadingConfigEntity = loadingConfig, refreshLayout = refreshLayout, isRefresh = isRefresh, isLoadMore = isLoadMore)
    }

    fun resetUserCourses() {
        finalUserCourse.clear()
        userCourses.postValue(finalUserCourse)
    }

    /**
     * Collects pages across calls; only refresh and resetUserCourses clear it.
     */
    private val finalUserCourse = mutableListOf<UserCourseEntity>()

    fun getLearnStatus() {
        requestNormal({ RetrofitUtils.mainApiService.getLearnStatus() },
            { learnStatus.postValue(it) })
    }

}
