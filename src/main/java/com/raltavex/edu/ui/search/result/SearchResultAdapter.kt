/*
 * Binds course search results into list rows, each with a cover image, a price pair and a nested
 * wrapping list of tag chips. onBindViewHolder drives two helpers: handlePrice sets the price
 * texts, and handleTags fills a nested RecyclerView that keeps one CourseTagsAdapter per row view
 * across recycling. Item clicks go through the base adapter's listener, which SearchResultFragment
 * sets.
 */
package com.raltavex.edu.ui.search.result

import android.graphics.Paint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.flexbox.FlexboxLayoutManager
import com.raltavex.edu.base.BaseRecyclerViewAdapter
import com.raltavex.edu.base.coverMoney
import com.raltavex.edu.data.model.coursesearch.CourseSearchEntity
import com.raltavex.edu.databinding.SearchResultListItemBinding
import com.raltavex.edu.ui.homecontent.binder.course.CourseTagsAdapter
import com.raltavex.lib_base.ratioHeight
import com.raltavex.lib_base.utils.dp2px
import com.raltavex.lib_imageloader.ImageLoader

class SearchResultAdapter : BaseRecyclerViewAdapter<CourseSearchEntity, SearchResultAdapter.Holder>() {
    class Holder(val viewBinding: SearchResultListItemBinding) : RecyclerView.ViewHolder(viewBinding.root)

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup, viewType: Int): Holder {
        val binding = SearchResultListItemBinding.inflate(inflater, parent, false)
        return Holder(binding)
    }

    /**
     * Binds cover, price and tags; a row whose tags are null shows an empty tag list.
     */
    override fun onBindViewHolder(data: CourseSearchEntity, holder: Holder, position: Int) {
        //设置封面，价格
        holder.viewBinding.courseItem.root.ratioHeight(9 / 16f, dp2px(15f), dp2px(15f))
        with(holder.viewBinding.courseItem) {
            ImageLoader.load(imgCover, data.coverUrl)
            handlePrice(
                data.originPrice,
                data.price,
                tvOriginPrice,
                tvPrice
            )
            // orEmpty turns null tags into an empty list, so a recycled row's previous tags are
            // replaced rather than left showing.
            data.tags.orEmpty().let {
                handleTags(holder.viewBinding.courseItem.rlvTags, it)
            }

        }
    }

    private fun handleTags(recyclerView: RecyclerView, tags: List<String>) {
        // Only the first bind of a row creates its tags adapter. Later binds of a recycled row
        // swap that adapter's tags for the current item's.
        if (recyclerView.adapter == null) {
            recyclerView.run {
                // FlexboxLayoutManager wraps the tags onto new lines as the row width runs out.
                layoutManager = FlexboxLayoutManager(context)
                adapter = CourseTagsAdapter(tags)
            }
        } else {
            (recyclerView.adapter as CourseTagsAdapter).notifyData(tags)
        }
    }

    private fun handlePrice(
        originPrice: Double,
        nowPrice: Double,
        tvOriginPrice: TextView,
        tvNowPrice: TextView
    ) {
        // Only an exact zero shows the free label; any other value, negative included, is
        // formatted by coverMoney.
        if (nowPrice == 0.0) {
            tvNowPrice.text = "免费"
        } else {
            tvNowPrice.text = nowPrice.coverMoney()
        }

        // The original price shows only when it is above the current one: with 199.0 and 99.0 it
        // appears struck through, and with 99.0 and 99.0 it is hidden. The strike flag is OR-ed
        // into the paint, so setting it again on a recycled row leaves the flags unchanged.
        if (originPrice > nowPrice) {
            tvOriginPrice.visibility = View.VISIBLE
            tvOriginPrice.text = originPrice.coverMoney()
            tvOriginPrice.paint.flags = tvOriginPrice.paint.flags or Paint.STRIKE_THRU_TEXT_FLAG
        } else {
            tvOriginPrice.visibility = View.GONE
        }
    }
}
