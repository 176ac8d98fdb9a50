/*
 * Converts a dp count to whole pixels using the system display density and drops the fraction: 32
 * dp at density 2.625 gives 84.0, so 84, and 1 dp gives 2.
 */
@file:JvmName("PlayLastLayerViewKt")

package com.aliyun.player.alivcplayerexpand.view

import android.content.res.Resources
import android.util.TypedValue

val Number.dp: Int
    get() {
        val dpValue = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            toFloat(),
            Resources.getSystem().displayMetrics
        )
        return dpValue.toInt()
    }
