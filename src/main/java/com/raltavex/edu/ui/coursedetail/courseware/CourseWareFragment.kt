/*
 * Shows one courseware file: newInstance stores course and file ids as arguments, lazyInit
 * requests the file's real location by file id, and the realCourseWare observer passes the result
 * to the reader view with the course id.
 */
package com.raltavex.edu.ui.coursedetail.courseware

import android.os.Bundle
import com.blankj.utilcode.util.FragmentUtils
import com.raltavex.edu.base.CommonBaseFragment
import com.raltavex.edu.databinding.CourseDetailWareFragmentBinding

class CourseWareFragment :
    CommonBaseFragment<CourseWareViewModel, CourseDetailWareFragmentBinding>() {

    companion object {
        private const val BUNDLE_COURSE_ID = "course_id"
        private const val BUNDLE_FILE_ID = "file_id"
        fun newInstance(courseId: String, fileId: String): CourseWareFragment {
            val args = Bundle()
            args.putString(BUNDLE_COURSE_ID,courseId)
            args.putString(BUNDLE_FILE_ID, fileId)
            val fragment = CourseWareFragment()
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * Null when arguments or the key are missing, which skips the request or the display below.
     */
    private val courseId: String? by lazy { arguments?.getString(BUNDLE_COURSE_ID) }
    private val fileId: String? by lazy { arguments?.getString(BUNDLE_FILE_ID) }

    override fun lazyInit() {
        viewBinding.extHeader.fragmentManager = parentFragmentManager
        fileId?.let {
            viewModel.getRealCourseWare(it)
        }
    }

    override fun registerObserve() {
        super.registerObserve()
        viewModel.realCourseWare.observe(viewLifecycleOwner){

            courseId?.let { id ->
                viewBinding.tbsReaderView.displayFile(id,it.fineName,it.fileType,it.url) {
                    // Callback given to displayFile pops the parent fragment manager's back stack.
                    FragmentUtils.pop(parentFragmentManager, false)
                }
            }
        }
    }

    override fun onDestroy() {
        // Releases the reader view before the base teardown.
        viewBinding.tbsReaderView.destroy()
        super.onDestroy()
    }

}
