/*
 * Pushes native state into the page shown in a Tencent WebView by evaluating JavaScript that calls
 * functions on the page's window object, passing the stored login token where a method needs it.
 */
package com.raltavex.edu.ui.webview

import android.content.Context

import com.tencent.smtt.sdk.WebView
import com.raltavex.edu.mmkv.LoginInfoMMKV

class AndroidBridge(val context: Context, private val webView: WebView) {
    /**
     * Joined with a function name to form the script, e.g. window.setTokenWithFresh('<token>').
     */
    private val bridge = "javascript:window"

    fun setTokenWithoutFresh() {
        webView.evaluateJavascript("$bridge.setTokenWithoutFresh('${LoginInfoMMKV.getToken()}')") {}
    }

    fun setTokenWithFresh() {
        webView.evaluateJavascript("$bridge.setTokenWithFresh('${LoginInfoMMKV.getToken()}')") {}
    }
    fun reload() {
        webView.evaluateJavascript("javascript:window.location.reload()") {}
    }
    fun applicationEnterBackground() {
        webView.evaluateJavascript("$bridge.applicationEnterBackground()") {}
    }
}
