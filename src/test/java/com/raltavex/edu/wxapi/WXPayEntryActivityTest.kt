package com.raltavex.edu.wxapi

import android.content.ComponentName
import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import com.raltavex.edu.AppTestBase
import com.raltavex.edu.delegate.PayResultHandleDelegate
import com.raltavex.edu.observer.PayResultObserver
import com.raltavex.edu.ui.pay.result.PayResult
import com.raltavex.edu.ui.pay.result.PayResultActivity
import com.tencent.mm.opensdk.channel.MMessageActV2
import com.tencent.mm.opensdk.modelpay.PayResp
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class WXPayEntryActivityTest : AppTestBase() {

    /** What WeChat sends back after a payment: the PayResp, through the SDK's own channel, with WeChat's token. */
    private fun payCallback(errCode: Int): Intent {
        val bundle = Bundle()
        PayResp().apply { this.errCode = errCode; prepayId = "wx-prepay-1" }.toBundle(bundle)
        bundle.putString("wx_token_key", "com.tencent.mm.openapi.token")
        MMessageActV2.send(app, MMessageActV2.Args().apply {
            targetPkgName = app.packageName
            targetClassName = WXPayEntryActivity::class.java.name
            content = "weixin://sendresp?appid=${WXPayEntryActivity.APP_ID}"
            this.bundle = bundle
        })
        return nextStarted()!!
    }

    @Test
    fun weChatPayCodesBecomeThePayResultFlow() {
        val owner = object : LifecycleOwner {
            val registry = LifecycleRegistry(this).apply { currentState = Lifecycle.State.RESUMED }
            override val lifecycle: Lifecycle get() = registry
        }
        val published = mutableListOf<Pair<PayResult, String>>()
        PayResultObserver.subscribe(owner) { result, orderId -> published += result to orderId }
        PayResultHandleDelegate.orderId = "order-wx"
        val codes = mapOf(0 to PayResult.SUCCESS, -1 to PayResult.FAIL, -2 to PayResult.CANCEL)
        codes.forEach { (code, result) ->
            val entry = start(WXPayEntryActivity::class.java, payCallback(code)).get()
            assertTrue(entry.isFinishing)
            val shown = nextStarted()!!
            assertEquals(PayResultActivity::class.java.name, shown.component?.className)
            assertEquals(result, shown.getSerializableExtra(PayResultActivity.EXTRA_PAY_RESULT))
        }
        assertEquals(codes.values.map { it to "order-wx" }, published)
        owner.registry.currentState = Lifecycle.State.DESTROYED
    }

    @Test
    fun theWeChatShareCallbackIsDeclaredAndStarts() {
        val info = app.packageManager.getActivityInfo(ComponentName(app, WXEntryActivity::class.java), 0)
        assertTrue(info.exported)
        assertTrue(start(WXEntryActivity::class.java).get().isFinishing)
    }
}
