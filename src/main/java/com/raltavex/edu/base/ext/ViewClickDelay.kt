package com.raltavex.edu.base.ext

/**
 * 防止连续点击,延时防止点击过快
 */
object ViewClickDelay {
    /**
     * One record shared by all views; only the last clicked view is remembered.
     */
    var hash: Int=0
    var lastClickTime: Long=0
    var SPACE_TIME:Long=1000
}
