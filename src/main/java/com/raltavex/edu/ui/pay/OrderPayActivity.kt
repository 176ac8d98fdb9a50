/*
 * Runs the checkout screen for one course order: it shows the course, the delivery address, the
 * coupons, a price preview, and then starts payment. start() packs the order into intent extras,
 * and lazy fields read them back. init() asks the view model for the default address and the
 * usable coupons, and their observers trigger scanOrder for the price preview. Coupon and address
 * choices come back from other screens as sticky EventBus events. These update the shared cardId
 * and deliveryId. Submitting calls prePay, and its orderPay result is handed to PayUtil with the
 * current payType.
 */
package com.raltavex.edu.ui.pay

import android.content.Context
import android.content.Intent
import android.view.View
import com.blankj.utilcode.util.ToastUtils
import com.qmuiteam.qmui.widget.dialog.QMUIBottomSheet
import com.raltavex.edu.base.CommonBaseActivity
import com.raltavex.edu.config.PayConfig.PayType
import com.raltavex.edu.data.event.ChooseAddressEvent
import com.raltavex.edu.data.event.ChooseCouponsEvent
import com.raltavex.edu.databinding.UserOrderPayActivityBinding
import com.raltavex.edu.observer.PayResultObserver
import com.raltavex.edu.ui.address.MyAddressActivity
import com.raltavex.edu.ui.coupons.choose.ChooseCouponsActivity
import com.raltavex.edu.ui.pay.result.PayResult
import com.raltavex.edu.utils.PayUtil
import com.raltavex.lib_imageloader.ImageLoader
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class OrderPayActivity : CommonBaseActivity<OrderPayViewModel, UserOrderPayActivityBinding>() {

    companion object {

        const val EXTRA_ORDER_ID = "order_id"
        const val EXTRA_ORDER_TITLE = "order_title"
        const val EXTRA_ORDER_COVER_URL = "order_cover_url"
        const val EXTRA_ORDER_ORIGIN_PRICE = "order_origin_price"
        const val EXTRA_BUY_GROUP_ID = "buy_group_id"

        /**
         * The course data and the group id travel only through these extras, so any new field
         * needs a matching lazy reader below.
         */
        fun start(
                context: Context,
                orderId: String,
                title: String,
                coverUrl: String,
                originPrice: Double,
                buyGroupId: Int? = null
        ) {
            val intent = Intent(context, OrderPayActivity::class.java)
            intent.putExtra(EXTRA_ORDER_ID, orderId)
            intent.putExtra(EXTRA_ORDER_TITLE, title)
            intent.putExtra(EXTRA_ORDER_COVER_URL, coverUrl)
            intent.putExtra(EXTRA_ORDER_ORIGIN_PRICE, originPrice)
            intent.putExtra(EXTRA_BUY_GROUP_ID, buyGroupId)
            context.startActivity(intent)
        }
    }

    /**
     * This is an empty string when the extra is missing, so the view model calls never receive
     * null.
     */
    private val courseId: String by lazy { intent.getStringExtra(EXTRA_ORDER_ID).orEmpty() }
    private val courseTitle: String? by lazy { intent.getStringExtra(EXTRA_ORDER_TITLE) }
    private val coverUrl:String? by lazy { intent.getStringExtra(EXTRA_ORDER_COVER_URL)}
    /**
     * This defaults to 0.0, and it is only displayed, never sent to the view model.
     */
    private val originPrice: Double by lazy { intent.getDoubleExtra(EXTRA_ORDER_ORIGIN_PRICE, 0.0) }
    /**
     * This is -1 when the extra is absent or holds no Int.
     */
    private val buyGroupId: Int by lazy { intent.getIntExtra(EXTRA_BUY_GROUP_ID, -1) }
    /**
     * The .type value is sent to prePay and is also used as the sheet's checked index.
     */
    private var payType = PayType.DEFAULT
    /**
     * This stays null until a coupon event arrives. scanOrder gets it through orEmpty(), while
     * prePay gets the nullable value.
     */
    private var cardId: String? = null
    /**
     * This stays null until an address is observed, and submitting is blocked while it is null.
     */
    private var deliveryId: Int? = null
    /**
     * The builder is created on the first tap and reused, so its items and listener are added only
     * once.
     */
    private var qmuiBottomSheetBuilder: QMUIBottomSheet.BottomListSheetBuilder? = null

    /**
     * The address and coupon requests answer through the observers in registerObserve.
     */
    override fun init() {
        viewBinding.tvPayType.text = PayType.DEFAULT.info
        viewModel.getDefaultAddress()
        viewModel.getCanUseCoupons(courseId)
        ImageLoader.load(viewBinding.rivCourseImg, coverUrl)
        viewBinding.tvCourseTitle.text = courseTitle

    }

    override fun registerEventBus(): Boolean = true

    override fun registerObserve() {
        super.registerObserve()
        // The original price comes from the intent, and every other figure comes from the server
        // preview.
        viewModel.orderScan.observe(this) {
            viewBinding.tvOriginPrice.text = coverMoney(originPrice)
            viewBinding.tvNowPrice.text = coverMoney(it.currentFee)
            viewBinding.tvRelFeePrice.text = coverMoney(it.realFee)
            viewBinding.tvCardFee.text=coverMoney(it.cardFee)
            viewBinding.deliveryFee.text=coverMoney(it.deliveryFee)
        }
        // Both getDefaultAddress and refreshCurrentAddress feed this, so a chosen address goes
        // through the same update path.
        viewModel.defaultAddress.observe(this) {
              deliveryId=it.id
            // The price preview is recomputed whenever the address changes, because the delivery
            // fee depends on deliveryId; a chosen coupon stays in the preview.
            viewModel.scanOrder(courseId,cardId.orEmpty(),buyGroupId,deliveryId)
            viewBinding.clCurrentAddress.visibility = View.VISIBLE
            viewBinding.tvChooseAddressTip.visibility = View.GONE
            // The "default" badge shows only when isDefaultAddress() is true.
            viewBinding.tvAddressIsDefault.visibility = if (!it.isDefaultAddress()) View.GONE else View.VISIBLE
            viewBinding.tvAddressRegion.text = it.addressSampleStr
            viewBinding.tvAddressDetail.text = it.detailAddress
            viewBinding.tvTel.text = it.addressMobile
            viewBinding.tvName.text = it.name
        }
        // With no address, a preview is still requested so that prices appear, and the address
        // card is swapped for the tip.
        viewModel.nullAddress.observe(this) {
            viewModel.scanOrder(courseId,"",buyGroupId,deliveryId)
            viewBinding.clCurrentAddress.visibility = View.GONE
            viewBinding.tvChooseAddressTip.visibility = View.VISIBLE
        }
        viewModel.canUseCoupons.observe(this) {
            // For example, three usable coupons show "可用3张".
            viewBinding.tvTicketStatus.text = if (it.isEmpty()) "暂无可用优惠券" else "可用${it.size}张"
        }
        viewModel.orderPay.observe(this) {
            // The channel is the payType at the moment the result arrives. Both payloads are
            // passed, and PayUtil picks one.
            PayUtil.pay(payType, this@OrderPayActivity, it.alipay, it.wechat, it.orderId)
        }
        // Success, failure and cancel all close the screen, and any other result leaves it open.
        PayResultObserver.subscribe(this) { payResult, _ ->
            when (payResult) {
                PayResult.SUCCESS, PayResult.FAIL,PayResult.CANCEL -> {
                    finish()
                }
                else -> {
                }
            }
        }
    }

    override fun bindViewEvent() {
        super.bindViewEvent()
        viewBinding.llCheckPayType.setOnClickListener {
            if (qmuiBottomSheetBuilder == null) {
                qmuiBottomSheetBuilder = QMUIBottomSheet.BottomListSheetBuilder(this, true)
                qmuiBottomSheetBuilder = qmuiBottomSheetBuilder!!
                        .setCheckedIndex(payType.type)
                        .addItem("支付宝支付")
                        .addItem("微信支付")
                        .setOnSheetItemClickListener { dialog, _, position, _ ->
                            when (position) {
                                // The positions follow the addItem order, so 0 is Alipay and 1 is
                                // WeChat.
                                0 -> {
                                    payType = PayType.ALI
                                    viewBinding.tvPayType.text = PayType.ALI.info
                                }
                                1 -> {
                                    payType = PayType.WX
                                    viewBinding.tvPayType.text = PayType.WX.info
                                }
                            }
                            dialog.dismiss()
                        }.setAddCancelBtn(true)
                        .setCancelText("取消")
            }
            // The checked index is re-synced on each open, because payType may have changed since
            // the builder was made. DEFAULT leaves the index as it was.
            when (payType) {
                PayType.ALI -> qmuiBottomSheetBuilder?.setCheckedIndex(0)
                PayType.WX -> qmuiBottomSheetBuilder?.setCheckedIndex(1)
                else -> {
                }
            }
            // A new sheet is built from the shared builder on every tap.
            qmuiBottomSheetBuilder?.build()?.show()
        }
        viewBinding.llCheckTicket.setOnClickListener {
            // The selection comes back as a sticky ChooseCouponsEvent.
            ChooseCouponsActivity.start(this@OrderPayActivity,courseId)
        }
        viewBinding.tvOrderInsert.setOnClickListener {
           // Only the address is required here, and the coupon stays optional.
           if (deliveryId==null){
             ToastUtils.showLong("请填写您的收货地址")
           }else {
             // The result arrives through the orderPay observer.
             viewModel.prePay(courseId, cardId,deliveryId.toString(),payType.type, buyGroupId)
           }
        }
        viewBinding.rlCheckAddress.setOnClickListener {
            // The selection comes back as a sticky ChooseAddressEvent.
            MyAddressActivity.start(this,true,deliveryId)
        }
    }

    /**
     * Because it is sticky, an event posted while this screen was not registered is still
     * delivered on registration. Removing it stops it from being redelivered to a later
     * subscriber.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    fun refreshCurrentChooseCoupons(chooseCouponsEvent: ChooseCouponsEvent) {
        cardId = chooseCouponsEvent.data.cardId
        // The preview reuses the current deliveryId, so the delivery fee stays consistent.
        viewModel.scanOrder(courseId,chooseCouponsEvent.data.cardId,buyGroupId,deliveryId)
        EventBus.getDefault().removeStickyEvent(chooseCouponsEvent)
    }

    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    fun refreshCurrentAddress(chooseAddressEvent: ChooseAddressEvent) {
          // Posting the address to defaultAddress reuses that observer, which sets deliveryId,
          // refreshes the UI and reruns the preview.
          viewModel.defaultAddress.postValue(chooseAddressEvent.data)
          EventBus.getDefault().removeStickyEvent(chooseAddressEvent)
    }

    /**
     * The Double's default string form is used, so 99.5 becomes "¥99.5" and 10.0 becomes "¥10.0".
     */
    private fun coverMoney(money: Double): String {
        return "¥${money}"
    }
}
