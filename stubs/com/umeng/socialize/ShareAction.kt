// Stand-in for the Umeng share SDK (com.umeng.socialize), written from this app's callers:
// collects the platform, text and media of one share. share() talks to no app or network: on
// the main thread it reports onStart and then onResult to the callback, or onError when there
// is no activity or no platform to share with.
package com.umeng.socialize

import android.app.Activity
import android.os.Handler
import android.os.Looper

import com.umeng.socialize.bean.SHARE_MEDIA
import com.umeng.socialize.media.UMImage
import com.umeng.socialize.media.UMWeb

class ShareAction(private val activity: Activity?) {
    private var platform: SHARE_MEDIA? = null
    private var text: String? = null
    private var web: UMWeb? = null
    private var image: UMImage? = null
    private var callback: UMShareListener? = null

    fun setPlatform(platform: SHARE_MEDIA): ShareAction {
        this.platform = platform
        return this
    }

    fun withText(text: String): ShareAction {
        this.text = text
        return this
    }

    fun withMedia(web: UMWeb): ShareAction {
        this.web = web
        return this
    }

    fun withMedia(image: UMImage): ShareAction {
        this.image = image
        return this
    }

    fun setCallback(callback: UMShareListener): ShareAction {
        this.callback = callback
        return this
    }

    fun share() {
        val listener = callback
        val media = platform
        Handler(Looper.getMainLooper()).post {
            if (activity == null || media == null) {
                listener?.onError(media, IllegalStateException("nothing to share with: activity=$activity, platform=$media"))
            } else {
                listener?.onStart(media)
                listener?.onResult(media)
            }
        }
    }
}
