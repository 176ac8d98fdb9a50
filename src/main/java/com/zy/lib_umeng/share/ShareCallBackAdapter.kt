/*
 * Gives every UMShareListener callback a default that only logs the platform at error level under
 * tag TAG, so subclasses override just the callbacks they need.
 */
package com.zy.lib_umeng.share

import android.util.Log

import com.umeng.socialize.UMShareListener
import com.umeng.socialize.bean.SHARE_MEDIA

abstract class ShareCallBackAdapter : UMShareListener {
    override fun onStart(platform: SHARE_MEDIA?) {
        Log.e("TAG", "onStart: $platform")
    }

    override fun onResult(platform: SHARE_MEDIA?) {
        Log.e("TAG", "onResult: $platform")
    }

    /**
     * Only the platform is logged; t is not.
     */
    override fun onError(platform: SHARE_MEDIA?, t: Throwable?) {
        Log.e("TAG", "onError: $platform")
    }

    override fun onCancel(platform: SHARE_MEDIA?) {
        Log.e("TAG", "onCancel: $platform")
    }


}
