/*
 * Hosts a HomeContentFragment for one channel. start() packs a ChannelParam into the Intent, and
 * init() reads its channelId and places the fragment, created with the string "channel", into the
 * channel content frame. registerEventBus() returns true, and the @Subscribe handler sets the
 * toolbar title from each ChannelTitleEvent on the main thread.
 */
package com.raltavex.edu.ui.homecontent.channel

import android.content.Context
import android.content.Intent
import com.blankj.utilcode.util.FragmentUtils
import com.raltavex.edu.R
import com.raltavex.edu.base.CommonBaseActivity
import com.raltavex.edu.data.event.ChannelTitleEvent
import com.raltavex.edu.databinding.HomeListChannelActivityBinding
import com.raltavex.edu.router.ChannelParam
import com.raltavex.edu.ui.homecontent.HomeContentFragment
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 首页频道详情Activity
 */
class ChannelActivity : CommonBaseActivity<ChannelViewModel, HomeListChannelActivityBinding>() {
    override fun registerEventBus(): Boolean {
        return true
    }

    private val param: ChannelParam by lazy {
        // This is read lazily on first use. The cast throws if the Intent lacks a ChannelParam
        // under "params", as happens when it was not built by start().
        intent.getSerializableExtra("params") as ChannelParam
    }

    private val channelId: Int by lazy {
        param.channelId
    }

    override fun init() {
        FragmentUtils.replace(
            supportFragmentManager, HomeContentFragment.newInstance(
                channelId,
                "channel"
            ), R.id.fl_channel_content
        )
    }

    companion object {
        @JvmStatic
        fun start(context: Context?, param: ChannelParam) {
            val intent = Intent(context, ChannelActivity::class.java)
            intent.putExtra("params", param)
            // A null context silently skips the launch.
            context?.startActivity(intent)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun refreshChannelTitle(event: ChannelTitleEvent) {
        viewBinding.toolBar.setToolbarTitle(event.title)
    }
}
