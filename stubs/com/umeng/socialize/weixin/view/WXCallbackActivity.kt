// Stand-in for the Umeng share SDK (com.umeng.socialize), written from this app's callers:
// the screen WeChat calls back after a share. With no WeChat behind it, it just closes.
package com.umeng.socialize.weixin.view

import android.app.Activity
import android.os.Bundle

open class WXCallbackActivity : Activity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        finish()
    }
}
