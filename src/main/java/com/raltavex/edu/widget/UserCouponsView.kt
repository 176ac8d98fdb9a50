/*
 * Renders one coupon card. Property setters and set methods write the discount amount, its
 * threshold label, the validity period and the eligible courses straight into the inflated views.
 * The status setter picks a stamp image and whether the card can be clicked. Nothing is redrawn
 * later from stored fields, so each value shows only after its setter or method is called.
 */
package com.raltavex.edu.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.raltavex.edu.R
import com.raltavex.edu.data.model.cards.CardEntity
import com.raltavex.edu.databinding.WidgetUserCouponsBinding
import java.io.Serializable

class UserCouponsView @JvmOverloads constructor(context: Context, attrs: AttributeSet ?= null, defStyleAttr :Int = 0) :
    ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Serializable, so a status can be written with Java serialization.
     */
    enum class DiscountsCardStatus : Serializable { UN_USE, USED, EXPIRE }

    private val viewBinding: WidgetUserCouponsBinding =
        WidgetUserCouponsBinding.inflate(LayoutInflater.from(context), this, true)

    var cutFee : String?= null
        set(value) {
            field = value
            viewBinding.tvCutFee.text = field
        }

    var cutFeeDesc: String? = null
        set(value) {
            // The stored value is the wrapped label, so reading it back never returns the raw
            // amount; a null clears the label.
            field = value?.let { "满${it}元可用" }
            viewBinding.tvCardDesc.text = field
        }

    var cardStatus = 0

    var validCourse: String? = null

    var validTime: String? = null

    fun setValidTime(startTime: String, endTime:String) {
        validTime = "有效期：$startTime-$endTime"
        viewBinding.tvValidTime.text = validTime
    }

    fun setValidCourse(validCourseList: List<CardEntity.ValidCourse>) {
        if (validCourseList.isNotEmpty()){
            val buffer = StringBuilder()
            validCourseList.forEach {
                buffer.append(it.title).append("、")
            }
            // drop the trailing separator
            buffer.setLength(buffer.lastIndexOf("、"))
            viewBinding.tvValidCourse.text = buffer.toString()
        }else {
            // An empty list shows a fixed fallback label instead of titles.
            viewBinding.tvValidCourse.text  = "全场通用"
        }
    }

    fun setCardStatus(status: DiscountsCardStatus) {
        var clickable = false
        when(status) {
            DiscountsCardStatus.UN_USE -> {
                viewBinding.imgState.setImageResource(R.mipmap.coupons_to_use)
                clickable = true
            }
            DiscountsCardStatus.USED -> {
                viewBinding.imgState.setImageResource(R.mipmap.coupons_used)
            }
            DiscountsCardStatus.EXPIRE -> {
                viewBinding.imgState.setImageResource(R.mipmap.coupons_expired)
            }
        }

        // Only UN_USE makes the card clickable, so used and expired cards stay unclickable.
        isClickable = clickable

    }

}
