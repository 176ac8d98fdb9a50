/*
 * Shows one course's handout files in a horizontal list, with a header that holds the selected
 * file's title and author. The course entity comes in through the arguments written by newInstance
 * and is read lazily on first use. Tapping an item, or the automatic first-item selection in
 * lazyInit, updates the header and records currentFileId. Tapping the cover then opens that file
 * in a CourseWareFragment placed in the parent's container.
 */
package com.raltavex.edu.ui.coursedetail.detailext

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.raltavex.edu.R
import com.raltavex.edu.base.CommonBaseFragment
import com.raltavex.edu.base.ladercallback.LoadingConfigEntity
import com.raltavex.edu.data.model.coursedetail.CourseDetailEntity
import com.raltavex.edu.data.model.coursedetail.File
import com.raltavex.edu.databinding.CourseDetailPlayerExtFragmentBinding
import com.raltavex.edu.ui.coursedetail.courseware.CourseWareFragment
import com.raltavex.edu.utils.CommonFragmentUtils

class CourseDetailExtFragment :
    CommonBaseFragment<CourseDetailExtViewModel, CourseDetailPlayerExtFragmentBinding>() {

    companion object {

        private const val BUNDLE_COURSE_DETAIL = "course_detail"

        fun newInstance(entity: CourseDetailEntity): CourseDetailExtFragment {
            val args = Bundle()
            args.putSerializable(BUNDLE_COURSE_DETAIL, entity)
            val fragment = CourseDetailExtFragment()
            fragment.arguments = args
            return fragment
        }

    }


    /**
     * The cast is non-null, so reading this on an instance created without newInstance's arguments
     * throws.
     */
    private val courseDetailEntity: CourseDetailEntity by lazy {
        arguments?.getSerializable(BUNDLE_COURSE_DETAIL) as CourseDetailEntity
    }

    //ui
    private val courseWareAdapter = CourseWareAdapter().apply {
        // Runs only on click, after the view exists; the activity check skips header updates while
        // the fragment is not attached.
        setOnItemClickListener { data: File, _: Int ->
            if (activity != null) {
                viewBinding.courseWareTitle.text = data.title
                viewBinding.tvAuthor.text = data.author
                currentFileId = data.fileId
            }
        }
    }

    //current item
    private var currentFileId: String? = null

    override fun loadScope(): View {
        return viewBinding.llCourseWare
    }

    override fun enableRootLoad(): Boolean {
        return true
    }

    override fun lazyInit() {
        //content
        if (!courseDetailEntity.files.isNullOrEmpty()) {
            viewBinding.courseWareList.layoutManager =
                LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            viewBinding.courseWareList.adapter = courseWareAdapter
            courseDetailEntity.files?.let {
                courseWareAdapter.notifyData(it)
                // Selects the first file at once, so the header and currentFileId are set before
                // any tap.
                courseWareAdapter.onItemClick?.invoke(it[0], 0)
            }
        } else {
            // With a null or empty file list, posts an empty-state page with the toolbar hidden
            // instead of building the list.
            viewModel.pageStateChange.showEmpty.postValue(
                LoadingConfigEntity(
                    showToolBar = false,
                    emptyMessage = "本节课程没有讲义"
                )
            )
        }
    }

    override fun bindViewEvent() {
        super.bindViewEvent()
        viewBinding.imgCourseCover.setOnClickListener {
            //跳转课件播放
            currentFileId?.let {
                val courseWareFragment =
                    CourseWareFragment.newInstance(courseDetailEntity.courseId, it)
                CommonFragmentUtils.add(
                    parentFragmentManager, courseWareFragment, R.id.fl_course_ext_content
                )
            }
        }
    }
}
