/*
 * Receives the payment callback from the WeChat SDK, turns the response code into a PayResult for
 * the shared delegate, then closes itself without animation. APP_ID must be assigned before this
 * activity starts, since onCreate builds the API object with it.
 */
package com.raltavex.edu.wxapi

import android.app.Activity
import android.content.Intent
import android.os.Bundle

import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.raltavex.edu.delegate.PayResultHandleDelegate
import com.raltavex.edu.ui.pay.result.PayResult

class WXPayEntryActivity : Activity(), IWXAPIEventHandler {


    companion object {
        var APP_ID = ""
    }

    lateinit var api: IWXAPI

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        api = WXAPIFactory.createWXAPI(this, APP_ID)
        api.handleIntent(intent, this)
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        setIntent(intent)
        // The setIntent call above makes later getIntent calls return this newer intent;
        // handleIntent then dispatches it to onResp or onReq.
        api.handleIntent(intent, this)
    }

    override fun onResp(resp: BaseResp?) {
        // A null response or any other code reports nothing, but the activity still finishes.
        when (resp?.errCode) {
            0 -> {//支付成功
                PayResultHandleDelegate.handleResult(PayResult.SUCCESS)
            }
            -1 -> {//支付失败
                PayResultHandleDelegate.handleResult(PayResult.FAIL)
            }
            -2 -> {//取消交易
                PayResultHandleDelegate.handleResult(PayResult.CANCEL)
            }
        }
        overridePendingTransition(0, 0)
        finish()
    }

    override fun onReq(req: BaseReq?) {}

}
