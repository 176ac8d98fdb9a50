/*
 * Collects device, OS, screen and app-version details for an update-check request, and each field
 * defaults at construction from the utilcode device and screen helpers.
 */
package com.raltavex.edu.data.model.update

import com.blankj.utilcode.util.DeviceUtils
import com.blankj.utilcode.util.ScreenUtils

data class CheckUpdateRequestParams(
        val uuid: String = DeviceUtils.getAndroidID(), //获取设备唯一ID
        val platform: String = "android",
        val version: String = "1.2.2",
        val build: Int = 32,
        val systemVersion: String = "Android ${DeviceUtils.getSDKVersionName()},${DeviceUtils.getSDKVersionCode()}",//系统版本
        val screenWidth: Int = ScreenUtils.getScreenWidth(),
        val screenHeight: Int = ScreenUtils.getScreenHeight(),
        val device: String = "${DeviceUtils.getManufacturer()} ${DeviceUtils.getModel()}",//设备类型
        val scale: String = "${screenHeight.toString()}*${screenWidth}"
)
