/*
 * Builds a three-tab bar whose tabs match ViewPager2 pages 0, 1 and 2 by index. init fills in
 * titles and icons and gives every tab an equal share of the width; bindWithViewPager then links
 * taps and page changes in both directions. selectTab is the single place that updates the
 * highlight.
 */
package com.raltavex.lib_nav

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.viewpager2.widget.ViewPager2
import com.raltavex.lib_nav.databinding.NavViewBinding

/**
 * 首页底部导航栏：首页、学习、我的，和 ViewPager2 的三个页面一一对应
 */
class NavView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : LinearLayout(context, attrs, defStyle) {

    private val viewBinding = NavViewBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * The layout holds the first tab; the other two are added in code, all sharing the width.
     */
    private val tabs: List<NavItemView> = listOf(
        viewBinding.tabHome,
        NavItemView(context),
        NavItemView(context)
    )

    init {
        viewBinding.root.orientation = HORIZONTAL
        val titles = listOf("首页", "学习", "我的")
        val icons = listOf(
            android.R.drawable.ic_menu_compass,
            android.R.drawable.ic_menu_agenda,
            android.R.drawable.ic_menu_myplaces
        )
        // titles, icons and tabs must stay the same length, since each index reads all three.
        tabs.forEachIndexed { index, tab ->
            tab.setTitle(titles[index])
            tab.setIcon(icons[index])
            val params = LayoutParams(0, LayoutParams.MATCH_PARENT, 1f)
            // tabHome already sits in the inflated layout, so only its params are replaced; the
            // two new tabs have no parent yet and are added.
            if (tab.parent == null) {
                viewBinding.root.addView(tab, params)
            } else {
                tab.layoutParams = params
            }
        }
        selectTab(0)
    }

    /**
     * A tap on a tab jumps to its page at once (no scroll animation); a page change selects its tab.
     */
    fun bindWithViewPager(viewPager: ViewPager2) {
        tabs.forEachIndexed { index, tab ->
            tab.setOnClickListener {
                viewPager.setCurrentItem(index, false)
            }
        }
        viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                selectTab(position)
            }
        })
        // Brings the highlight in line with a pager that already shows a page other than 0.
        selectTab(viewPager.currentItem)
    }

    private fun selectTab(position: Int) {
        tabs.forEachIndexed { index, tab ->
            tab.setSelectedState(index == position)
        }
    }
}
