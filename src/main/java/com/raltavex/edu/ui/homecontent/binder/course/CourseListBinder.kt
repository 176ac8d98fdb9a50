/*
 * Shows a section of courses as a vertical nested list inside one home-content row. Each Holder
 * owns its own CourseListAdapter, wired once in init with the binder's itemClick. Each bind pushes
 * the section's entries into that adapter.
 */
package com.raltavex.edu.ui.homecontent.binder.course

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.raltavex.edu.data.model.channel.RouterEntity
import com.raltavex.edu.data.model.channel.SectionEntity
import com.raltavex.edu.databinding.HomeListItemCourseBinding
import com.raltavex.edu.ui.homecontent.binder.CommonViewBinder

class CourseListBinder : CommonViewBinder<CourseListBinder.Holder>() {
    /**
     * Inner, so the holder can reach itemClick on this binder.
     */
    inner class Holder(val viewBinding: HomeListItemCourseBinding) :
        RecyclerView.ViewHolder(viewBinding.root) {
        /**
         * This is declared above init, so it already exists when init attaches it, because Kotlin
         * runs initializers in declaration order.
         */
        private val courseListAdapter = CourseListAdapter()

        fun setData(data: List<RouterEntity>) {
            courseListAdapter.notifyData(data)
        }

        init {
            viewBinding.rlvCourseList.layoutManager = LinearLayoutManager(itemView.context)
            viewBinding.rlvCourseList.adapter = courseListAdapter
            courseListAdapter.setOnItemClickListener(itemClick)
        }
    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): Holder {
        val viewBinding = HomeListItemCourseBinding.inflate(inflater, parent, false)
        return Holder(viewBinding)
    }

    override fun onBindViewHolder(holder: Holder, item: SectionEntity) {
        super.onBindViewHolder(holder, item)
        // With null section data, the holder keeps whatever list it last showed.
        item.data?.let {
            holder.setData(it)
        }
    }
}
