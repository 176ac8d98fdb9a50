/*
 * Adds device and app headers to each request. The device id, model, OS version and screen metrics
 * are read again through DeviceUtils and ScreenUtils on every call.
 */
package com.raltavex.edu.net

import android.provider.Settings
import com.blankj.utilcode.util.DeviceUtils
import com.blankj.utilcode.util.EncodeUtils
import com.blankj.utilcode.util.ScreenUtils
import com.raltavex.edu.App
import okhttp3.Interceptor
import okhttp3.Response

class SafeInterceptor : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        // The Android ID is used only when the unique id is null, not when it is empty.
        val deviceId = DeviceUtils.getUniqueDeviceId() ?: DeviceUtils.getAndroidID()
        // The Bluetooth name is sent as its Base64 text, which keeps the header value ASCII as
        // OkHttp requires. Any Throwable while reading or encoding it yields an empty value.
        val deviceName = try {
            EncodeUtils.base64Encode(Settings.Secure.getString(App.globalContext.contentResolver, "bluetooth_name"))
                .decodeToString()
        } catch (e: Throwable) {
            ""
        }
        val newBuilder = chain.request().newBuilder()
        newBuilder.addHeader("deviceName", deviceName)
        newBuilder.addHeader("brand", DeviceUtils.getManufacturer())
        newBuilder.addHeader("device", DeviceUtils.getModel())
        newBuilder.addHeader("version", "1.2.2")
        newBuilder.addHeader("build", "32")
        newBuilder.addHeader("systemVersion", "Android ${DeviceUtils.getSDKVersionName()},${DeviceUtils.getSDKVersionCode()}")
        newBuilder.addHeader("screenWidth", ScreenUtils.getScreenWidth().toString())
        newBuilder.addHeader("screenHeight", ScreenUtils.getScreenHeight().toString())
        // Unlike the Cookie's scale, this is the density, e.g. "2.75".
        newBuilder.addHeader("scale", ScreenUtils.getScreenDensity().toString())
        newBuilder.addHeader("X-Genie-DeviceId", deviceId)
        return chain.proceed(newBuilder.build())
    }

}
