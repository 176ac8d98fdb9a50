/*
 * Shows each banner page as the entry's cover image, loaded with corner radius 6, and passes taps
 * to an optional callback with the entry and its page position. The banner library builds each
 * page from getLayoutId and createViewHolder. It then calls onBind, which hands drawing to Holder
 * and sets the click listener.
 */
package com.raltavex.edu.ui.homecontent.binder.banner

import android.view.View
import android.widget.ImageView
import com.raltavex.edu.R
import com.raltavex.edu.data.model.channel.RouterEntity
import com.raltavex.lib_imageloader.ImageLoader
import com.zhpan.bannerview.BaseBannerAdapter
import com.zhpan.bannerview.BaseViewHolder

/**
 * 首页banner
 */
class HomeBannerAdapter : BaseBannerAdapter<RouterEntity, HomeBannerAdapter.Holder>() {
    /**
     * Null means taps do nothing. The listener reads this property when the tap happens, so a
     * callback set after binding still applies.
     */
    var itemClick: ((RouterEntity, Int) -> Unit)? = null
    override fun createViewHolder(itemView: View, viewType: Int): Holder {
        return Holder(itemView)
    }

    override fun onBind(holder: Holder, data: RouterEntity, position: Int, pageSize: Int) {
        holder.bindData(data, position, pageSize)
        holder.itemView.setOnClickListener {
            itemClick?.invoke(data,position)
        }
    }

    override fun getLayoutId(viewType: Int): Int {
        return R.layout.home_list_item_banner_item
    }

    inner class Holder(itemView: View) : BaseViewHolder<RouterEntity>(itemView) {
        private val imageView: ImageView = itemView.findViewById(R.id.item_banner_image)
        override fun bindData(data: RouterEntity, position: Int, pageSize: Int) {
            ImageLoader.load(imageView, data.coverUrl, radius = 6)
        }
    }
}
