// Stand-in for the Hyphenate helpdesk SDK (com.hyphenate.chat), written from this app's callers:
// a chat message. Only text messages exist; a message can carry a visitor track (product card).
package com.hyphenate.chat

import com.hyphenate.helpdesk.model.VisitorTrack

class Message private constructor(
    val type: Type,
    private val direct: Direct,
    val from: String,
    val to: String,
    val text: String
) {
    val msgTime: Long = System.currentTimeMillis()

    var visitorTrack: VisitorTrack? = null
        private set

    fun direct(): Direct = direct

    fun addContent(track: VisitorTrack) {
        visitorTrack = track
    }

    enum class Type {
        TXT
    }

    enum class Direct {
        SEND,
        RECEIVE
    }

    companion object {
        /**
         * A text message from the logged-in user to [to].
         */
        @JvmStatic
        fun createTxtSendMessage(content: String, to: String): Message =
            Message(Type.TXT, Direct.SEND, ChatClient.getInstance().currentUserName.orEmpty(), to, content)
    }
}
