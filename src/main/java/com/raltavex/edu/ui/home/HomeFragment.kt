/*
 * Shows the home screen, where a scaffold view holds a tab strip and a ViewPager2 paged by
 * channel. lazyInit attaches the pager adapter and requests the channels. registerObserve then
 * sends each emitted list to the adapter, the page limit and the tab titles together, so all three
 * stay in step.
 */
package com.raltavex.edu.ui.home

import android.graphics.Color
import android.view.View
import com.gyf.immersionbar.ImmersionBar
import com.raltavex.edu.base.CommonBaseFragment
import com.raltavex.edu.data.model.channel.ChannelEntity
import com.raltavex.edu.databinding.MainFragmentHomeBinding
import com.raltavex.edu.ui.chat.CommonChatActivity
import com.raltavex.edu.ui.home.adapter.HomeViewPageAdapter
import com.raltavex.edu.ui.search.SearchActivity

/**
 * 首页
 */
class HomeFragment: CommonBaseFragment<HomeViewModel,MainFragmentHomeBinding>() {

    /**
     * This is assigned in lazyInit and read by the channelData observer, so lazyInit must run
     * before the first list is emitted.
     */
    private lateinit var homeViewPageAdapter : HomeViewPageAdapter
    override fun lazyInit() {
        homeViewPageAdapter =HomeViewPageAdapter(this)
        viewBinding.homeScaffold.vp2Adapter = homeViewPageAdapter
        viewModel.getChannelData()
    }

    override fun bindViewEvent() {
        super.bindViewEvent()
        viewBinding.tvSearch.setOnClickListener {
            SearchActivity.start(context)
        }
        viewBinding.imgChat.setOnClickListener {
            CommonChatActivity.start(context)
        }
    }

    /**
     * 加载数据的rootview
     */
    override fun loadScope(): View = viewBinding.homeScaffold


    override fun onPageReload() {
        super.onPageReload()
        viewModel.getChannelData()
    }

    override fun registerObserve() {
        super.registerObserve()
        viewModel.channelData.observe(viewLifecycleOwner){
            homeViewPageAdapter.setChannelList(it)
            viewBinding.homeScaffold.maxPageLimit = it.size
            viewBinding.homeScaffold.tabDataSource = it.toStringList()
        }
    }

    /**
     * Maps each channel to its title in list order, so tab i labels page i. An empty list gives no
     * tabs.
     */
    private fun List<ChannelEntity>.toStringList() = ArrayList<String>().apply {
        this@toStringList.forEach {
            add(it.title)
        }
    }

    override fun initStatusBar() {
        super.initStatusBar()
        ImmersionBar.with(this).statusBarDarkFont(true).navigationBarColorInt(Color.WHITE).titleBar(viewBinding.llToolBar).init()
    }
}
