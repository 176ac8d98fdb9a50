package com.raltavex.edu.widget

import android.content.Context
import android.graphics.Paint
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import com.raltavex.edu.base.coverMoney
import com.raltavex.edu.data.model.buygroup.CourseGroupEntity
import com.raltavex.edu.databinding.CourseDetailBuyLayoutBinding

/**
 * 课程详情底部购买条：价格、原价、客服、单独购买和发起拼团
 */
class BuyBarView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    val viewBinding: CourseDetailBuyLayoutBinding =
        CourseDetailBuyLayoutBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * The group button's own box (when the layout wraps it in one) is shown and hidden with it.
     */
    private val groupViews: List<View> = listOfNotNull(
        viewBinding.tvBuyCourseGroup,
        viewBinding.tvBuyCourseGroupInfo,
        (viewBinding.tvBuyCourseGroup.parent as? View)?.takeIf { it !== viewBinding.llEnd }
    )

    init {
        showCourseGroup(null)
    }

    fun setBuyCourseEvent(block: () -> Unit) {
        viewBinding.tvBuyCourse.setOnClickListener { block() }
    }

    fun setContactServiceEvent(block: () -> Unit) {
        viewBinding.imgContactService.setOnClickListener { block() }
    }

    fun setBuyCourseGroupEvent(block: () -> Unit) {
        groupViews.forEach { it.setOnClickListener { block() } }
    }

    /**
     * Price without a group offer; the group button is hidden.
     */
    fun setPrice(price: Double, originPrice: Double) {
        showPrice(price, originPrice)
        showCourseGroup(null)
    }

    /**
     * Price plus the group offer, shown only when courseGroup.show is 1.
     */
    fun setPrice(price: Double, originPrice: Double, courseGroup: CourseGroupEntity) {
        showPrice(price, originPrice)
        showCourseGroup(if (courseGroup.show == 1) courseGroup else null)
    }

    private fun showPrice(price: Double, originPrice: Double) {
        viewBinding.tvPrice.text = price.coverMoney()
        // The original price shows struck through only when it is above the current price.
        if (originPrice > price) {
            viewBinding.tvOriginPrice.visibility = View.VISIBLE
            viewBinding.tvOriginPrice.text = originPrice.coverMoney()
            viewBinding.tvOriginPrice.paint.flags =
                viewBinding.tvOriginPrice.paint.flags or Paint.STRIKE_THRU_TEXT_FLAG
        } else {
            viewBinding.tvOriginPrice.visibility = View.GONE
        }
    }

    private fun showCourseGroup(courseGroup: CourseGroupEntity?) {
        if (courseGroup == null) {
            groupViews.forEach { it.visibility = View.GONE }
            viewBinding.tvBuyCourse.text = "立即购买"
        } else {
            groupViews.forEach { it.visibility = View.VISIBLE }
            viewBinding.tvBuyCourse.text = "单独购买"
            viewBinding.tvBuyCourseGroup.text = "发起拼团"
            // The group price arrives as text; one that is not a number is shown as it came.
            val groupPrice = try {
                courseGroup.price.coverMoney()
            } catch (e: NumberFormatException) {
                courseGroup.price
            }
            viewBinding.tvBuyCourseGroupInfo.text = "${courseGroup.number}人团 $groupPrice"
        }
    }
}
