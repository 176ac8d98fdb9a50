/*
 * Builds one settings-style row. It inflates a fixed layout and, once at construction, copies a
 * title, an extra text and its color, an icon and a dot flag from styled XML attributes onto the
 * child views.
 */
package com.raltavex.edu.widget

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.raltavex.edu.R
import com.raltavex.edu.databinding.WidgetUserCenterItemBinding

/**
 *  个人中心列表项
 */

class UserCenterItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet ?= null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {
    var viewBinding = WidgetUserCenterItemBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * viewBinding is declared above this block, so the inflated views already exist when initView
     * runs.
     */
    init {
        initView(attrs)
    }

    private fun initView(attrs : AttributeSet?) {
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.UserCenterItemView)

        // Through toString a missing title becomes the literal text "null", while a missing extra
        // text stays null and leaves that view empty.
        val title = typedArray.getString(R.styleable.UserCenterItemView_uc_title).toString()
        val extContent = typedArray.getString(R.styleable.UserCenterItemView_uc_ext_content)
        // Unset attributes fall back to gray extra text, the user_address icon and a hidden dot.
        val extColor = typedArray.getColor(R.styleable.UserCenterItemView_uc_ext_text_color, Color.GRAY)
        val icon = typedArray.getResourceId(R.styleable.UserCenterItemView_uc_icon, R.mipmap.user_address)
        val isShowPoint = typedArray.getBoolean(R.styleable.UserCenterItemView_uc_show_point, false)
        val isShowIndicator = typedArray.getBoolean(R.styleable.UserCenterItemView_uc_show_right_indicator, true)
        typedArray.recycle()
        viewBinding.apply {
            tvItemTitle.text = title
            tvItemExtContent.setTextColor(extColor)
            tvItemExtContent.text = extContent
            imgItemIcon.setImageResource(icon)
            viewMessagePoint.visibility = if (isShowPoint) VISIBLE else GONE
        }
    }
}
