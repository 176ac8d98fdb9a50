package com.raltavex.lib_base.utils

import android.content.res.Resources

/**
 * dp 转 px，按系统屏幕密度换算并四舍五入，例如密度 3 时 10dp 为 30px
 */
fun dp2px(dp: Float): Int {
    return (dp * Resources.getSystem().displayMetrics.density + 0.5f).toInt()
}

fun Int.dp2px(): Int = dp2px(this.toFloat())

/**
 * JvmName keeps this apart from dp2px(Float), which has the same JVM signature.
 */
@JvmName("floatDp2px")
fun Float.dp2px(): Int = dp2px(this)
