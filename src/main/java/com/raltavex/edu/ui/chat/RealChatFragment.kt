/*
 * A chat fragment that registers itself as its own event listener and supplies a row provider, so
 * text messages marked as track messages render as card rows. The provider's two methods must
 * agree. getCustomChatRowType maps a track message to 7 or 8 by direction, and getCustomChatRow
 * builds the matching ChatRowTrack. Any other message gets -1 and a null row. Most listener
 * callbacks here do nothing.
 */
package com.raltavex.edu.ui.chat

import android.view.View
import android.widget.BaseAdapter

import com.hyphenate.chat.Message
import com.hyphenate.helpdesk.easeui.provider.CustomChatRowProvider
import com.hyphenate.helpdesk.easeui.ui.ChatFragment
import com.hyphenate.helpdesk.easeui.widget.MessageList
import com.hyphenate.helpdesk.easeui.widget.chatrow.ChatRow
import com.hyphenate.helpdesk.easeui.widget.chatrow.ChatRowTrack
import com.hyphenate.helpdesk.model.MessageHelper

/**
 * Class Note: 自定义Fragment， 展示自定义卡片
 */
class RealChatFragment : ChatFragment(), ChatFragment.EaseChatFragmentListener {

    // 商品卡片样式
    companion object {
        const val MESSAGE_TYPE_SENT_TRACK: Int = 7
        const val MESSAGE_TYPE_RECV_TRACK: Int = 8
        const val MESSAGE_TYPE_COUNT: Int = 13
    }

    override fun setUpView() {
        // 设置事件监听
        setChatFragmentListener(this)
        super.setUpView()
    }

    override fun onSetCustomChatRowProvider(): CustomChatRowProvider {
        return MyChatRowProvider()
    }

    override fun onAvatarClick(username: String?) {

    }

    override fun onMessageBubbleClick(message: Message?) = false

    override fun onMessageBubbleLongClick(message: Message?) {
    }

    override fun onExtendMenuItemClick(itemId: Int, view: View?): Boolean {
        return false
    }

    override fun onMessageSent() {
        // After a send, the list refreshes and selects its last item.
        messageList.refreshSelectLast()
    }

    override fun onMessageItemClick(message: Message?, action: MessageList.ItemAction?) {

    }

    inner class MyChatRowProvider : CustomChatRowProvider {

        override fun getCustomChatRowType(message: Message?): Int {
            if (message?.type === Message.Type.TXT) {
                val extType = MessageHelper.getMessageExtType(message)
                when (extType) {
                    MessageHelper.ExtMsgType.TrackMsg -> {
                        // A received track message gets 8; a sent one gets 7.
                        return if (message?.direct() === Message.Direct.RECEIVE) {
                            RealChatFragment.MESSAGE_TYPE_RECV_TRACK
                        } else {
                            RealChatFragment.MESSAGE_TYPE_SENT_TRACK
                        }
                    }

                }
            }
            // Reached for non-text messages and for text messages of any other ext type.
            return -1
        }

        override fun getCustomChatRow(
            message: Message?,
            position: Int,
            adapter: BaseAdapter?
        ): ChatRow? {
            // Stays null unless the message is a text track message, matching the -1 case above.
            var row: ChatRow? = null
            if (message?.type === Message.Type.TXT) {
                val extType = MessageHelper.getMessageExtType(message)
                when (extType) {
                    MessageHelper.ExtMsgType.TrackMsg -> {
                        //自定义卡片消息
                        row = ChatRowTrack(activity, message, position, adapter)
                    }
                }
            }
            return row
        }

        override fun getCustomChatRowTypeCount(): Int {
            // The custom type ids returned above, 7 and 8, both lie below this count.
            return MESSAGE_TYPE_COUNT
        }
    }
}
