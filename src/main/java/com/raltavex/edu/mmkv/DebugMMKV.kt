/*
 * Stores the selected API environment in the default MMKV store. Each switch method writes a new
 * value, relaunches LaunchActivity in a new task and kills the current process, so the app starts
 * over in a fresh process after the value is saved.
 */
package com.raltavex.edu.mmkv

import android.content.Intent
import android.os.Process
import com.tencent.mmkv.MMKV
import com.raltavex.edu.App
import com.raltavex.edu.net.RetrofitUtils
import com.raltavex.edu.ui.launch.LaunchActivity

object DebugMMKV {
    private val kv = MMKV.defaultMMKV()
    private const val KV_API_ENV = "api_env"

    /**
     * Falls back to RetrofitUtils.production when nothing has been stored yet.
     */
    var currentApiEnv: String
        get() = kv.decodeString(KV_API_ENV, RetrofitUtils.production)
        set(value) { kv.encode(KV_API_ENV, value) }

    fun checkTest(){
        kv.encode(KV_API_ENV, RetrofitUtils.test)
        restart()
    }

    fun checkTestWithIP(){
        kv.encode(KV_API_ENV, RetrofitUtils.testWithIp)
        restart()
    }

    fun checkProduct(){
        kv.encode(KV_API_ENV, RetrofitUtils.production)
        restart()
    }


    private fun restart() {
        val intent = Intent(App.globalContext, LaunchActivity::class.java)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        App.globalContext.startActivity(intent)
        Process.killProcess(Process.myPid())
    }
}
