// Stand-in for the Hyphenate helpdesk SDK (com.hyphenate.helpdesk.model), written from this app's
// callers: tells which extension a message carries (a visitor track or nothing).
package com.hyphenate.helpdesk.model

import com.hyphenate.chat.Message

object MessageHelper {
    /**
     * A set of constants rather than an enum: the app's `when` lists TrackMsg alone, which Kotlin
     * accepts only for a subject that is not an enum.
     */
    class ExtMsgType private constructor(private val name: String) {
        override fun toString(): String = name

        companion object {
            @JvmField
            val GeneralMsg = ExtMsgType("GeneralMsg")

            @JvmField
            val TrackMsg = ExtMsgType("TrackMsg")
        }
    }

    @JvmStatic
    fun getMessageExtType(message: Message?): ExtMsgType =
        if (message?.visitorTrack != null) ExtMsgType.TrackMsg else ExtMsgType.GeneralMsg
}
