/*
 * Lists course description images from the view model shared with the host activity: lazyInit
 * attaches the adapter to the list, and a courseDetailData observer feeds each descImg list into
 * it.
 */
package com.raltavex.edu.ui.coursedetail.coursedesc

import android.os.Bundle
import androidx.fragment.app.activityViewModels
import com.raltavex.edu.base.CommonBaseFragment
import com.raltavex.edu.databinding.CourseDetailDescFragmentBinding
import com.raltavex.edu.ui.coursedetail.CourseDetailViewModel
import com.raltavex.lib_base.init

class CourseDescImgFragment :
    CommonBaseFragment<CourseDetailViewModel,CourseDetailDescFragmentBinding>() {

    companion object {
        fun newInstance(): CourseDescImgFragment {
            // The bundle stays empty; all data comes from the shared view model.
            val args = Bundle()
            val fragment = CourseDescImgFragment()
            fragment.arguments = args
            return fragment
        }
    }


    /*视图相关*/
    private val courseDescImageAdapter = CourseDescImageAdapter()

    override fun lazyInit() {
        viewBinding.rlvDescImg.init(context, courseDescImageAdapter)
    }

    override fun bindViewEvent() {
        super.bindViewEvent()
        // Tied to the view lifecycle, so updates stop once the view is destroyed.
        viewModel.courseDetailData.observe(viewLifecycleOwner) {
            // A null descImg leaves the adapter's current images unchanged.
            it.descImg?.let { it1 ->
                courseDescImageAdapter.notifyData(it1)
            }
        }
    }

    // Shares the view model with the host activity
    override fun createViewModel(): CourseDetailViewModel {
        val activityViewModel: CourseDetailViewModel by activityViewModels()
        return activityViewModel
    }

}
