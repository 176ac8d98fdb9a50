/*
 * Binds one home-list section to a banner carousel tied to the lifecycle given to the constructor.
 * onBindViewHolder hides the banner when the section's entry list is empty. Otherwise Holder
 * builds a fresh HomeBannerAdapter, hands it the binder's itemClick, and sets up and fills the
 * carousel.
 */
package com.raltavex.edu.ui.homecontent.binder.banner

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.RecyclerView
import com.raltavex.edu.R
import com.raltavex.edu.data.model.channel.RouterEntity
import com.raltavex.edu.data.model.channel.SectionEntity
import com.raltavex.edu.databinding.HomeListItemBannerBinding
import com.raltavex.edu.ui.homecontent.binder.CommonViewBinder
import com.raltavex.lib_base.ratioHeight
import com.raltavex.lib_base.utils.dp2px
import com.zhpan.bannerview.utils.BannerUtils

class HomeBannerBinder(val lifecycle: Lifecycle) :
    CommonViewBinder<HomeBannerBinder.Holder>() {
    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): Holder {
        val binding = HomeListItemBannerBinding.inflate(inflater, parent, false)
        return Holder(binding)
    }

    override fun onBindViewHolder(holder: Holder, item: SectionEntity) {
        super.onBindViewHolder(holder, item)
        // A null list returns before any visibility change. A reused holder then keeps whatever
        // visibility and pages its last bind left.
        val data = item.data ?: return
        if (data.isEmpty()) {
            holder.viewBinding.homeBanner.visibility = View.GONE
            return
        }
        holder.viewBinding.homeBanner.visibility = View.VISIBLE
        holder.setBanner(data)
    }

    inner class Holder(val viewBinding: HomeListItemBannerBinding) :
        RecyclerView.ViewHolder(viewBinding.root) {
        /**
         * Every bind makes a new adapter, so the click callback copied in is the one set at bind
         * time. Pages are filled last by create(data), after all the setup calls.
         */
        fun setBanner(data: List<RouterEntity>) {
            val adapter = HomeBannerAdapter()
            adapter.itemClick = itemClick
            viewBinding.homeBanner.apply {
                setAdapter(adapter)
                setLifecycleRegistry(lifecycle)
                setAutoPlay(true)
                setPageMargin(resources.getDimensionPixelOffset(R.dimen.dp_15))
                setRevealWidth(BannerUtils.dp2px(0f))
                setScrollDuration(500)
                setInterval(5000)
                ratioHeight(0.5f, dp2px(15f), dp2px(15f))
                create(data)
            }
        }
    }
}
