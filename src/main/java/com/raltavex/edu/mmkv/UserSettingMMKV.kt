/*
 * Stores the background-play switch in a separate MMKV instance with ID "user_setting"; the getter
 * overload returns false until the setter has run.
 */
package com.raltavex.edu.mmkv

import com.tencent.mmkv.MMKV

object UserSettingMMKV {
    private val kv = MMKV.mmkvWithID("user_setting")

    private const val KV_ENABLE_BACK_PLAY = "back_play"

    fun enableBackgroundPlay(enable: Boolean) {
        kv.encode(KV_ENABLE_BACK_PLAY, enable)
    }

    fun enableBackgroundPlay(): Boolean {
        return kv.decodeBool(KV_ENABLE_BACK_PLAY, false)
    }
}
