/*
 * Wraps an inflated layout that holds a magic tab strip and a ViewPager2, and wires them together
 * in the constructor. Tab titles, the page adapter and the offscreen limit are then set through
 * three properties. The constructor reads the adjust-mode flag, builds the navigator and its
 * adapter around the pager, and binds the tab strip to the pager. The property setters rely on
 * that wiring having already run.
 */
package com.raltavex.edu.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout

import androidx.recyclerview.widget.RecyclerView

import com.raltavex.edu.R
import com.raltavex.edu.databinding.WidgetVp2MagicTabBinding
import com.raltavex.lib_base.fixOverScrollMode
import com.raltavex.lib_magic_tab.ViewPager2Helper
import com.raltavex.lib_magic_tab.YKCommonNavigatorAdapter

import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator

/**
 * ViewPager2 + MagicTabView
 */
class ViewPager2WithMagicTabView : LinearLayout {

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        // The styled attributes are read and recycled before inflation, so only the boolean flag
        // is kept.
        val typeArray =
            context.obtainStyledAttributes(attrs, R.styleable.ViewPager2WithMagicTabView)
        // whether the tabs share the width evenly
        val isAdjustMode = typeArray.getBoolean(R.styleable.ViewPager2WithMagicTabView_isAdjustMode, false)
        typeArray.recycle()
        viewBinding = WidgetVp2MagicTabBinding.inflate(LayoutInflater.from(context), this, true)
        // Overscroll is turned off on the pager's inner list before any adapter is attached.
        viewBinding.vpContent.fixOverScrollMode()
        commonNavigator = CommonNavigator(context)
        commonNavigator.isAdjustMode = isAdjustMode
        // The tab adapter is built around the pager, and the navigator gets this adapter before it
        // is placed on the tab strip.
        ykCommonNavigatorAdapter = YKCommonNavigatorAdapter(viewBinding.vpContent)
        commonNavigator.adapter = ykCommonNavigatorAdapter
        viewBinding.magicTab.navigator = commonNavigator
        ViewPager2Helper.bind(viewBinding.magicTab, viewBinding.vpContent)
    }

    private lateinit var viewBinding: WidgetVp2MagicTabBinding
    private lateinit var commonNavigator: CommonNavigator
    private lateinit var ykCommonNavigatorAdapter: YKCommonNavigatorAdapter

    var tabDataSource: ArrayList<String>? = null
        set(value) {
            field = value
            ykCommonNavigatorAdapter.setDataSource(value)
        }

    var vp2Adapter: RecyclerView.Adapter<*>? = null
        set(value) {
            field = value
            viewBinding.vpContent.adapter = value
        }

    /**
     * The initial value 1 is only stored in the field; the pager's offscreen limit is set only
     * when this property is assigned.
     */
    var maxPageLimit: Int = 1
        set(value) {
            field = value
            viewBinding.vpContent.offscreenPageLimit = value
        }
}
