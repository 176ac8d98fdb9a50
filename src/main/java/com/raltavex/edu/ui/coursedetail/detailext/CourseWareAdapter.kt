/*
 * Adapter for the handout list: each row inflates its own item binding and shows only the file
 * title.
 */
package com.raltavex.edu.ui.coursedetail.detailext

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.raltavex.edu.base.BaseRecyclerViewAdapter
import com.raltavex.edu.data.model.coursedetail.File
import com.raltavex.edu.databinding.CourseDetailWareItemBinding

class CourseWareAdapter : BaseRecyclerViewAdapter<File, CourseWareAdapter.Holder>() {

    override fun onCreateViewHolder(
        inflater: LayoutInflater,
        parent: ViewGroup,
        viewType: Int
    ): Holder {
        // attachToParent is false because RecyclerView attaches the row view itself.
        val binding = CourseDetailWareItemBinding.inflate(inflater, parent, false)
        return Holder(binding)
    }

    override fun onBindViewHolder(data: File, holder: Holder, position: Int) {
        holder.viewBinding.courseWareTitle.text = data.title
    }

    /**
     * Holds the row binding so onBindViewHolder can set text without looking views up.
     */
    class Holder(val viewBinding: CourseDetailWareItemBinding) : RecyclerView.ViewHolder(viewBinding.root)
}
