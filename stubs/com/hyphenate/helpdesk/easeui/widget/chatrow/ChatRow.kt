// Stand-in for the Hyphenate helpdesk UI kit (com.hyphenate.helpdesk.easeui), written from this
// app's callers: the base of a message row in the chat list, a LinearLayout aligned to the end
// for sent messages and to the start for received ones. Views are built in code.
package com.hyphenate.helpdesk.easeui.widget.chatrow

import android.content.Context
import android.view.Gravity
import android.widget.BaseAdapter
import android.widget.LinearLayout

import com.hyphenate.chat.Message

abstract class ChatRow(
    context: Context?,
    protected val message: Message,
    protected val position: Int,
    protected val adapter: BaseAdapter?
) : LinearLayout(requireNotNull(context) { "a chat row needs a context" }) {
    init {
        orientation = VERTICAL
        gravity = if (message.direct() == Message.Direct.SEND) Gravity.END else Gravity.START
        val padding = (8 * resources.displayMetrics.density).toInt()
        setPadding(padding, padding, padding, padding)
    }
}
