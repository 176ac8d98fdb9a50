/*
 * Text-only share content holding one message string, with no media attached.
 */
package com.zy.lib_umeng.share.entity

data class TextShareEntity(
    val message: String,
) : ShareContentEntity()
