/*
 * Base MultiType binder for SectionEntity rows that handles the shared "more" footer and section
 * header. Each part is shown or hidden from the item's isShowMore or isShowHead flag. Each part
 * gets a click listener that calls the matching callback. Subclasses bind their own content,
 * calling super to keep this behavior.
 */
package com.raltavex.edu.ui.homecontent.binder

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.drakeet.multitype.ItemViewBinder
import com.raltavex.edu.R
import com.raltavex.edu.data.model.channel.RouterEntity
import com.raltavex.edu.data.model.channel.SectionEntity

abstract class CommonViewBinder<VH : RecyclerView.ViewHolder> : ItemViewBinder<SectionEntity, VH>() {

    /**
     * Not invoked in this class; it is stored here, directly or through setOnItemClick, for
     * subclasses to call.
     */
    var itemClick: ((RouterEntity, Int) -> Unit)? = null
    var onHeaderClick: ((SectionEntity) -> Unit)? = null
    var onMoreClick: ((SectionEntity) -> Unit)? = null

    /**
     * Nullable findViewById lets layouts without more_root or header_root skip that part. The
     * label text and listener are assigned only in the visible branch of the if expression.
     */
    override fun onBindViewHolder(holder: VH, item: SectionEntity) {
        //查看更多
        holder.itemView.findViewById<View>(R.id.more_root)?.apply {
            visibility = if (item.isShowMore) {
                findViewById<TextView?>(R.id.tv_open_more)?.text = "查看更多"
                setOnClickListener { onMoreClick?.invoke(item) }
                View.VISIBLE
            } else {
                View.GONE
            }
        }

        //每个section的标题
        holder.itemView.findViewById<View?>(R.id.header_root)?.apply {
            visibility = if (item.isShowHead) {
                findViewById<TextView?>(R.id.tv_header_title)?.text = item.title
                setOnClickListener { onHeaderClick?.invoke(item) }
                View.VISIBLE
            } else {
                View.GONE
            }
        }
    }

    fun setOnItemClick(itemClick: ((RouterEntity, Int) -> Unit)) {
        this.itemClick = itemClick
    }
}
