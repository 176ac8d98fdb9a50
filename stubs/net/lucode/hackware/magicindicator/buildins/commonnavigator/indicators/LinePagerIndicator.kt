// Stand-in for MagicIndicator's LinePagerIndicator
// (net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators), written from this app's
// callers (lib_magic_tab's YKCommonNavigatorAdapter): a 3dp line along the bottom of the selected
// tab, as wide as the tab. While the pager scrolls it slides between the two tabs, blending their
// colours.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators

import android.animation.ArgbEvaluator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.view.View
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.model.PositionData

class LinePagerIndicator(context: Context) : View(context), IPagerIndicator {

    private val lineHeight = 3 * resources.displayMetrics.density
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val argbEvaluator = ArgbEvaluator()
    private val lineRect = RectF()
    private var colors: List<Int> = emptyList()
    private var positions: List<PositionData> = emptyList()
    private var position = 0
    private var positionOffset = 0f

    /** Colour per tab (the list repeats); one colour for all tabs when only one is given. */
    fun setColors(vararg colors: Int) {
        this.colors = colors.toList()
        invalidate()
    }

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
        this.position = position
        this.positionOffset = positionOffset
        invalidate()
    }

    override fun onPageSelected(position: Int) {
        if (positionOffset == 0f || this.position != position) {
            this.position = position
            positionOffset = 0f
        }
        invalidate()
    }

    override fun onPageScrollStateChanged(state: Int) {}

    override fun onPositionDataProvide(dataList: List<PositionData>) {
        positions = dataList
        invalidate()
    }

    private fun colorAt(index: Int): Int = colors[index % colors.size]

    override fun onDraw(canvas: Canvas) {
        val current = positions.getOrNull(position) ?: return
        val next = positions.getOrNull(position + 1) ?: current
        val left = current.left + (next.left - current.left) * positionOffset
        val right = current.right + (next.right - current.right) * positionOffset
        lineRect.set(left, height - lineHeight, right, height.toFloat())
        paint.color = if (colors.isEmpty()) {
            0xFF000000.toInt()
        } else {
            argbEvaluator.evaluate(positionOffset, colorAt(position), colorAt(position + 1)) as Int
        }
        canvas.drawRect(lineRect, paint)
    }
}
