/*
 * Shows the user's orders in a refreshable list and lets them pay for or share an order. init
 * wires the adapter callbacks and the pull-to-refresh listeners, then starts the first load.
 * registerObserve connects the view model's order list to the adapter and its pay-call result to
 * PayUtil. The payment method picked in the bottom sheet is kept in payType, so the pay-call
 * result that arrives later is handled with the same method. A successful payment reported through
 * PayResultObserver refreshes the list.
 */
package com.raltavex.edu.ui.order

import android.content.Context
import android.content.Intent
import com.qmuiteam.qmui.widget.dialog.QMUIBottomSheet
import com.raltavex.edu.R
import com.raltavex.edu.base.CommonBaseActivity
import com.raltavex.edu.config.PayConfig
import com.raltavex.edu.databinding.UserOrdersActivityBinding
import com.raltavex.edu.observer.PayResultObserver
import com.raltavex.edu.router.Router
import com.raltavex.edu.ui.pay.result.PayResult
import com.raltavex.edu.utils.PayUtil
import com.raltavex.lib_base.init
import com.zy.lib_umeng.share.ShareManager
import com.zy.lib_umeng.share.entity.LinkShareEntity
import com.zy.lib_umeng.share.entity.ShareContentType

class MyOrdersActivity : CommonBaseActivity<MyOrdersViewModel, UserOrdersActivityBinding>() {

    /**
     * Holds the last payment method chosen in the sheet. It stays DEFAULT until a choice is made
     * and is read when the pay-call LiveData emits.
     */
    private var payType: PayConfig.PayType = PayConfig.PayType.DEFAULT
    private lateinit var orderItemAdapter: OrderItemAdapter

    override fun init() {
        orderItemAdapter = OrderItemAdapter().apply {
            this.setOnItemClickListener { data, _ ->
                Router.navigator(this@MyOrdersActivity, data.course.operation, data.course.params)
            }
            this.payActionClick = { data ->
                QMUIBottomSheet.BottomListSheetBuilder(this@MyOrdersActivity)
                    .addItem("支付宝支付")
                    .addItem("微信支付")
                    .setOnSheetItemClickListener { dialog, _, position, _ ->
                        when (position) {
                            // Sheet positions follow the addItem order, so 0 is the Alipay row and
                            // 1 the WeChat row. payType is set before pay so the later pay
                            // callback sees the chosen method.
                            0 -> {
                                payType = PayConfig.PayType.ALI
                                viewModel.pay(data.orderId, PayConfig.PayType.ALI)
                            }
                            1 -> {
                                payType = PayConfig.PayType.WX
                                viewModel.pay(data.orderId, PayConfig.PayType.WX)
                            }
                        }
                        dialog.dismiss()
                    }.setAddCancelBtn(true)
                    .setCancelText("取消")
                    .build().show()
            }

            this.onShareClick = { data ->
                ShareManager.share(
                    this@MyOrdersActivity, supportFragmentManager, ShareContentType.LINK, LinkShareEntity(
                        umWeb = ShareManager.buildShareWeb(
                            url = data.buyGroup.shareUrl,
                            title = data.buyGroup.shareTitle,
                            image = ShareManager.buildShareImage(
                                this@MyOrdersActivity,
                                resId = R.mipmap.ic_app_icon
                            ),
                            description = data.buyGroup.shareContent
                        )
                    )
                )
            }
        }
        viewBinding.rlvOrder.init(this, orderItemAdapter)

        viewModel.getOrders()

        // isLoadMore and isRefresh let the view model append to or replace the list.
        viewBinding.srlOrder.setOnLoadMoreListener {
            viewModel.getOrders(it, isLoadMore = true)
        }

        viewBinding.srlOrder.setOnRefreshListener {
            viewModel.getOrders(it, isRefresh = true)
        }
    }

    override fun onPageReload() {
        super.onPageReload()
        // Fetches the orders again whenever the base activity reloads the page.
        viewModel.getOrders()
    }

    override fun loadScope(): Any {
        return viewBinding.srlOrder
    }

    override fun registerObserve() {
        super.registerObserve()
        viewModel.orders.observe(this) {
            orderItemAdapter.notifyData(it)
        }
        viewModel.getOrderPayCall().observe(this) {
            // Uses the payType stored when the sheet row was tapped, so the client pay flow
            // matches the method the pay request was made for.
            PayUtil.pay(payType, this, it.alipay, it.wechat, it.orderId)
        }

        PayResultObserver.subscribe(this) { result, _ ->
            when (result) {
                // Only a successful payment refreshes the list, so the paid order's new state is
                // reloaded. Every other result is ignored.
                PayResult.SUCCESS -> viewModel.getOrders(isRefresh = true)
                else -> {}
            }
        }
    }

    companion object {
        fun start(context: Context?) {
            context?.startActivity(Intent(context, MyOrdersActivity::class.java))
        }
    }
}
