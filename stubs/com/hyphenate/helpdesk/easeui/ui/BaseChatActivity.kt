// Stand-in for the Hyphenate helpdesk UI kit (com.hyphenate.helpdesk.easeui), written from this
// app's callers: the chat screen host. It reads the service number to chat with from the intent
// extra EXTRA_SERVICE_IM_NUMBER and shows the fragment from createChatFragment (given the intent
// extras as its arguments) as the whole content.
package com.hyphenate.helpdesk.easeui.ui

import android.os.Bundle

import androidx.fragment.app.FragmentActivity

open class BaseChatActivity : FragmentActivity() {
    protected var toChatUsername: String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val extras = intent.extras ?: Bundle()
        toChatUsername = extras.getString(EXTRA_SERVICE_IM_NUMBER).orEmpty()
        if (savedInstanceState == null) {
            val fragment = createChatFragment(extras)
            fragment.arguments = extras
            supportFragmentManager.beginTransaction()
                .add(android.R.id.content, fragment)
                .commit()
        }
    }

    open fun createChatFragment(extras: Bundle): ChatFragment = ChatFragment()

    companion object {
        const val EXTRA_SERVICE_IM_NUMBER = "im_service_number"
    }
}
