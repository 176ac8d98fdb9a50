/*
 * Shows a course's chapters and lessons in a sticky section list, driven by the
 * CourseDetailViewModel shared with the host activity. Course detail updates build or refresh the
 * adapter and, until the first sections arrive, pass the chapters to the view model. Sections data
 * fills the adapter, and download events refresh its download state.
 */
package com.raltavex.edu.ui.coursedetail.sectionlist

import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.arialyy.aria.core.Aria
import com.arialyy.aria.core.task.DownloadTask
import com.raltavex.edu.base.CommonBaseFragment
import com.raltavex.edu.databinding.CourseDetailFragmentCourseListBinding
import com.raltavex.edu.observer.DownloadCourseChangeObserver
import com.raltavex.edu.ui.coursedetail.CourseDetailViewModel
import kotlinx.coroutines.launch

class CourseListFragment :
    CommonBaseFragment<CourseDetailViewModel, CourseDetailFragmentCourseListBinding>() {

    companion object {
        fun newInstance(): CourseListFragment {
            return CourseListFragment()
        }
    }

    var courseListSectionAdapter: CourseListSectionAdapter? = null

//    收到 sections 数据前才处理章节
    private var enableHandleChapter = true

    override fun lazyInit() {
        // Registers this fragment with Aria so that task callbacks reach onComplete and taskCancel
        // through CourseListFragment$$DownloadListenerProxy.
        Aria.download(this).register()
    }

    override fun registerObserve() {
        super.registerObserve()
        // Each emission replaces the adapter data and scrolls to the last record. The flag is
        // cleared on the first emission and never set again, so later course detail updates stop
        // calling handleChapters.
        viewModel.sectionsData.observe(viewLifecycleOwner) {
            courseListSectionAdapter?.setData(it)
            courseListSectionAdapter?.scrollToLastRecord()
//            只操作一次
            enableHandleChapter = false
        }
        viewModel.courseDetailData.observe(viewLifecycleOwner) { courseDetailEntity ->
            if (courseListSectionAdapter == null) {
                // The adapter is built only on the first course detail. Later emissions reuse it,
                // swap in the new courseDetailEntity and redraw the whole list.
                courseListSectionAdapter = CourseListSectionAdapter(courseDetailEntity)
                viewBinding.stickyCourseList.setLayoutManager(LinearLayoutManager(context))
                viewBinding.stickyCourseList.setAdapter(courseListSectionAdapter!!, true)
            }
            courseListSectionAdapter?.courseDetailEntity = courseDetailEntity
            courseListSectionAdapter?.notifyDataSetChanged()
//            handleChapter
            if (enableHandleChapter) {
                val chapters = courseDetailEntity.chapters
                if (chapters != null) {
                    viewModel.handleChapters(courseDetailEntity.courseId, chapters)
                }
            }
        }

        // Only INSERT events refresh the adapter with the new download entity. Every other state
        // is ignored.
        DownloadCourseChangeObserver.subscribe(viewLifecycleOwner) { dbState, videoDownloadEntity ->
            when (dbState) {
                DownloadCourseChangeObserver.DownloadCourseState.INSERT -> {
                    lifecycleScope.launch {
                        courseListSectionAdapter?.refreshCurrentDownloadCourse(entity = videoDownloadEntity)

                    }
                }
                else -> {}
            }
        }
    }

    override fun createViewModel(): CourseDetailViewModel {
        // activityViewModels scopes the view model to the host activity, so this fragment reads
        // the same course detail and sections data as the activity.
        return activityViewModels<CourseDetailViewModel>().value
    }


    fun onComplete(task: DownloadTask) {
        // Completion and cancellation both refresh the adapter for the task. Launching in
        // lifecycleScope ties the work to the fragment's lifecycle.
        lifecycleScope.launch {
            courseListSectionAdapter?.refreshDownloadCourse(task)
        }
    }

    fun taskCancel(task: DownloadTask) {
        lifecycleScope.launch {
            courseListSectionAdapter?.refreshDownloadCourse(task)
        }
    }
}
