/*
 * Keeps the user's agreement consent as a boolean in the default MMKV store; reads return false
 * until a value is set.
 */
package com.raltavex.edu.mmkv

import com.tencent.mmkv.MMKV

/**
 * 全局配置数据缓存
 */
object GlobalMMKV {
    private const val KV_AGREE_AGREEMENT = "agree_agreement"
    private val kv = MMKV.defaultMMKV()

    private var isAgreeAgreement = false

    fun isAgreeAgreement() = kv.decodeBool(KV_AGREE_AGREEMENT,false)

    fun setAgreeAgreement(value : Boolean) {
        isAgreeAgreement = value
        kv.putBoolean(KV_AGREE_AGREEMENT,value)
    }
}
