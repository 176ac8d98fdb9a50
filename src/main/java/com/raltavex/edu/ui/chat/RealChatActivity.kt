/*
 * Hosts the help-desk chat using RealChatFragment and makes the status and navigation bars white
 * with dark icons. On first creation it sends a text message that carries the VisitorTrack from
 * the intent extra.
 */
package com.raltavex.edu.ui.chat

import android.graphics.Color
import android.os.Bundle

import com.gyf.immersionbar.ImmersionBar
import com.hyphenate.chat.Message
import com.hyphenate.helpdesk.easeui.ui.BaseChatActivity
import com.hyphenate.helpdesk.easeui.ui.ChatFragment
import com.hyphenate.helpdesk.model.VisitorTrack
import com.raltavex.edu.helper.HXHelper

/**
 * 聊天
 */
class RealChatActivity : BaseChatActivity() {
    override fun createChatFragment(extras: Bundle): ChatFragment {
        return RealChatFragment()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        ImmersionBar.with(this)
            .statusBarColor(com.raltavex.edu.R.color.white)
            .fitsSystemWindows(true)
            .navigationBarColorInt(Color.WHITE)//设置导航栏颜色
            .keyboardEnable(true)
            .statusBarDarkFont(true)
            .init()

        val track = intent?.getParcelableExtra<VisitorTrack>("extra_product_info")
        // 页面重建时不再重复发送
        if (savedInstanceState == null) track?.apply visitorTrack@{
            Message.createTxtSendMessage("我正在看", toChatUsername).apply {
                // this@visitorTrack is the VisitorTrack from the extra, not the message being
                // built.
                addContent(this@visitorTrack)
                HXHelper.sendMessage(this)
            }

        }
    }
}
