// Stand-in for the Aliyun player-expand module (com.aliyun.player.alivcplayerexpand), written from
// this app's callers: dp to pixel conversion (rounded), with the system metrics when there is no
// context.
package com.aliyun.player.alivcplayerexpand.util

import android.content.Context
import android.content.res.Resources

object DensityUtil {
    @JvmStatic
    fun dip2px(context: Context?, dpValue: Float): Int {
        val density = (context?.resources ?: Resources.getSystem()).displayMetrics.density
        return (dpValue * density + 0.5f).toInt()
    }
}
