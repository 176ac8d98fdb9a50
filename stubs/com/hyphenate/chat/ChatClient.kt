// Stand-in for the Hyphenate helpdesk SDK (com.hyphenate.chat), written from this app's callers:
// the visitor account and the conversations, kept in memory only (no helpdesk server). Accounts
// registered in this process can log in; registering a name twice fails with
// USER_ALREADY_EXIST (203), and without a connected network both fail with NETWORK_ERROR (2), as
// the SDK's server calls do. Callbacks arrive on the main thread.
package com.hyphenate.chat

import android.content.Context
import android.net.ConnectivityManager
import android.os.Handler
import android.os.Looper

class ChatClient private constructor() {
    interface Callback {
        fun onSuccess()

        fun onError(code: Int, error: String)

        fun onProgress(progress: Int, status: String)
    }

    private val mainHandler = Handler(Looper.getMainLooper())
    private val accounts = HashMap<String, String>()
    private val conversations = HashMap<String, MutableList<Message>>()
    private var initialized = false
    private var context: Context? = null

    @Volatile
    var currentUserName: String? = null
        private set

    fun init(context: Context): Boolean {
        initialized = true
        this.context = context.applicationContext
        return true
    }

    fun register(userName: String, password: String, callback: Callback) {
        mainHandler.post {
            val error = synchronized(this) {
                when {
                    !initialized -> NOT_INITIALIZED to "ChatClient is not initialized"
                    !isConnected() -> NETWORK_ERROR to "network unavailable"
                    accounts.containsKey(userName) -> USER_ALREADY_EXIST to "user already exist"
                    else -> {
                        accounts[userName] = password
                        null
                    }
                }
            }
            if (error == null) callback.onSuccess() else callback.onError(error.first, error.second)
        }
    }

    fun login(userName: String, password: String, callback: Callback) {
        mainHandler.post {
            val error = synchronized(this) {
                when {
                    !initialized -> NOT_INITIALIZED to "ChatClient is not initialized"
                    !isConnected() -> NETWORK_ERROR to "network unavailable"
                    !accounts.containsKey(userName) -> USER_NOT_FOUND to "user not found"
                    accounts[userName] != password -> USER_AUTHENTICATION_FAILED to "invalid password"
                    else -> {
                        currentUserName = userName
                        null
                    }
                }
            }
            if (error == null) callback.onSuccess() else callback.onError(error.first, error.second)
        }
    }

    @Suppress("DEPRECATION")
    private fun isConnected(): Boolean =
        (context?.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager)?.activeNetworkInfo?.isConnected == true

    fun isLoggedInBefore(): Boolean = currentUserName != null

    fun logout(callback: Callback?) {
        synchronized(this) {
            currentUserName = null
            conversations.clear()
        }
        callback?.let { mainHandler.post { it.onSuccess() } }
    }

    /**
     * Adds the message to the conversation with its receiver.
     */
    fun sendMessage(message: Message) {
        synchronized(this) {
            conversations.getOrPut(message.to) { ArrayList() }.add(message)
        }
    }

    /**
     * A copy of the messages of the conversation with [userName], oldest first.
     */
    fun getConversationMessages(userName: String): List<Message> =
        synchronized(this) { conversations[userName]?.toList().orEmpty() }

    companion object {
        const val NOT_INITIALIZED = 1
        const val NETWORK_ERROR = 2
        const val USER_AUTHENTICATION_FAILED = 202
        const val USER_ALREADY_EXIST = 203
        const val USER_NOT_FOUND = 204

        private val instance = ChatClient()

        @JvmStatic
        fun getInstance(): ChatClient = instance
    }
}
