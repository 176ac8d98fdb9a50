/*
 * Lists the course description images, where each item is an image URL string that is loaded into
 * an inflated item view through ImageLoader. BookCourseActivity supplies the list through
 * notifyData, using the detail's descImg.
 */
package com.raltavex.edu.ui.book

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.raltavex.edu.base.BaseRecyclerViewAdapter
import com.raltavex.edu.databinding.BookCourseDescImgItemBinding
import com.raltavex.lib_imageloader.ImageLoader

/**
 * 课程描述图片列表
 */
class BookCourseDescImageAdapter : BaseRecyclerViewAdapter<String, BookCourseDescImageAdapter.Holder>() {

    override fun onCreateViewHolder(
        inflater: LayoutInflater,
        parent: ViewGroup,
        viewType: Int
    ): Holder {
        // attachToRoot is false because RecyclerView attaches the item view itself.
        return Holder(BookCourseDescImgItemBinding.inflate(inflater, parent, false))
    }

    override fun onBindViewHolder(data: String, holder: Holder, position: Int) {
        ImageLoader.load(holder.viewBinding.img, data, true)
    }


    class Holder(val viewBinding: BookCourseDescImgItemBinding) : RecyclerView.ViewHolder(viewBinding.root)
}
