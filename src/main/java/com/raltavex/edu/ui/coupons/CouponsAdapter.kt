/*
 * Binds each CardEntity into the UserCouponsView of a recycler row, using one card status that is
 * fixed for the whole adapter. Rows are created from UserCouponsItemBinding, and each bind sets
 * the status, the valid course, the validity period and fee text that depends on the card type.
 */
package com.raltavex.edu.ui.coupons

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.raltavex.edu.base.BaseRecyclerViewAdapter
import com.raltavex.edu.data.model.cards.CardEntity
import com.raltavex.edu.databinding.UserCouponsItemBinding
import com.raltavex.edu.widget.UserCouponsView

class CouponsAdapter(
    private val status: UserCouponsView.DiscountsCardStatus
) : BaseRecyclerViewAdapter<CardEntity, CouponsAdapter.Holder>() {
    class Holder(val viewBinding: UserCouponsItemBinding) :
        RecyclerView.ViewHolder(viewBinding.root)

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup, viewType: Int) =
        Holder(UserCouponsItemBinding.inflate(inflater, parent, false))

    override fun onBindViewHolder(data: CardEntity, holder: Holder, position: Int) {
        holder.viewBinding.userCoupons.apply {
            // Every row gets the status passed to the constructor, so one adapter instance shows
            // only one tab's kind of card.
            setCardStatus(status)
            setValidCourse(data.validCourse)
            setValidTime(data.validStartTime, data.validEndTime)
            // Only types 0 and 1 set fee text; the fields are cleared first, so a reused row
            // keeps no earlier card's fee text.
            cutFee = null
            cutFeeDesc = null
            when (data.type) {
                0 -> {
                    //类型0.直减卡 1.折扣卡
                    cutFee = "¥${data.cutFee}"
                    // For type 0 the amount gets a ¥ prefix, and the description slot carries the
                    // total fee as plain text.
                    cutFeeDesc = data.totalFee.toString()
                }
                1 -> {
                    // The discount is multiplied by ten before 折 is appended, so a stored 0.8
                    // yields a label that starts with 8.
                    cutFee = "${(data.discount * 10)}折"
                }
            }
        }
    }
}
