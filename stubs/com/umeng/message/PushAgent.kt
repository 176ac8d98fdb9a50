// Stand-in for the Umeng push SDK (com.umeng.message), written from this app's callers: one
// agent per process. There is no push channel, so onAppStart() (the app reporting that it
// started) has nothing to tell.
package com.umeng.message

import android.content.Context

class PushAgent private constructor() {
    fun onAppStart() {
    }

    companion object {
        private val instance = PushAgent()

        @JvmStatic
        fun getInstance(context: Context): PushAgent = instance
    }
}
