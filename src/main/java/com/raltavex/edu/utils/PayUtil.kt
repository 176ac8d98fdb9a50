package com.raltavex.edu.utils

import android.app.Activity

import com.alipay.sdk.app.PayTask
import com.blankj.utilcode.util.LogUtils
import com.raltavex.edu.App
import com.raltavex.edu.config.PayConfig
import com.raltavex.edu.data.model.order.OrderPayEntity
import com.raltavex.edu.delegate.PayResultHandleDelegate
import com.raltavex.edu.ui.pay.result.PayResult
import com.raltavex.edu.wxapi.WXPayEntryActivity
import com.tencent.mm.opensdk.modelpay.PayReq
import com.tencent.mm.opensdk.openapi.WXAPIFactory

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Starts a payment with the channel's SDK. Every outcome ends in
 * PayResultHandleDelegate.handleResult: Alipay's answer directly, WeChat's through
 * WXPayEntryActivity (or at once when WeChat cannot be reached).
 */
object PayUtil {
    private const val ALIPAY_SUCCESS = "9000"
    private const val ALIPAY_CANCEL = "6001"

    private val scope = MainScope()

    /**
     * The orderId is kept for PayResultHandleDelegate, which publishes it with the result.
     */
    fun pay(
        payType: PayConfig.PayType,
        activity: Activity,
        alipay: String,
        wechat: OrderPayEntity.WeChatPayEntity,
        orderId: String
    ) {
        PayResultHandleDelegate.orderId = orderId
        when (payType) {
            // DEFAULT is sent to the server as Alipay's type, so the order holds Alipay data.
            PayConfig.PayType.DEFAULT, PayConfig.PayType.ALI -> payAli(activity, alipay)
            PayConfig.PayType.WX -> payWx(wechat)
        }
    }

    /**
     * payV2 blocks until the cashier closes, so it runs on an IO thread; the result is handled
     * on the main thread.
     */
    fun payAli(activity: Activity, orderInfo: String) {
        scope.launch {
            val resultStatus = withContext(Dispatchers.IO) {
                try {
                    PayTask(activity).payV2(orderInfo, true)["resultStatus"]
                } catch (e: Exception) {
                    LogUtils.e("payAli", e)
                    null
                }
            }
            PayResultHandleDelegate.handleResult(
                when (resultStatus) {
                    ALIPAY_SUCCESS -> PayResult.SUCCESS
                    ALIPAY_CANCEL -> PayResult.CANCEL
                    else -> PayResult.FAIL
                }
            )
        }
    }

    /**
     * Needs WXPayEntryActivity.APP_ID. When WeChat does not take the request (not installed,
     * too old), the payment fails at once.
     */
    fun payWx(entity: OrderPayEntity.WeChatPayEntity) {
        val sent = try {
            val api = WXAPIFactory.createWXAPI(App.globalContext, WXPayEntryActivity.APP_ID)
            api.registerApp(WXPayEntryActivity.APP_ID)
            val req = PayReq().apply {
                appId = entity.appId
                partnerId = entity.partnerId
                prepayId = entity.prepayId
                packageValue = entity.weChatPackage
                nonceStr = entity.nonceStr
                timeStamp = entity.timestamp
                sign = entity.sign
            }
            api.sendReq(req)
        } catch (e: Exception) {
            LogUtils.e("payWx", e)
            false
        }
        if (!sent) {
            PayResultHandleDelegate.handleResult(PayResult.FAIL)
        }
    }
}
