package com.raltavex.lib_base.utils

import android.util.Log

/**
 * 日志输出
 */
object LogUtil {
    private const val TAG = "LogUtil"

    /**
     * A Throwable is logged as an error with its stack trace; anything else is logged as debug text.
     */
    fun log(msg: Any?) {
        if (msg is Throwable) {
            Log.e(TAG, msg.message ?: msg.javaClass.name, msg)
        } else {
            Log.d(TAG, msg.toString())
        }
    }
}
