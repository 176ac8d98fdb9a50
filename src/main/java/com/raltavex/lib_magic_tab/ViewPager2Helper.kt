/*
 * Registers one page-change callback on the ViewPager2 that passes scroll offsets, selection and
 * scroll-state changes straight to the MagicIndicator, so the indicator follows the pager. Nothing
 * here unregisters the callback, so each extra bind call on the same pair forwards every event
 * once more.
 */
package com.raltavex.lib_magic_tab

import androidx.viewpager2.widget.ViewPager2
import net.lucode.hackware.magicindicator.MagicIndicator

/**
 * MagicIndicator 与 ViewPager2 联动：页面的滑动和选中转给指示器
 */
object ViewPager2Helper {

    fun bind(indicator: MagicIndicator, viewPager: ViewPager2) {
        viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels)
                indicator.onPageScrolled(position, positionOffset, positionOffsetPixels)
            }

            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                indicator.onPageSelected(position)
            }

            override fun onPageScrollStateChanged(state: Int) {
                super.onPageScrollStateChanged(state)
                indicator.onPageScrollStateChanged(state)
            }
        })
    }
}
