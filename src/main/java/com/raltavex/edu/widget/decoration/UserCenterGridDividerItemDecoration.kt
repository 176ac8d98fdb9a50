/*
 * Gives each grid cell a 1px right and bottom gap unless it is in the last column or last row,
 * then paints those gaps grey in onDraw. getItemOffsets and onDraw use the same position
 * arithmetic, so the painted strips land in the reserved space. Any layout manager other than
 * GridLayoutManager is treated as a single column.
 */
package com.raltavex.edu.widget.decoration

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * 个人中心功能宫格的分割线：格子之间画 1px 的细线，最外圈不画
 */
class UserCenterGridDividerItemDecoration : RecyclerView.ItemDecoration() {

    private val dividerSize = 1
    private val paint = Paint().apply {
        color = Color.parseColor("#EEEEEE")
        style = Paint.Style.FILL
    }

    private fun spanCount(parent: RecyclerView): Int =
        (parent.layoutManager as? GridLayoutManager)?.spanCount ?: 1

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        val position = parent.getChildAdapterPosition(view)
        if (position == RecyclerView.NO_POSITION) return
        val spanCount = spanCount(parent)
        // With spanCount 3, positions 2, 5 and 8 are last-column; this holds only while every item
        // spans one cell.
        val lastColumn = position % spanCount == spanCount - 1
        // With 7 items and 3 columns the last row index is (7-1)/3 = 2, so only position 6 gets no
        // bottom gap.
        val lastRow = position / spanCount == (state.itemCount - 1) / spanCount
        outRect.set(0, 0, if (lastColumn) 0 else dividerSize, if (lastRow) 0 else dividerSize)
    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        val spanCount = spanCount(parent)
        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)
            val position = parent.getChildAdapterPosition(child)
            if (position == RecyclerView.NO_POSITION) continue
            val lastColumn = position % spanCount == spanCount - 1
            val lastRow = position / spanCount == (state.itemCount - 1) / spanCount
            if (!lastColumn) {
                // The vertical strip runs one pixel past the bottom so it meets the horizontal
                // strip at the corner.
                c.drawRect(
                    child.right.toFloat(), child.top.toFloat(),
                    (child.right + dividerSize).toFloat(), (child.bottom + dividerSize).toFloat(),
                    paint
                )
            }
            if (!lastRow) {
                c.drawRect(
                    child.left.toFloat(), child.bottom.toFloat(),
                    (child.right + dividerSize).toFloat(), (child.bottom + dividerSize).toFloat(),
                    paint
                )
            }
        }
    }
}
