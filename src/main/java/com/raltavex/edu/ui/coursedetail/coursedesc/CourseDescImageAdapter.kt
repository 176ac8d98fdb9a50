/*
 * Shows one image item per string in the adapter's list: each row inflates the image layout, and
 * on binding hands the string and that row's image view to ImageLoader.
 */
package com.raltavex.edu.ui.coursedetail.coursedesc

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.raltavex.edu.base.BaseRecyclerViewAdapter
import com.raltavex.edu.databinding.BookCourseDescImgItemBinding
import com.raltavex.lib_imageloader.ImageLoader

class CourseDescImageAdapter :
    BaseRecyclerViewAdapter<String, CourseDescImageAdapter.Holder>() {
    class Holder(val viewBinding: BookCourseDescImgItemBinding) :
        RecyclerView.ViewHolder(viewBinding.root)

    override fun onCreateViewHolder(
        inflater: LayoutInflater,
        parent: ViewGroup,
        viewType: Int
    ): Holder {
        /**
         * Passing false leaves attaching to RecyclerView, which adds the item view itself.
         */
        val viewBinding =
            BookCourseDescImgItemBinding.inflate(inflater, parent, false)
        return Holder(viewBinding)
    }

    override fun onBindViewHolder(data: String, holder: Holder, position: Int) {
        ImageLoader.load(holder.viewBinding.img, data, true)
    }
}
