/*
 * Supplies one HomeContentFragment per channel to a ViewPager2. setChannelList replaces the whole
 * list, and the page count and created pages follow it.
 */
package com.raltavex.edu.ui.home.adapter

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.raltavex.edu.data.model.channel.ChannelEntity
import com.raltavex.edu.ui.homecontent.HomeContentFragment

class HomeViewPageAdapter(fragment: Fragment) : FragmentStateAdapter(fragment){

    private var channelList: List<ChannelEntity> = emptyList()

    fun getChannelList(): List<ChannelEntity> {
        return channelList
    }

    fun setChannelList(channelList: List<ChannelEntity>){
        this.channelList = channelList
        // This notifies on every set, so existing pages are rebound even when the list is
        // unchanged.
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return channelList.size
    }

    override fun createFragment(position: Int): Fragment {
       // Uses the channel id with the fixed "channel" type. The position must be below the list
       // size.
       return  HomeContentFragment.newInstance(channelList.get(position).id, "channel")
    }
}
