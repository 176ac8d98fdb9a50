// Stand-in for the Umeng Meizu push channel (org.android.agoo.mezu), written from this app's
// callers: the receiver the app subclasses. With no Meizu push service it ignores broadcasts.
package org.android.agoo.mezu

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

open class MeizuPushReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context?, intent: Intent?) {
    }
}
