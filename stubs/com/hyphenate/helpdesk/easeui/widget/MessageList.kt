// Stand-in for the Hyphenate helpdesk UI kit (com.hyphenate.helpdesk.easeui), written from this
// app's callers: the list of one conversation's messages (read from ChatClient). Rows come from
// the CustomChatRowProvider when it has one for a message, else a plain text row.
package com.hyphenate.helpdesk.easeui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.ListView
import android.widget.TextView

import com.hyphenate.chat.ChatClient
import com.hyphenate.chat.Message
import com.hyphenate.helpdesk.easeui.provider.CustomChatRowProvider

class MessageList @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    ListView(context, attrs) {

    /**
     * What was done to a message row.
     */
    enum class ItemAction {
        CLICK
    }

    private var toChatUsername: String = ""
    private var chatRowProvider: CustomChatRowProvider? = null
    private val messages = ArrayList<Message>()
    private val messageAdapter = MessageAdapter()

    /**
     * Must run once before the list is shown: the provider fixes the number of row types.
     */
    fun init(toChatUsername: String, chatRowProvider: CustomChatRowProvider?) {
        this.toChatUsername = toChatUsername
        this.chatRowProvider = chatRowProvider
        divider = null
        setAdapter(messageAdapter)
        refresh()
    }

    fun getMessage(position: Int): Message = messages[position]

    fun refresh() {
        messages.clear()
        messages.addAll(ChatClient.getInstance().getConversationMessages(toChatUsername))
        messageAdapter.notifyDataSetChanged()
    }

    fun refreshSelectLast() {
        refresh()
        if (messages.isNotEmpty()) {
            setSelection(messages.size - 1)
        }
    }

    private inner class MessageAdapter : BaseAdapter() {
        private val customTypeCount: Int
            get() = chatRowProvider?.getCustomChatRowTypeCount() ?: 0

        override fun getCount(): Int = messages.size

        override fun getItem(position: Int): Message = messages[position]

        override fun getItemId(position: Int): Long = position.toLong()

        override fun getViewTypeCount(): Int = customTypeCount + 1

        override fun getItemViewType(position: Int): Int {
            val type = chatRowProvider?.getCustomChatRowType(messages[position]) ?: -1
            return if (type in 0 until customTypeCount) type else customTypeCount
        }

        override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
            val message = messages[position]
            if (getItemViewType(position) != customTypeCount) {
                chatRowProvider?.getCustomChatRow(message, position, this)?.let { return it }
            }
            val textRow = convertView as? TextView ?: TextView(context)
            val padding = (8 * resources.displayMetrics.density).toInt()
            textRow.setPadding(padding, padding, padding, padding)
            textRow.gravity = if (message.direct() == Message.Direct.SEND) Gravity.END else Gravity.START
            textRow.text = message.text
            return textRow
        }
    }
}
