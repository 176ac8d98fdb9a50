/*
 * Builds one Cookie header of semicolon-separated key=value pairs describing the device, app build
 * and screen, and adds it to every request passing through this interceptor. Device data is read
 * again on each request, so nothing is kept between calls.
 */
package com.raltavex.edu.net

import android.text.TextUtils
import com.blankj.utilcode.util.DeviceUtils
import com.blankj.utilcode.util.ScreenUtils
import okhttp3.Interceptor
import okhttp3.Response

class CookieInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request().newBuilder()
        request.addHeader("Cookie", getCookie())
        return chain.proceed(request.build())
    }

    /**
     * The Android ID is used only when the unique device id is null or empty. scale is height then
     * width, so a 1080x2340 screen gives "2340*1080". The last pair has no trailing semicolon.
     */
    private fun getCookie(): String {
        var uuid = DeviceUtils.getUniqueDeviceId()
        if (TextUtils.isEmpty(uuid)) {
            uuid = DeviceUtils.getAndroidID()
        }
        val systemVersion = "Android ${DeviceUtils.getSDKVersionName()},${DeviceUtils.getSDKVersionCode()}"
        val screenWidth = ScreenUtils.getScreenWidth()
        val screenHeight = ScreenUtils.getScreenHeight()
        val device = "${DeviceUtils.getManufacturer()} ${DeviceUtils.getModel()}"
        val scale = "$screenHeight*$screenWidth"

        val cookie = StringBuilder()
        cookie.append("uuid=").append(uuid).append(";")
        cookie.append("platform=android;")
        cookie.append("version=1.2.2;")
        cookie.append("build=32;")
        cookie.append("systemVersion=").append(systemVersion).append(";")
        cookie.append("screenWidth=").append(screenWidth).append(";")
        cookie.append("screenHeight=").append(screenHeight).append(";")
        cookie.append("device=").append(device).append(";")
        cookie.append("scale=").append(scale)
        return cookie.toString()
    }
}
