/*
 * Binds each course entry to a card row with a cover image loaded through ImageLoader, the title
 * text and a nested flex-wrapping tag list. The base adapter calls the inflation hook to create
 * rows and then reuses them, so each bind must overwrite every view it sets.
 */
package com.raltavex.edu.ui.learncenter.usercourse

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.google.android.flexbox.FlexboxLayoutManager
import com.raltavex.edu.base.BaseRecyclerViewAdapter
import com.raltavex.edu.data.model.usercourse.UserCourseEntity
import com.raltavex.edu.databinding.UserCoursesItemBinding
import com.raltavex.edu.ui.homecontent.binder.course.CourseTagsAdapter
import com.raltavex.lib_imageloader.ImageLoader

class UserCoursesAdapter : BaseRecyclerViewAdapter<UserCourseEntity, UserCoursesAdapter.Holder>() {

    override fun onCreateViewHolder(
        inflater: LayoutInflater,
        parent: ViewGroup,
        viewType: Int
    ): Holder {
        return Holder(
            UserCoursesItemBinding.inflate(
                inflater,
                parent,
                false
            )
        )
    }

    override fun onBindViewHolder(data: UserCourseEntity, holder: Holder, position: Int) {
        ImageLoader.load(
            holder.viewBinding.imgCourseCover, data.coverUrl
        )
        holder.viewBinding.tvCourseTitle.text = data.title
        // Tag setup runs only on the first bind of a holder; later binds swap its tags. Null tags
        // leave the adapter null, so the setup is tried again on the next bind.
        if (holder.viewBinding.rlvTags.adapter == null) {
            holder.viewBinding.rlvTags.layoutManager =
                FlexboxLayoutManager(holder.viewBinding.rlvTags.context)
            holder.viewBinding.rlvTags.adapter =
                data.tags?.let { CourseTagsAdapter(it) }
            holder.viewBinding.rlvTags.fixClick(holder)
        } else {
            (holder.viewBinding.rlvTags.adapter as CourseTagsAdapter).notifyData(data.tags.orEmpty())
        }
    }

    /**
     * Keeps the binding so binds reach views without findViewById.
     */
    class Holder(val viewBinding: UserCoursesItemBinding) :
        RecyclerView.ViewHolder(viewBinding.root)
}
