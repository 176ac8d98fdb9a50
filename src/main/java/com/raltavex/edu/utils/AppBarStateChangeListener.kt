/*
 * Turns AppBarLayout scroll offsets into three states and passes only the transitions on to
 * subclasses through onStateChanged.
 */
package com.raltavex.edu.utils

import com.google.android.material.appbar.AppBarLayout
import kotlin.math.abs

/**
 * AppBarLayout 展开、折叠状态监听，只在状态变化时回调
 */
abstract class AppBarStateChangeListener : AppBarLayout.OnOffsetChangedListener {

    enum class State {
        EXPANDED,
        COLLAPSED,
        IDLE
    }

    /**
     * Starting at IDLE means a first offset of 0 reports EXPANDED, while a first mid-range offset
     * reports nothing.
     */
    private var currentState = State.IDLE

    override fun onOffsetChanged(appBarLayout: AppBarLayout, verticalOffset: Int) {
        // Offset 0 is fully expanded; an offset of the whole scroll range is fully collapsed.
        val state = when {
            verticalOffset == 0 -> State.EXPANDED
            // Offsets are zero or negative: with totalScrollRange 300, -300 is COLLAPSED and -150
            // is IDLE.
            abs(verticalOffset) >= appBarLayout.totalScrollRange -> State.COLLAPSED
            else -> State.IDLE
        }
        if (state != currentState) {
            currentState = state
            onStateChanged(appBarLayout, state)
        }
    }

    abstract fun onStateChanged(appBarLayout: AppBarLayout, state: State)
}
