/*
 * Wraps the helpdesk ChatClient singleton for the app. init is called from
 * ThirdPartyLibraryConfig.initSafety. register and login turn the SDK's callback into Kotlin
 * lambdas through callback(). openChat starts RealChatActivity with a service number and an
 * optional product card, and exitLogin logs out only when isLogin reports an earlier login.
 */
package com.raltavex.edu.helper

import android.app.Activity
import android.content.Context
import android.content.Intent

import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ToastUtils
import com.hyphenate.chat.ChatClient
import com.hyphenate.chat.Message
import com.hyphenate.helpdesk.easeui.ui.BaseChatActivity
import com.hyphenate.helpdesk.model.VisitorTrack
import com.raltavex.edu.ui.chat.CommonChatActivity
import com.raltavex.edu.ui.chat.RealChatActivity

/**
 * Customer-service chat (Hyphenate helpdesk): the visitor account and opening the chat screen.
 */
object HXHelper {
    /**
     * RealChatActivity reads the product card under this key.
     */
    private const val EXTRA_PRODUCT_INFO = "extra_product_info"

    fun init(context: Context) {
        ChatClient.getInstance().init(context)
    }

    /**
     * exitLogin checks this before calling logout.
     */
    fun isLogin(): Boolean = ChatClient.getInstance().isLoggedInBefore()

    /**
     * onError gets ChatClient's code; 203 means the account exists already.
     */
    fun register(
        userName: String,
        password: String,
        onSuccess: () -> Unit,
        onProgress: ((progress: Int, status: String) -> Unit)?,
        onError: (code: Int, msg: String) -> Unit
    ) {
        // onProgress may be null; callback() then drops progress updates and forwards only success
        // and error.
        ChatClient.getInstance().register(userName, password, callback(onSuccess, onProgress, onError))
    }

    /**
     * A failed login is only reported with a toast.
     */
    fun login(userName: String, password: String, onSuccess: () -> Unit) {
        // No progress handler is passed, and the error lambda is fixed here, so on failure the
        // caller's onSuccess simply never runs and the caller gets no other signal.
        ChatClient.getInstance().login(userName, password, callback(onSuccess, null) { code, msg ->
            LogUtils.e("HXHelper", "login failed: $code $msg")
            ToastUtils.showShort("登录客服失败($code:$msg)")
        })
    }

    /**
     * Opens the chat with imServiceNumber; a track is sent into the chat as a product card.
     */
    fun openChat(activity: Activity, imServiceNumber: String, track: CommonChatActivity.MyVisitorTrack?) {
        // The service number goes under the helpdesk's own extra key. The product card is added
        // only when track is non-null, and is built from its title, price, desc and coverImg.
        val intent = Intent(activity, RealChatActivity::class.java).apply {
            putExtra(BaseChatActivity.EXTRA_SERVICE_IM_NUMBER, imServiceNumber)
            track?.let {
                putExtra(
                    EXTRA_PRODUCT_INFO,
                    VisitorTrack(title = it.title, price = it.price, desc = it.desc, imageUrl = it.coverImg)
                )
            }
        }
        activity.startActivity(intent)
    }

    fun sendMessage(message: Message) {
        ChatClient.getInstance().sendMessage(message)
    }

    fun exitLogin() {
        // Without an earlier login nothing is sent; the null callback means the logout result is
        // not reported.
        if (isLogin()) {
            ChatClient.getInstance().logout(null)
        }
    }

    /**
     * Shared by register and login: onSuccess and onError forward straight to the lambdas, and
     * onProgress does nothing when progressBlock is null.
     */
    private fun callback(
        successBlock: () -> Unit,
        progressBlock: ((Int, String) -> Unit)?,
        errorBlock: (Int, String) -> Unit
    ) = object : ChatClient.Callback {
        override fun onSuccess() = successBlock()

        override fun onError(code: Int, error: String) = errorBlock(code, error)

        override fun onProgress(progress: Int, status: String) {
            progressBlock?.invoke(progress, status)
        }
    }
}
