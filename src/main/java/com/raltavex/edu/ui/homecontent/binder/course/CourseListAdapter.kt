/*
 * Binds each course row of a nested list: a cover image, the current and original price, and a row
 * of tag chips. onBindViewHolder hands the price pair to handlePrice and the tag strings to
 * handleTags. handleTags sets up a CourseTagsAdapter on the holder's inner tag list the first time
 * and reuses it after the row is recycled.
 */
package com.raltavex.edu.ui.homecontent.binder.course

import android.graphics.Paint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.google.android.flexbox.FlexboxLayoutManager
import com.raltavex.edu.base.BaseRecyclerViewAdapter
import com.raltavex.edu.base.coverMoney
import com.raltavex.edu.data.model.channel.RouterEntity
import com.raltavex.edu.databinding.HomeListItemCourseItemBinding
import com.raltavex.lib_base.ratioHeight
import com.raltavex.lib_base.utils.dp2px
import com.raltavex.lib_imageloader.ImageLoader

class CourseListAdapter : BaseRecyclerViewAdapter<RouterEntity, CourseListAdapter.Holder>() {
    class Holder(val viewBinding: HomeListItemCourseItemBinding) : RecyclerView.ViewHolder(viewBinding.root)

    override fun onCreateViewHolder(
        inflater: LayoutInflater,
        parent: ViewGroup,
        viewType: Int
    ): Holder {
        val viewBinding =
            HomeListItemCourseItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return Holder(viewBinding)
    }

    override fun onBindViewHolder(data: RouterEntity, holder: Holder, position: Int) {
        holder.viewBinding.root.ratioHeight(0.5625f, 15f.dp2px(), 15f.dp2px())
        val originPrice = data.originPrice
        val price = data.price
        holder.viewBinding.apply {
            handlePrice(originPrice, price, tvOriginPrice, tvPrice)
            // A null tag list becomes an empty one, so a recycled row drops the tags of the course
            // it showed before.
            data.tags.orEmpty().let {
                handleTags(rlvTags, it)
                rlvTags.fixClick(holder)
            }
            ImageLoader.load(imgCover, data.coverUrl)
        }
    }

    private fun handleTags(recyclerView: RecyclerView, tags: List<String>) {
        // The inner list's adapter tells a new holder from a reused one. When it is null, the flex
        // layout and a CourseTagsAdapter are attached once; otherwise the existing adapter takes
        // the new tags and does a full refresh.
        when (val adapter = recyclerView.adapter as? CourseTagsAdapter) {
            null -> {
                recyclerView.layoutManager = FlexboxLayoutManager(recyclerView.context)
                recyclerView.adapter = CourseTagsAdapter(tags)
                // Returning false leaves touches on the tag list unconsumed.
                recyclerView.setOnTouchListener { _, _ ->
                    false
                }
            }
            else -> {
                adapter.apply {
                    data = tags
                    notifyDataSetChanged()
                }
            }
        }
    }

    private fun handlePrice(
        originPrice: Double,
        nowPrice: Double,
        tvOriginPrice: TextView,
        tvNowPrice: TextView
    ) {
        // This is an exact comparison: only 0.0 gets the fixed text, and any other amount is
        // formatted through coverMoney.
        if (nowPrice == 0.0) {
            tvNowPrice.text = "免费"
        } else {
            tvNowPrice.text = nowPrice.coverMoney()
        }
        // The original price shows only when it is higher: 99.0 over 0.0 shows both, while 50.0
        // over 50.0 hides it. The strike-through flag is only ever added, but the view is hidden
        // in the other branch.
        if (originPrice > nowPrice) {
            tvOriginPrice.visibility = View.VISIBLE
            tvOriginPrice.text = originPrice.coverMoney()
            tvOriginPrice.paint.flags = tvOriginPrice.paint.flags or Paint.STRIKE_THRU_TEXT_FLAG
        } else {
            tvOriginPrice.visibility = View.GONE
        }
    }
}
