/*
 * Turns each delivery entity into an inflated item row. The holder creation step inflates the item
 * binding. The bind step fills the icon, status, company, recipient, phone, address and book
 * fields from that entity. The tracking-number row shows only when expressId has text, and the
 * copy button puts expressId on the clipboard and shows a short toast.
 */
package com.raltavex.edu.ui.delivery

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.blankj.utilcode.util.ToastUtils
import com.raltavex.edu.base.BaseRecyclerViewAdapter
import com.raltavex.edu.data.model.deliveries.DeliveryItemEntity
import com.raltavex.edu.databinding.UserDeliveryItemBinding
import com.raltavex.edu.utils.ClipboardUtils
import com.raltavex.lib_imageloader.ImageLoader

class UserDeliveryAdapter : BaseRecyclerViewAdapter<DeliveryItemEntity, UserDeliveryAdapter.Holder>() {


    override fun onCreateViewHolder(
        inflater: LayoutInflater,
        parent: ViewGroup,
        viewType: Int
    ): Holder {
        // attachToParent is false because the RecyclerView adds the item view itself.
        return Holder(
            UserDeliveryItemBinding.inflate(
                inflater,
                parent,
                false
            )
        )
    }

    override fun onBindViewHolder(data: DeliveryItemEntity, holder: Holder, position: Int) {
        holder.viewBinding.apply {
            ImageLoader.load(icon, data.icon)
            deliveryStatus.text = data.status
            deliveryCompanyName.text = data.company
            // Both branches set visibility because holders are reused, so a row hidden for one
            // item would otherwise stay hidden for the next item bound to the same holder.
            if (data.expressId.isNullOrEmpty()){
                llDeliveryId.visibility = View.GONE
            } else {
                llDeliveryId.visibility = View.VISIBLE
                deliveryId.content = data.expressId
            }
            deliveryName.content = data.name
            deliveryTel.content = data.addressMobile
            deliveryAddress.content = data.detailAddress
            deliveryProductDetail.content = data.book
            // The listener is set again on every bind, so it captures the item now shown rather
            // than one bound earlier to this holder.
            tvCopy.setOnClickListener {
                ClipboardUtils.copyText(data.expressId)
                ToastUtils.showShort("已复制")
            }
        }
    }

    /**
     * The holder keeps the binding, so the bind step reaches the item's views through it.
     */
    class Holder(val viewBinding: UserDeliveryItemBinding) :
        RecyclerView.ViewHolder(viewBinding.root) {

    }
}
