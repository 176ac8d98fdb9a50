package com.raltavex.edu.helper

import android.app.Application
import com.arialyy.aria.core.Aria
import com.kongzue.dialogx.DialogX
import com.raltavex.edu.base.ladercallback.EmptyCallback
import com.raltavex.edu.base.ladercallback.ErrorCallback
import com.raltavex.edu.base.ladercallback.LoadingCallback
import com.raltavex.edu.base.ladercallback.UnLoginCallback
import com.raltavex.edu.wxapi.WXPayEntryActivity
import com.tencent.mmkv.MMKV
import com.zy.lib_loadsir.callback.SuccessCallback
import com.zy.lib_loadsir.core.LoadSir
import com.zy.lib_x5webview.X5WebViewHelper

/**
 * Initialises the third-party libraries in two steps: initNormal from App.onCreate, before the
 * user has accepted the agreement, and initSafety once the agreement is accepted.
 */
object ThirdPartyLibraryConfig {

    /**
     * WeChat app id used by WXPayEntryActivity; set the real id of the app here.
     */
    private const val WX_APP_ID = "YOUR_WECHAT_APP_ID"

    /**
     * initSafety runs on every launch after the agreement; the libraries are set up only once per
     * application instance.
     */
    private var safetyApplication: Application? = null

    /**
     * Libraries that collect nothing and are needed at once: MMKV (read by the first activity),
     * the page-state callbacks of LoadSir and DialogX.
     */
    fun initNormal(application: Application) {
        MMKV.initialize(application)
        LoadSir.beginBuilder()
            .addCallback(LoadingCallback())
            .addCallback(EmptyCallback())
            .addCallback(ErrorCallback())
            .addCallback(UnLoginCallback())
            .setDefaultCallback(SuccessCallback::class.java)
            .commit()
        DialogX.init(application)
    }

    /**
     * Libraries that may only start after the user accepted the agreement: the X5 web core, Aria
     * downloads, the helpdesk chat and WeChat pay.
     */
    fun initSafety(application: Application) {
        if (safetyApplication === application) return
        safetyApplication = application
        X5WebViewHelper.init(application)
        Aria.init(application)
        HXHelper.init(application)
        WXPayEntryActivity.APP_ID = WX_APP_ID
    }
}
