package com.raltavex.edu.widget.decoration

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.raltavex.lib_base.utils.dp2px

/**
 * 线性列表的间距
 * @param includeTopItem 第一项前面是否也留间距
 * @param includeBottomItem 最后一项后面是否也留间距
 * @param itemSpace 间距，单位 dp
 */
class LinearDecoration(
    private val includeTopItem: Boolean,
    private val includeBottomItem: Boolean,
    private val itemSpace: Int
) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        val position = parent.getChildAdapterPosition(view)
        if (position == RecyclerView.NO_POSITION) return
        val count = state.itemCount
        val space = itemSpace.dp2px()
        // Each item keeps the gap after it; the first may also get one before it.
        val before = if (position == 0 && includeTopItem) space else 0
        val after = if (position < count - 1 || includeBottomItem) space else 0
        val horizontal = (parent.layoutManager as? LinearLayoutManager)?.orientation ==
                RecyclerView.HORIZONTAL
        if (horizontal) {
            outRect.set(before, 0, after, 0)
        } else {
            outRect.set(0, before, 0, after)
        }
    }
}
