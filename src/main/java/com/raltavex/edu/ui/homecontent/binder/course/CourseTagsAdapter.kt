/*
 * Renders a list of tag strings as text chips, one per tag. CourseListAdapter swaps its data and
 * refreshes it when a course row is rebound.
 */
package com.raltavex.edu.ui.homecontent.binder.course

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.raltavex.edu.base.BaseRecyclerViewAdapter
import com.raltavex.edu.databinding.HomeListCourseTagItemBinding

class CourseTagsAdapter(tags: List<String>) :
    BaseRecyclerViewAdapter<String, CourseTagsAdapter.Holder>(tags) {

    class Holder(val viewBinding: HomeListCourseTagItemBinding) :
        RecyclerView.ViewHolder(viewBinding.root)

    override fun onCreateViewHolder(
        inflater: LayoutInflater,
        parent: ViewGroup,
        viewType: Int
    ): Holder {
        val viewBinding = HomeListCourseTagItemBinding.inflate(inflater, parent, false)
        return Holder(viewBinding)
    }

    override fun onBindViewHolder(data: String, holder: Holder, position: Int) {
        holder.viewBinding.tvTag.text = data
    }

    /**
     * Answers false when the base adapter asks whether to register item clicks for tag chips.
     */
    override fun registerItemClick(): Boolean {
        return false
    }
}
