/*
 * Screen that lists every course with cached downloads. init sets up the list and its adapter, and
 * registerObserve pushes each list the view model posts into that adapter. Tapping a row opens the
 * sections screen for that course's id and name. The query runs again in onResume, so the list
 * reloads each time the screen comes back to the foreground.
 */
package com.raltavex.edu.ui.download.manage

import android.content.Context
import android.content.Intent

import androidx.recyclerview.widget.LinearLayoutManager

import com.raltavex.edu.base.CommonBaseActivity
import com.raltavex.edu.databinding.DownloadManageActivityBinding
import com.raltavex.edu.ui.download.sections.DownloadSectionsActivity

class DownloadManageActivity :
    CommonBaseActivity<DownloadManageViewModel, DownloadManageActivityBinding>() {

    companion object {

        @JvmStatic
        fun start(context: Context?) {
            val intent = Intent(context, DownloadManageActivity::class.java)
            context?.startActivity(intent)
        }
    }

    /**
     * Assigned in init. registerObserve and bindViewEvent both read it, so they depend on init
     * having run before them.
     */
    lateinit var adapter: DownloadCourseListAdapter
    override fun init() {
        viewBinding.rlvDownloadCourseList.layoutManager = LinearLayoutManager(this)
        adapter = DownloadCourseListAdapter()
        viewBinding.rlvDownloadCourseList.adapter = adapter
    }

    override fun onResume() {
        super.onResume()
        viewModel.getDownLoad()
    }

    override fun loadScope(): Any {
        return viewBinding.rlvDownloadCourseList
    }

    override fun registerObserve() {
        super.registerObserve()
        viewModel.downloadList.observe(this@DownloadManageActivity) {
            adapter.notifyData(it)
        }
    }

    override fun bindViewEvent() {
        super.bindViewEvent()
        adapter.setOnItemClickListener { data, _ ->
            DownloadSectionsActivity.start(this, data.courseId, data.courseName)
        }
    }
}
