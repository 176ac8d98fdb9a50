// Stand-in for BannerViewPager's BaseViewHolder (com.zhpan.bannerview), written from this app's
// callers (HomeBannerAdapter, HotBannerAdapter): a RecyclerView.ViewHolder for one banner page that
// subclasses fill in bindData for.
package com.zhpan.bannerview

import android.view.View
import androidx.recyclerview.widget.RecyclerView

abstract class BaseViewHolder<T>(itemView: View) : RecyclerView.ViewHolder(itemView) {
    /** Shows [data], the item at [position] of the [pageSize] items the banner was created with. */
    abstract fun bindData(data: T, position: Int, pageSize: Int)
}
