// Stand-in for the Aliyun player-expand module (com.aliyun.player.alivcplayerexpand), written from
// this app's callers: reads an activity's screen brightness as a percentage (0-100). A window
// that follows the system brightness reports the system setting (0-255) scaled to percent.
package com.aliyun.player.alivcplayerexpand.view.gesturedialog

import android.app.Activity
import android.provider.Settings

object BrightnessDialog {
    @JvmStatic
    fun getActivityBrightness(activity: Activity): Int {
        val windowBrightness = activity.window?.attributes?.screenBrightness ?: -1f
        if (windowBrightness >= 0f) {
            return (windowBrightness * 100).toInt()
        }
        val systemBrightness = try {
            Settings.System.getInt(activity.contentResolver, Settings.System.SCREEN_BRIGHTNESS, 255)
        } catch (e: Exception) {
            255
        }
        return systemBrightness * 100 / 255
    }
}
