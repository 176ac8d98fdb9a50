/*
 * Fills each user order row from an OrderEntity and forwards its button taps. onBindViewHolder
 * writes the order number, status, title, paid amount, creation time, discount and cover image,
 * then sets pay and share visibility from status and groupInfo. Taps go to payActionClick and
 * onShareClick, which the owning screen assigns; while either is null, its taps do nothing.
 */
package com.raltavex.edu.ui.order

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView

import com.raltavex.edu.base.BaseRecyclerViewAdapter
import com.raltavex.edu.base.coverMoney
import com.raltavex.edu.data.model.order.OrderEntity
import com.raltavex.edu.databinding.UserOrderItemBinding
import com.raltavex.lib_imageloader.ImageLoader

class OrderItemAdapter : BaseRecyclerViewAdapter<OrderEntity, OrderItemAdapter.Holder>() {

    var payActionClick: ((OrderEntity) -> Unit)? = null
    var onShareClick: ((OrderEntity.OrderGroupInfo) -> Unit)? = null

    class Holder(val viewBinding: UserOrderItemBinding) :
        RecyclerView.ViewHolder(viewBinding.root) {
    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup, viewType: Int) =
        Holder(UserOrderItemBinding.inflate(inflater, parent, false))

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(data: OrderEntity, holder: Holder, position: Int) {
        holder.viewBinding.apply {
            tvOrderId.text = "订单编号：${data.orderId}"
            tvOrderStatus.text = data.orderStatusStr
            tvOrderTitle.text = data.title
            tvRealFee.text = data.realFee.coverMoney()
            tvCreateTime.text = "创建时间：${data.createTime}"
            // The discount line is set to empty text rather than left alone, so a reused row never
            // keeps another order's discount.
            if (data.adminFee > 0) {
                tvAdminFee.text = "优惠：${data.adminFee.coverMoney()}"
            } else {
                tvAdminFee.text = ""
            }
            ImageLoader.load(imgOrderCover, data.course.coverUrl)
            // The listener is replaced on every bind so it captures the order now shown in this
            // row.
            tvPayAction.setOnClickListener {
                payActionClick?.invoke(data)
            }
            //支付完成不显示付款按钮
            tvPayAction.isGone = data.status == 1
            //可以拼团，并且已经支付完成
            if (data.groupInfo != null && data.status == 1) {
                tvShare.isVisible = true
                tvShare.setOnClickListener {
                    onShareClick?.invoke(data.groupInfo!!)
                }
            } else {
                // Hiding share explicitly keeps a reused row from showing it for an order whose
                // status is not 1 or whose groupInfo is null.
                tvShare.isVisible = false
            }
        }

    }


}
