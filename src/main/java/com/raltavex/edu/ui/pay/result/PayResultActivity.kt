/*
 * Shows how a payment ended and reports that outcome when the screen closes. start puts the
 * PayResult into the launch intent and the lazy result property reads it back. init picks the icon
 * and text from result. Every finish, including the one from endFlClick, publishes result to
 * PayResultFinishObserver before the activity closes.
 */
package com.raltavex.edu.ui.pay.result

import android.content.Context
import android.content.Intent
import com.raltavex.edu.R
import com.raltavex.edu.base.CommonBaseActivity
import com.raltavex.edu.databinding.PayResultActivityBinding
import com.raltavex.edu.observer.PayResultFinishObserver

class PayResultActivity : CommonBaseActivity<PayResultViewModel, PayResultActivityBinding>() {

    companion object {
        const val EXTRA_PAY_RESULT = "pay_result"

        @JvmStatic
        fun start(context: Context?, result: PayResult) {
            val intent = Intent(context, PayResultActivity::class.java)
            intent.putExtra(EXTRA_PAY_RESULT, result)
            // NEW_TASK lets start work with a non-Activity context, such as an application
            // context.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context?.startActivity(intent)
        }
    }

    val result: PayResult by lazy { intent.getSerializableExtra(EXTRA_PAY_RESULT) as PayResult }

    override fun init() {
        when (result) {
            PayResult.SUCCESS -> {
                viewBinding.imgPayStateIcon.setImageResource(R.drawable.ic_pay_success)
                viewBinding.tvPayStateText.text = "支付成功"
            }
            PayResult.FAIL -> {
                viewBinding.imgPayStateIcon.setImageResource(R.drawable.ic_pay_fail)
                viewBinding.tvPayStateText.text = "支付失败"
            }
            // Cancel reuses the fail icon, so only the text tells it apart from a failure.
            PayResult.CANCEL -> {
                viewBinding.imgPayStateIcon.setImageResource(R.drawable.ic_pay_fail)
                viewBinding.tvPayStateText.text = "取消支付"
            }
        }
    }

    override fun endFlClick() {
        super.endFlClick()
        finish()
    }

    override fun finish() {
        PayResultFinishObserver.publish(result)
        super.finish()
    }

}
