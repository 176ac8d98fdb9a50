/*
 * Screen where the user picks course sections to download. The course id from the launch intent
 * drives the section request. Observed LiveData fills the adapter and stores the course detail.
 * Tapping download inserts each selected section as a task together with that detail.
 * Course-change INSERT events and Aria cancel callbacks keep the adapter's marks in sync.
 */
package com.raltavex.edu.ui.download.select

import android.content.Context
import android.content.Intent
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.arialyy.annotations.Download
import com.arialyy.aria.core.Aria
import com.arialyy.aria.core.task.DownloadTask
import com.raltavex.edu.base.CommonBaseActivity
import com.raltavex.edu.base.ext.singleClick
import com.raltavex.edu.data.db.videodownload.DownloadDBManage
import com.raltavex.edu.data.model.coursedetail.CourseDetailEntity
import com.raltavex.edu.databinding.DownloadSelectActivityBinding
import com.raltavex.edu.observer.DownloadCourseChangeObserver
import com.raltavex.edu.observer.DownloadCourseChangeObserver.DownloadCourseState
import com.raltavex.edu.ui.download.manage.DownloadManageActivity
import kotlinx.coroutines.launch

/**
 * 选择下载
 */
class DownloadSelectActivity :
    CommonBaseActivity<DownloadSelectViewModel, DownloadSelectActivityBinding>() {

    /**
     * Lateinit and assigned in init; the observers and the Aria cancel callback must not touch it
     * before then, or Kotlin throws UninitializedPropertyAccessException.
     */
    lateinit var downloadSelectSectionAdapter: DownloadSelectSectionAdapter

    /**
     * Stays null until the courseDetail LiveData emits; a download tap before that inserts
     * nothing.
     */
    var courseDetailEntity: CourseDetailEntity? = null

    /**
     * Read once, on first access; a missing extra becomes an empty string, which is still passed
     * to getCourseSections.
     */
    private val courseId: String by lazy { intent.getStringExtra(EXTRA_COURSE_ID) ?: "" }

    companion object {
        private const val EXTRA_COURSE_ID = "course_id"

        /**
         * With a null context the intent is built but no activity is started.
         */
        @JvmStatic
        fun start(context: Context?, courseId: String) {
            Intent(context, DownloadSelectActivity::class.java).apply {
                putExtra(EXTRA_COURSE_ID, courseId)
            }.run {
                context?.startActivity(this)
            }
        }
    }

    /**
     * Aria registration comes first so that annotated methods such as taskCancel receive task
     * callbacks.
     */
    override fun init() {
        //注册AA
        Aria.download(this).register()
        //适配器
        downloadSelectSectionAdapter = DownloadSelectSectionAdapter()
        viewBinding.sectionList.apply {
            setAdapter(downloadSelectSectionAdapter)
            setLayoutManager(LinearLayoutManager(this@DownloadSelectActivity))
        }
        //发起网络请求
        viewModel.getCourseSections(courseId)
    }

    override fun registerObserve() {
        super.registerObserve()
        /**
         * 接收课程数据
         */
        viewModel.sectionsData.observe(this, {
            downloadSelectSectionAdapter.setData(it)
        })
        /**
         * 接受课程详情数据
         */
        viewModel.courseDetail.observe(this@DownloadSelectActivity, {
            courseDetailEntity = it
        })
        /**
         * 课程下载
         */
        DownloadCourseChangeObserver.subscribe(this, { state, entity ->
            if (state == DownloadCourseState.INSERT) {
                // Launched in lifecycleScope, so the refresh is cancelled if the activity is
                // destroyed.
                lifecycleScope.launch {
                    downloadSelectSectionAdapter.refreshCurrentDownloadCourse(entity)
                }
            }
        })
    }

    //用来方法自动化注册，注解
    @Download.onTaskCancel
    fun taskCancel(task: DownloadTask) {
        // Invoked by Aria through the annotation once this activity is registered.
        downloadSelectSectionAdapter.notifySelectCourse(task)
    }

    override fun bindViewEvent() {
        super.bindViewEvent()
        /**
         * 课程下载
         */
        viewBinding.tvDownload.singleClick {
            lifecycleScope.launch {
                try {
                    viewModel.pageStateChange.showLoadingDialog.postValue("请求资源..")
                    // Sections are inserted one at a time; an exception stops the remaining
                    // inserts, but finally still closes the dialog.
                    downloadSelectSectionAdapter.selectDownloadSections.forEach {
                        // 课程详情未加载时跳过该课时
                        courseDetailEntity?.let { entity ->
                            DownloadDBManage.insertTask(
                                this@DownloadSelectActivity,
                                entity,
                                it
                            )
                        }
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                } finally {
                    // Runs in finally so the loading dialog shown above is dismissed on both
                    // success and failure.
                    try {
                        viewModel.pageStateChange.dismissLoadingDialog.postValue(null)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }
        }
    }

    /**
     * The end button opens the download management screen.
     */
    override fun endFlClick() {
        super.endFlClick()
        //跳转下载管理界面
        DownloadManageActivity.start(this)
    }
}
