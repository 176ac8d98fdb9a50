// Stand-in for the Hyphenate helpdesk UI kit (com.hyphenate.helpdesk.easeui), written from this
// app's callers: lets a chat screen supply its own rows for some messages. A type of -1 (or a
// null row) means "use the default row".
package com.hyphenate.helpdesk.easeui.provider

import android.widget.BaseAdapter

import com.hyphenate.chat.Message
import com.hyphenate.helpdesk.easeui.widget.chatrow.ChatRow

interface CustomChatRowProvider {
    fun getCustomChatRowTypeCount(): Int

    fun getCustomChatRowType(message: Message?): Int

    fun getCustomChatRow(message: Message?, position: Int, adapter: BaseAdapter?): ChatRow?
}
