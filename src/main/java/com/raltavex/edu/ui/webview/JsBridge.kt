/*
 * Exposes native actions to page JavaScript through methods marked @JavascriptInterface: reading
 * the login token, closing the host activity, toasts, opening login, payment, link sharing and
 * dialing. Payment and share requests arrive as JSON strings. pay maps its string onto JsPayEntity
 * and picks Alipay or WeChat by its type, while shareApp reads its fields directly. Sharing is
 * posted to the main thread through the lifecycle owner's coroutine scope, since interface calls
 * may arrive off it. A counter in the companion stops repeated login requests from opening the
 * login screen more than once until it is reset.
 */
package com.raltavex.edu.ui.webview

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.webkit.JavascriptInterface

import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope

import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.JsonUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ToastUtils
import com.raltavex.edu.R
import com.raltavex.edu.mmkv.LoginInfoMMKV
import com.raltavex.edu.ui.login.LoginActivity
import com.raltavex.edu.utils.PayUtil
import com.zy.lib_umeng.share.ShareCallBackAdapter
import com.zy.lib_umeng.share.ShareManager
import com.zy.lib_umeng.share.entity.LinkShareEntity
import com.zy.lib_umeng.share.entity.ShareContentType

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class JsBridge(
    private val context: Context,
    private val lifecycleOwner: LifecycleOwner,
    private val fragmentManager: FragmentManager
) {
    /**
     * Returns null when not logged in, so the page can tell a missing session apart from a token.
     */
    @JavascriptInterface
    fun getToken(): String? = if (LoginInfoMMKV.isLogin()) LoginInfoMMKV.getToken() else null

    @JavascriptInterface
    fun goBack() {
        // Only an Activity context can be finished; with any other context the call does nothing.
        if (context is Activity) {
            context.finish()
        }
    }

    @JavascriptInterface
    fun toast(msg: String) {
        ToastUtils.showShort(msg)
    }

    @JavascriptInterface
    fun appLogin() {
        LogUtils.e("appLogin")
        // Only the first call since the last resetLoginCount starts LoginActivity; later calls
        // just raise the count, e.g. three calls open one screen and leave the count at 3.
        if (callLoginCount == 0) {
            LoginActivity.start(context)
        }
        callLoginCount++
    }

    @JavascriptInterface
    fun pay(jsonStr: String) {
        // Keys payType, order_id, alipay_app and wechat_app fill the entity. Type 0 pays with
        // Alipay and 1 with WeChat; other types, or a non-Activity context, do nothing.
        val jsPayEntity = GsonUtils.fromJson(jsonStr, JsPayEntity::class.java)
        if (context is Activity) {
            if (jsPayEntity.type == 0) {
                PayUtil.payAli(context, jsPayEntity.aliPayApp)
            } else if (jsPayEntity.type == 1) {
                PayUtil.payWx(jsPayEntity.weChatApp)
            }
        }
    }

    @JavascriptInterface
    fun shareApp(jsonStr: String) {
        // The share sheet is built on the main thread, and any exception from parsing or sharing
        // is caught and only printed.
        runMain {
            try {
                val url = JsonUtils.getString(jsonStr, "url")
                val content = JsonUtils.getString(jsonStr, "desc")
                val title = JsonUtils.getString(jsonStr, "title")
                if (context is Activity) {
                    // The thumbnail is always the app icon resource; only url, title and desc come
                    // from the page.
                    val shareImage =
                        ShareManager.buildShareImage(
                            context,
                            null,
                            null,
                            R.mipmap.ic_app_icon,
                            null,
                            null
                        )
                    val shareWeb =
                        ShareManager.buildShareWeb(
                            url,
                            title,
                            shareImage,
                            content
                        )
                    ShareManager.share(
                        lifecycleOwner,
                        fragmentManager,
                        ShareContentType.LINK,
                        LinkShareEntity(shareWeb),
                        object : ShareCallBackAdapter() {})
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }


    /**
     * 拨打电话
     */
    @JavascriptInterface
    fun callMobile(phone: String) {
        val intent = Intent()
        intent.action = Intent.ACTION_DIAL
        intent.data = Uri.parse("tel:$phone")
        // NEW_TASK lets the dial screen start even when the context is not an Activity.
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        context.startActivity(intent)
    }


    /**
     * Runs in the lifecycle scope, so the block is cancelled if the owner is destroyed before it
     * runs.
     */
    private fun runMain(block: () -> Unit) {
        lifecycleOwner.lifecycleScope.launch(Dispatchers.Main) {
            block()
        }
    }

    companion object {
        /**
         * Shared by all JsBridge instances; resetLoginCount must be called before appLogin can
         * open the login screen again.
         */
        var callLoginCount = 0
        fun resetLoginCount() {
            callLoginCount = 0
        }
    }

}
