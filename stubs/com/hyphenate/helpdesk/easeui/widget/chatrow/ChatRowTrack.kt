// Stand-in for the Hyphenate helpdesk UI kit (com.hyphenate.helpdesk.easeui), written from this
// app's callers: the row of a message that carries a visitor track, shown as a plain card with
// the product's title, price, description and image address.
package com.hyphenate.helpdesk.easeui.widget.chatrow

import android.content.Context
import android.graphics.Color
import android.widget.BaseAdapter
import android.widget.LinearLayout
import android.widget.TextView

import com.hyphenate.chat.Message

class ChatRowTrack(context: Context?, message: Message, position: Int, adapter: BaseAdapter?) :
    ChatRow(context, message, position, adapter) {
    init {
        val card = LinearLayout(getContext()).apply {
            orientation = VERTICAL
            setBackgroundColor(Color.parseColor("#F2F2F2"))
            val padding = (8 * resources.displayMetrics.density).toInt()
            setPadding(padding, padding, padding, padding)
        }
        card.addView(TextView(getContext()).apply { text = message.text })
        message.visitorTrack?.let { track ->
            listOf(track.title, track.price, track.desc, track.imageUrl)
                .filter { it.isNotEmpty() }
                .forEach { line -> card.addView(TextView(getContext()).apply { text = line }) }
        }
        addView(card, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))
    }
}
