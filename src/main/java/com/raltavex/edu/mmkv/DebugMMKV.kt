package com.raltavex.edu.mmkv

import android.content.Intent
import android.os.Process
import com.tencent.mmkv.MMKV
import com.raltavex.edu.App
import com.raltavex.edu.ui.launch.LaunchActivity

object DebugMMKV {
    private val kv = MMKV.defaultMMKV()
    private const val KV_API_ENV = "api_env"

    val currentApiEnv: String = kv.decodeString(KV_API_ENV, "https://test-api.edu.example/api/v1/")

    fun checkTest(){
        kv.encode(KV_API_ENV, "https://test-api.edu.example/api/v1/")
        restart()
    }

    fun checkTestWithIP(){
        kv.encode(KV_API_ENV, "http://203.0.113.37:9002/api/v1/")
        restart()
    }

    fun checkProduct(){
        kv.encode(KV_API_ENV, "https://api.edu.example/api/v1/")
        restart()
    }


    private fun restart() {
        val intent = Intent(App.globalContext, LaunchActivity::class.java)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        App.globalContext.startActivity(intent)
        Process.killProcess(Process.myPid())
    }
}
