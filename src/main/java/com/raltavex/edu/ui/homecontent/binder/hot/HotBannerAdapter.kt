/*
 * Supplies the pages of the hot-items banner, each showing only an entry's title. The banner
 * library inflates the layout from getLayoutId and builds a Holder through createViewHolder. It
 * then calls onBind, which fills the title and routes taps to the onItemClick callback set by
 * HotBannerBinder.
 */
package com.raltavex.edu.ui.homecontent.binder.hot

import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import com.raltavex.edu.R
import com.raltavex.edu.data.model.channel.RouterEntity
import com.zhpan.bannerview.BaseBannerAdapter
import com.zhpan.bannerview.BaseViewHolder

class HotBannerAdapter : BaseBannerAdapter<RouterEntity, HotBannerAdapter.Holder>() {
    var onItemClick: ((RouterEntity, Int) -> Unit)? = null

    inner class Holder(itemView: View) : BaseViewHolder<RouterEntity>(itemView) {
        private val itemBannerNotificationTitle: TextView =
            itemView.findViewById(R.id.item_banner_notification_title)

        override fun bindData(data: RouterEntity, position: Int, pageSize: Int) {
            itemBannerNotificationTitle.text = data.title
        }
    }

    /**
     * Makes the view fill its parent in both directions. layoutParams is reassigned only when a
     * side differs, so a view that is already full size triggers no new layout.
     */
    fun fixWH(view: View): View {
        view.layoutParams.let {
            if (it.height != ViewGroup.LayoutParams.MATCH_PARENT || it.width != ViewGroup.LayoutParams.MATCH_PARENT) {
                it.height = ViewGroup.LayoutParams.MATCH_PARENT
                it.width = ViewGroup.LayoutParams.MATCH_PARENT
                view.layoutParams = it
            }
        }
        return view
    }

    override fun createViewHolder(itemView: View, viewType: Int): Holder {
        return Holder(itemView)
    }

    override fun onBind(holder: Holder, data: RouterEntity, position: Int, pageSize: Int) {
        holder.bindData(data, position, pageSize)
        // The listener is replaced on each bind, so a tap reports the entry and position of the
        // current page.
        holder.itemView.setOnClickListener {
            onItemClick?.invoke(data, position)
        }
    }

    override fun getLayoutId(viewType: Int) = R.layout.home_list_item_hot_item
}
