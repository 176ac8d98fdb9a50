/*
 * Sets up the X5 web core through QbSdk and opens or closes local files in its file reader. The
 * object holds no state of its own: init passes the loader settings, allows downloads without
 * Wi-Fi and starts the environment, and the reader methods hand their arguments straight to QbSdk.
 */
package com.zy.lib_x5webview

import android.app.Application
import android.content.Context
import android.util.Log
import com.tencent.smtt.sdk.QbSdk
import com.tencent.smtt.sdk.ValueCallback
import java.io.File

object X5WebViewHelper {

    fun init(application: Application) {
        // x5内核设置并初始化
        QbSdk.initTbsSettings(mutableMapOf<String, Any>(
        "use_speedy_classloader" to true,
        "use_dexloader_service" to true
    ))
        // Lets the core download over mobile data as well as Wi-Fi.
        QbSdk.setDownloadWithoutWifi(true)
        QbSdk.initX5Environment(application, object : QbSdk.PreInitCallback{
            override fun onViewInitFinished(isFinished: Boolean) {
                Log.e("TAG", "onViewInitFinished: $isFinished")
            }

            override fun onCoreInitFinished() {

            }

        })
    }

    /**
     * 使用X5内核打开文件的方法
     *
     * @param context  上下文对象
     * @param file     要打开的文件
     * @param callback 回调接口
     * @return 打开文件的结果码
     */
    fun openFileReader(
        context: Context,
        file: File,
        callback: ValueCallback<String>
    ): Int {
        // Returns the result code QbSdk gives, with the menu data built by configMenu.
        return QbSdk.openFileReader(
            context,
            file.absolutePath,
            hashMapOf<String, String>(
                "style" to "1",
                "local" to "true",
                "menuData" to configMenu()
            )
            ,
            callback
        )
    }

    fun closeFileReader(context: Context?){
        QbSdk.closeFileReader(context)
    }

    private fun configMenu(): String {
        // Gives an empty JSON object as menu data.
        return "{}";
    }
}
