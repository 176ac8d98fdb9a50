/*
 * Fills each book entry's views: title, subtitle, cover image, a flex-wrapped tag list and a price
 * pair. onBindViewHolder sets the text fields first. handleTags then sets up or refreshes the
 * nested tag list, and handlePrice replaces the raw price text with formatted values. A current
 * price of exactly zero shows the free label, and the original price appears, struck through, only
 * when it is higher than the current one.
 */
package com.raltavex.edu.ui.homecontent.binder.book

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
import com.raltavex.edu.databinding.HomeListItemBookItemBinding
import com.raltavex.edu.ui.homecontent.binder.course.CourseTagsAdapter
import com.raltavex.lib_imageloader.ImageLoader

class BookListAdapter : BaseRecyclerViewAdapter<RouterEntity, BookListAdapter.Holder>() {
    class Holder(val viewBinding: HomeListItemBookItemBinding) :
        RecyclerView.ViewHolder(viewBinding.root)

    override fun onCreateViewHolder(
        inflater: LayoutInflater,
        parent: ViewGroup,
        viewType: Int
    ): Holder {
        val itemBinding = HomeListItemBookItemBinding.inflate(inflater, parent, false)
        return Holder(itemBinding)
    }

    override fun onBindViewHolder(data: RouterEntity, holder: Holder, position: Int) {
        val binding = holder.viewBinding
        binding.tvBookTitle.text = data.title
        binding.tvBookSubTitle.text = data.subTitle
        // Null tags show an empty tag list. The tag list is wired the first time a holder is
        // bound (see handleTags); later binds of the same holder swap its tags.
        data.tags.orEmpty().let { handleTags(holder,it) }
        // handlePrice below overwrites these raw toString values, so it must stay after them.
        binding.tvPrice.text = data.price.toString()
        binding.tvOriginPrice.text = data.originPrice.toString()
        ImageLoader.load(binding.imgBookCover, data.coverUrl)
        handlePrice(
            data.originPrice,
            data.price,
            binding.tvOriginPrice,
            binding.tvPrice
        )
    }

    private fun handleTags(holder: Holder, tags:List<String>) {
        // A non-null adapter marks a holder that was already set up, so the layout manager and
        // fixClick are applied once per holder. The else branch casts, so this list must only ever
        // hold a CourseTagsAdapter.
        if (holder.viewBinding.rlvTags.adapter == null) {
            holder.viewBinding.rlvTags.layoutManager =
                FlexboxLayoutManager(holder.viewBinding.rlvTags.context)
            holder.viewBinding.rlvTags.adapter = CourseTagsAdapter(tags)
            holder.viewBinding.rlvTags.fixClick(holder)
        } else {
            (holder.viewBinding.rlvTags.adapter as CourseTagsAdapter).notifyData(tags)
        }
    }

    private fun handlePrice(
        originPrice: Double,
        nowPrice: Double,
        tvOriginPrice: TextView,
        tvNowPrice: TextView
    ) {
        // The comparison is exact, so a tiny non-zero price such as 0.001 goes through coverMoney
        // rather than showing the free label.
        if (nowPrice == 0.0) {
            tvNowPrice.text = "免费"
        } else {
            tvNowPrice.text = nowPrice.coverMoney()
        }
        // Example: original 99.0 and current 49.0 shows both prices, with 99.0 struck through.
        // Original 49.0 and current 49.0 hides the original price.
        if (originPrice > nowPrice) {
            tvOriginPrice.visibility = View.VISIBLE
            tvOriginPrice.text = originPrice.coverMoney()
            // Adds strike-through to the paint's flags, keeping the others (e.g. anti-aliasing).
            tvOriginPrice.paint.flags = tvOriginPrice.paint.flags or Paint.STRIKE_THRU_TEXT_FLAG
        } else {
            tvOriginPrice.visibility = View.GONE
        }
    }
}
