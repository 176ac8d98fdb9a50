/*
 * Shows each downloaded course as a list row with a cover image and the course name. The base
 * adapter gets its row from onCreateViewHolder, which keeps the inflated binding in Holder, and
 * then passes each item with its holder to onBindViewHolder to fill those views.
 */
package com.raltavex.edu.ui.download.manage

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.raltavex.edu.base.BaseRecyclerViewAdapter
import com.raltavex.edu.data.db.videodownload.CourseDownloadEntity
import com.raltavex.edu.databinding.DownloadCourseListItemBinding
import com.raltavex.lib_imageloader.ImageLoader

class DownloadCourseListAdapter :
    BaseRecyclerViewAdapter<CourseDownloadEntity, DownloadCourseListAdapter.Holder>() {

    class Holder(val viewBinding: DownloadCourseListItemBinding) :
        RecyclerView.ViewHolder(viewBinding.root)

    override fun onCreateViewHolder(
        inflater: LayoutInflater,
        parent: ViewGroup,
        viewType: Int
    ): Holder {
        /**
         * attachToRoot is false because the RecyclerView adds the row view itself, so the view
         * must not be added to parent here.
         */
        val viewBinding = DownloadCourseListItemBinding.inflate(inflater, parent, false)
        return Holder(viewBinding)
    }

    override fun onBindViewHolder(data: CourseDownloadEntity, holder: Holder, position: Int) {
        holder.viewBinding.apply {
            ImageLoader.load(imgCourseCover, data.courseCoverImg, radius = 5)
            courseTitle.text = data.courseName
        }
    }
}
