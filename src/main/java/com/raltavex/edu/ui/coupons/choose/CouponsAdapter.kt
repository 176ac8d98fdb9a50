package com.raltavex.edu.ui.coupons.choose

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.raltavex.edu.base.BaseRecyclerViewAdapter
import com.raltavex.edu.data.model.cards.CanUseCardEntity
import com.raltavex.edu.databinding.UserCouponsItemBinding
import com.raltavex.edu.widget.UserCouponsView

class CouponsAdapter : BaseRecyclerViewAdapter<CanUseCardEntity, CouponsAdapter.Holder>() {
    override fun onCreateViewHolder(
        inflater: LayoutInflater,
        parent: ViewGroup,
        viewType: Int
    ): Holder {
        val viewBinding = UserCouponsItemBinding.inflate(inflater, parent, false)
        return Holder(viewBinding)
    }

    override fun onBindViewHolder(data: CanUseCardEntity, holder: Holder, position: Int) {
        holder.viewBinding.userCoupons.run {
            // Every row is drawn as unused.
            setCardStatus(UserCouponsView.DiscountsCardStatus.UN_USE)
            setValidTime(
                data.validStartTime,
                data.validEndTime
            )
            // Type 0 shows a fixed cut, e.g. cutFee 20 gives "¥20" with totalFee as its
            // description; type 1 shows a discount such as "8折"; other types show neither.
            // Both are cleared first, so a reused row keeps no earlier coupon's terms.
            cutFee = null
            cutFeeDesc = null
            if (data.type == 0) {
                this.cutFee = "¥${data.cutFee}"
                cutFeeDesc = data.totalFee.toString()
            } else if (data.type == 1) {
                cutFee = "${data.discount}折"
            }
        }
    }

    inner class Holder(val viewBinding: UserCouponsItemBinding) :
        RecyclerView.ViewHolder(viewBinding.root)
}
