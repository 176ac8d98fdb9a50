// Stand-in for MagicIndicator's CommonNavigator
// (net.lucode.hackware.magicindicator.buildins.commonnavigator), written from this app's callers
// (CourseDetailActivity, ViewPager2WithMagicTabView): the navigator a MagicIndicator shows. It lays
// the adapter's tab views out in a row, in adjust mode sharing the width equally and otherwise at
// their own widths inside a horizontal scroll view, keeps one tab selected (onSelected/onDeselected)
// as pages are selected, and lays the adapter's indicator over the row, handing it the tab
// positions and page events. It rebuilds when the adapter's data changes.
package net.lucode.hackware.magicindicator.buildins.commonnavigator

import android.content.Context
import android.database.DataSetObserver
import android.view.View
import android.widget.FrameLayout
import android.widget.HorizontalScrollView
import android.widget.LinearLayout
import net.lucode.hackware.magicindicator.abs.IPagerNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.model.PositionData

/**
 * Hosts the adapter's tab views and indicator as the library's navigator does, but without its
 * tuning options such as scroll pivot, follow-touch, smooth scroll, paddings or indicator-on-top,
 * and it changes tabs only when a whole page is selected.
 */
class CommonNavigator(context: Context) : FrameLayout(context), IPagerNavigator {

    /** Tabs share the width equally (no scrolling). Set before the navigator is attached. */
    var isAdjustMode = false
        set(value) {
            if (field == value) return
            field = value
            if (attached) init()
        }

    var adapter: CommonNavigatorAdapter? = null
        set(value) {
            if (field === value) return
            field?.unregisterDataSetObserver(observer)
            field = value
            value?.registerDataSetObserver(observer)
            if (attached) init()
        }

    private val observer = object : DataSetObserver() {
        override fun onChanged() {
            if (attached) init()
        }
    }

    private var attached = false
    private var scrollView: HorizontalScrollView? = null
    private var titleContainer: LinearLayout? = null
    private var indicator: IPagerIndicator? = null
    private val titleViews = ArrayList<IPagerTitleView>()
    private var positions: List<PositionData> = emptyList()
    private var currentIndex = 0

    override fun onAttachToMagicIndicator() {
        attached = true
        init()
    }

    override fun onDetachFromMagicIndicator() {
        attached = false
    }

    override fun notifyDataSetChanged() {
        adapter?.notifyDataSetChanged()
    }

    private fun init() {
        removeAllViews()
        titleViews.clear()
        positions = emptyList()
        scrollView = null
        val adapter = adapter
        val content = FrameLayout(context)
        val titles = LinearLayout(context).apply { orientation = LinearLayout.HORIZONTAL }
        titleContainer = titles
        indicator = adapter?.getIndicator(context)
        (indicator as? View)?.let {
            content.addView(it, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        }
        if (isAdjustMode) {
            content.addView(titles, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
            addView(content, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        } else {
            content.addView(titles, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT))
            val scroll = HorizontalScrollView(context).apply {
                isHorizontalScrollBarEnabled = false
                isFillViewport = true
            }
            scroll.addView(content, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT))
            addView(scroll, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
            scrollView = scroll
        }
        val count = adapter?.getCount() ?: 0
        for (i in 0 until count) {
            val titleView = adapter!!.getTitleView(context, i)
            val view = titleView as? View ?: continue
            val params = if (isAdjustMode) {
                LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 1f)
            } else {
                LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT)
            }
            titles.addView(view, params)
            titleViews.add(titleView)
        }
        if (currentIndex >= titleViews.size) currentIndex = 0
        titleViews.forEachIndexed { index, titleView ->
            if (index == currentIndex) {
                titleView.onSelected(index, titleViews.size)
            } else {
                titleView.onDeselected(index, titleViews.size)
            }
        }
        indicator?.onPageSelected(currentIndex)
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        val titles = titleContainer ?: return
        val newPositions = (0 until titles.childCount).map { positionOf(titles.getChildAt(it)) }
        if (!samePositions(newPositions, positions)) {
            positions = newPositions
            indicator?.onPositionDataProvide(newPositions)
            scrollToIndex(currentIndex, false)
        }
    }

    private fun positionOf(view: View): PositionData =
        PositionData(view.left, view.top, view.right, view.bottom)

    private fun samePositions(a: List<PositionData>, b: List<PositionData>): Boolean =
        a.size == b.size && a.indices.all {
            a[it].left == b[it].left && a[it].right == b[it].right &&
                a[it].top == b[it].top && a[it].bottom == b[it].bottom
        }

    /** Scrolls (when not in adjust mode) so that tab [index] is centred as far as possible. */
    private fun scrollToIndex(index: Int, smooth: Boolean) {
        val scroll = scrollView ?: return
        val position = positions.getOrNull(index) ?: return
        val x = position.horizontalCenter() - scroll.width / 2
        if (smooth) scroll.smoothScrollTo(x, 0) else scroll.scrollTo(x, 0)
    }

    /**
     * Only the indicator hears about scroll progress here. The library also passes tab views
     * onEnter/onLeave fractions while a page is dragged, so tabs that blend between colours switch
     * at once in this stub instead of shading gradually.
     */
    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
        indicator?.onPageScrolled(position, positionOffset, positionOffsetPixels)
    }

    override fun onPageSelected(position: Int) {
        if (position < 0 || position >= titleViews.size) return
        if (position != currentIndex) {
            titleViews.getOrNull(currentIndex)?.onDeselected(currentIndex, titleViews.size)
            currentIndex = position
            titleViews[position].onSelected(position, titleViews.size)
        }
        indicator?.onPageSelected(position)
        scrollToIndex(position, true)
    }

    override fun onPageScrollStateChanged(state: Int) {
        indicator?.onPageScrollStateChanged(state)
    }
}
