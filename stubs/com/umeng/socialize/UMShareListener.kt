// Stand-in for the Umeng share SDK (com.umeng.socialize), written from this app's callers:
// the callback ShareAction.share() reports to. Every parameter is nullable, as the app's
// overrides declare them.
package com.umeng.socialize

import com.umeng.socialize.bean.SHARE_MEDIA

interface UMShareListener {
    fun onStart(platform: SHARE_MEDIA?)

    fun onResult(platform: SHARE_MEDIA?)

    fun onError(platform: SHARE_MEDIA?, t: Throwable?)

    fun onCancel(platform: SHARE_MEDIA?)
}
