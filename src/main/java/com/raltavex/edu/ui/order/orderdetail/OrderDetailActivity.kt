/*
 * Shows one order's details. It reads the order id from the launching intent, asks the view model
 * to load that order, and fills the text views when the loaded entity arrives through LiveData. A
 * second observer passes each pay response to PayUtil together with the current payType. Launch it
 * through start so the id extra is set.
 */
package com.raltavex.edu.ui.order.orderdetail

import android.content.Context
import android.content.Intent
import com.raltavex.edu.base.CommonBaseActivity
import com.raltavex.edu.config.PayConfig
import com.raltavex.edu.databinding.UserOrderActivityDetailBinding
import com.raltavex.edu.utils.PayUtil

class OrderDetailActivity : CommonBaseActivity<OrderDetailViewModel, UserOrderActivityDetailBinding>() {
    /**
     * Lazy, so the intent is read only once the activity exists; a missing extra yields an empty
     * id, which is still sent to the view model.
     */
    private val orderId by lazy {
        intent.getStringExtra(INTENT_ORDER_ID) ?: ""
    }
    var payType = PayConfig.PayType.DEFAULT

    override fun init() {
        viewModel.getOrderDetail(orderId)
    }

    override fun registerObserve() {
        super.registerObserve()
        // Each posted entity rewrites all five text fields, so a reload replaces the whole view.
        viewModel.orderDetail.observe(this) {
            viewBinding.apply {
                tvOrderId.text = "订单编号：${it.orderId}"
                tvOrderStatus.text = it.notice
                tvOrderTime.text = it.rechargeOrder.payedTime
                tvOrderTitle.text = it.title
                tvPayType.text = it.rechargeOrder.payTypeStr
            }
        }
        viewModel.orderPayCall.observe(this) {
            // payType is read when the response arrives, not when the pay request was made.
            PayUtil.pay(payType, this, it.alipay, it.wechat, it.orderId)
        }
    }

    override fun bindViewEvent() {
        super.bindViewEvent()
        // The pay button has no action yet
        viewBinding.tvPay.setOnClickListener {
        }
    }

    companion object {
        private const val INTENT_ORDER_ID = "order_id"

        /**
         * With a null context the intent is still built but nothing starts, because startActivity
         * is only reached through the safe call.
         */
        fun start(context: Context?, orderId: String) {
            val intent = Intent(context, OrderDetailActivity::class.java).apply {
                putExtra(INTENT_ORDER_ID, orderId)
            }
            context?.startActivity(intent)
        }
    }
}
