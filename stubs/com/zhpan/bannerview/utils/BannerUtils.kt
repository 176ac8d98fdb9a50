// Stand-in for BannerViewPager's BannerUtils (com.zhpan.bannerview.utils), written from this app's
// callers (HomeBannerBinder): converts dp to pixels with the display density.
package com.zhpan.bannerview.utils

import android.content.res.Resources

object BannerUtils {
    @JvmStatic
    fun dp2px(dpValue: Float): Int = (dpValue * Resources.getSystem().displayMetrics.density + 0.5f).toInt()
}
