/*
 * Puts an auto-scrolling vertical banner of hot entries into one home-content row. Each bind with
 * non-null data builds a fresh HotBannerAdapter and copies the binder's itemClick into it. It then
 * configures the banner and hands it the entries.
 */
package com.raltavex.edu.ui.homecontent.binder.hot

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2

import com.raltavex.edu.data.model.channel.RouterEntity
import com.raltavex.edu.data.model.channel.SectionEntity
import com.raltavex.edu.databinding.HomeListItemHotBinding
import com.raltavex.edu.ui.homecontent.binder.CommonViewBinder

class HotBannerBinder(
    val lifecycle: Lifecycle,
) : CommonViewBinder<HotBannerBinder.Holder>() {
    inner class Holder(val viewBinding: HomeListItemHotBinding) :
        RecyclerView.ViewHolder(viewBinding.root) {
        fun setData(data: List<RouterEntity>) {
            val adapter = HotBannerAdapter()
            // The callback is copied at bind time, so a later change to itemClick reaches the
            // banner only on the next bind.
            adapter.onItemClick = this@HotBannerBinder.itemClick
            // Sets a hidden indicator, vertical paging, and auto-play every 5000 ms with 800 ms
            // slides, and registers the binder's lifecycle with the banner. The create call, which
            // comes last, passes the entries.
            viewBinding.homeNotificationBanner
                .setAdapter(adapter)
                .setIndicatorVisibility(View.GONE)
                .setOrientation(ViewPager2.ORIENTATION_VERTICAL)
                .setAutoPlay(true)
                .setInterval(5000)
                .setScrollDuration(800)
                .setLifecycleRegistry(lifecycle)
                .create(data)
        }
    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): Holder {
        val viewBinding = HomeListItemHotBinding.inflate(inflater, parent, false)
        return Holder(viewBinding)
    }

    override fun onBindViewHolder(holder: Holder, item: SectionEntity) {
        super.onBindViewHolder(holder, item)
        item.data?.let {
            holder.setData(it)
        }
    }
}
