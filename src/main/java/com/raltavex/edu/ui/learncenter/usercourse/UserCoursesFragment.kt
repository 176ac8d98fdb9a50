/*
 * Shows a refreshable, pageable course list under a learning-status header, leaving every fetch to
 * UserCoursesViewModel. The first resume loads a page, and later resumes reload page one.
 * Pull-to-refresh and load-more pass their refresh layout along with the request. Observers push
 * the collected list into the adapter and the status figures into the header, and play record
 * uploads trigger a new status fetch.
 */
package com.raltavex.edu.ui.learncenter.usercourse

import android.view.View

import com.raltavex.edu.base.CommonBaseFragment
import com.raltavex.edu.databinding.UserCourseFragmentBinding
import com.raltavex.edu.observer.PlayRecordUploadObserver
import com.raltavex.edu.router.Router
import com.raltavex.edu.ui.download.manage.DownloadManageActivity
import com.raltavex.lib_base.init

class UserCoursesFragment :
    CommonBaseFragment<UserCoursesViewModel, UserCourseFragmentBinding>() {

    private val userCoursesAdapter = UserCoursesAdapter()

    /**
     * Separates the first resume, which loads without refresh flags, from later ones.
     */
    private var isFirstLoadFlag = true

    override fun lazyInit() {
        viewBinding.rlvUserCourse.init(context, userCoursesAdapter)
    }

    override fun onResume() {
        super.onResume()
        if (isFirstLoadFlag) {
            viewModel.getUserCourses()
            isFirstLoadFlag = false
        } else {
            // Refresh resets paging to page 1 and replaces the list when that page arrives, rather
            // than appending to it.
            viewModel.getUserCourses(isRefresh = true)
        }
    }

    override fun bindViewEvent() {
        super.bindViewEvent()
        viewBinding.smlUserCourse.setOnRefreshListener {
            viewModel.getUserCourses(isRefresh = true, refreshLayout = it)
            // Only pull-to-refresh and play record uploads refetch the status; resume does not.
            viewModel.getLearnStatus()
        }
        viewBinding.smlUserCourse.setOnLoadMoreListener {
            viewModel.getUserCourses(isLoadMore = true, refreshLayout = it)
        }
        userCoursesAdapter.setOnItemClickListener { course, _ ->
            Router.navigator(
                context, course.operation, course.params
            )
        }
        viewBinding.imgDownload.setOnClickListener {
            DownloadManageActivity.start(context)
        }
    }

    override fun onPageReload() {
        super.onPageReload()
        viewModel.getUserCourses()
    }

    override fun loadScope(): View {
        return viewBinding.smlUserCourse
    }

    override fun registerObserve() {
        super.registerObserve()
        // viewLifecycleOwner detaches these observers when the view is destroyed, so a recreated
        // view does not get duplicates.
        viewModel.userCourses.observe(viewLifecycleOwner) {
            userCoursesAdapter.notifyData(it)
        }
        viewModel.learnStatus.observe(viewLifecycleOwner) {
            viewBinding.learnStatus.tvPercent.text = it.percent.toString()
            viewBinding.learnStatus.tvTodayLearnTime.text = it.time.toString()
            viewBinding.learnStatus.tvTotalLearnTime.text = it.totalTime.toString()
        }
        PlayRecordUploadObserver.subscribe(viewLifecycleOwner) {
            viewModel.getLearnStatus()
        }
    }
}
