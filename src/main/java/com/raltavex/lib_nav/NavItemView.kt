/*
 * Draws one bottom-navigation tab from an inflated layout and tints its title and icon grey or
 * blue according to setSelectedState.
 */
package com.raltavex.lib_nav

import android.content.Context
import android.graphics.Color
import android.graphics.PorterDuff
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.annotation.DrawableRes
import com.raltavex.lib_nav.databinding.NavItemBinding

/**
 * 底部导航的一个按钮：图标、标题和角标
 */
class NavItemView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : FrameLayout(context, attrs, defStyle) {

    companion object {
        private val NORMAL_COLOR = Color.parseColor("#999999")
        private val SELECTED_COLOR = Color.parseColor("#379DF2")
    }

    private val viewBinding = NavItemBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        // The badge starts hidden; no member here shows it.
        viewBinding.navBadge.visibility = GONE
        setSelectedState(false)
    }

    fun setTitle(title: String) {
        viewBinding.navTitle.text = title
    }

    fun setIcon(@DrawableRes resId: Int) {
        viewBinding.navIcon.setImageResource(resId)
    }

    /**
     * The selected tab shows its title and icon in the highlight colour.
     */
    fun setSelectedState(selected: Boolean) {
        // isSelected is set as well, so selector drawables and colour state lists in the layout
        // follow the same state.
        isSelected = selected
        val color = if (selected) SELECTED_COLOR else NORMAL_COLOR
        viewBinding.navTitle.setTextColor(color)
        // SRC_IN replaces every opaque icon pixel with the colour, so any icon resource becomes
        // flat grey or blue.
        viewBinding.navIcon.setColorFilter(color, PorterDuff.Mode.SRC_IN)
    }
}
