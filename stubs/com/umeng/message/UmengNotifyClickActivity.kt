// Stand-in for the Umeng push SDK (com.umeng.message), written from this app's callers: the
// screen a tapped push notification opens. onCreate hands the activity's own intent (whose
// "body" extra carries the push message) to onMessage, which subclasses override.
package com.umeng.message

import android.app.Activity
import android.content.Intent
import android.os.Bundle

open class UmengNotifyClickActivity : Activity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        onMessage(intent)
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        setIntent(intent)
        onMessage(intent)
    }

    open fun onMessage(intent: Intent?) {
    }
}
