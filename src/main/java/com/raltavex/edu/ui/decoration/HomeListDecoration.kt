/*
 * Adds a 10 dp gap below each home module except the last, judged by the state's item count.
 */
package com.raltavex.edu.ui.decoration

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.raltavex.lib_base.utils.dp2px

/**
 * 首页内容列表各模块之间的间距（10dp），最后一个模块下面不留
 */
class HomeListDecoration : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        val position = parent.getChildAdapterPosition(view)
        if (position == RecyclerView.NO_POSITION) return
        // With 5 items, positions 0 to 3 get 10 dp below them and position 4 gets none.
        outRect.set(0, 0, 0, if (position < state.itemCount - 1) 10.dp2px() else 0)
    }
}
