/*
 * Throttles clicks. singleClick runs the listener on a view's first click, then ignores that view
 * until more than SPACE_TIME ms have passed. ViewClickDelay keeps one app-wide record of the last
 * clicked view and time.
 */
@file:JvmName("ViewClickDelayKt")

package com.raltavex.edu.base.ext

import android.view.View

/**
 * 防止连续点击,延时防止点击过快
 */
object ViewClickDelay {
    var hash: Int=0
    var lastClickTime: Long=0
    var SPACE_TIME:Long=1000
}

/**
 * 点击事件：同一个 View 在 SPACE_TIME 内只响应一次
 */
fun View.singleClick(clickListener: (View) -> Unit) {
    setOnClickListener {
        // A click on a different view always fires and restarts the window.
        if (this.hashCode() != ViewClickDelay.hash) {
            ViewClickDelay.hash = this.hashCode()
            ViewClickDelay.lastClickTime = System.currentTimeMillis()
            clickListener(it)
        } else {
            // With the default of 1000, a repeat click exactly 1000 ms later is ignored, and one
            // at 1001 ms fires.
            if (System.currentTimeMillis() - ViewClickDelay.lastClickTime > ViewClickDelay.SPACE_TIME) {
                ViewClickDelay.lastClickTime = System.currentTimeMillis()
                clickListener(it)
            }
        }
    }
}
