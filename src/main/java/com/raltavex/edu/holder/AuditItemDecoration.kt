/*
 * Spaces list rows evenly on all sides, with the top gap only on the first row, so two
 * neighbouring rows share a single gap.
 */
package com.raltavex.edu.holder

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.raltavex.lib_base.utils.dp2px

/**
 * 列表行间距
 * @param space 间距，单位 dp；行与行之间、第一行上方和两侧都留出
 */
class AuditItemDecoration(private val space: Int) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        val position = parent.getChildAdapterPosition(view)
        // A row that is being removed has no adapter position and is left without offsets.
        if (position == RecyclerView.NO_POSITION) return
        val spacePx = space.dp2px()
        // With space 8: row 0 gets 8 dp above and below, later rows only below, so every gap
        // between rows is 8 dp, not 16.
        outRect.set(spacePx, if (position == 0) spacePx else 0, spacePx, spacePx)
    }
}
