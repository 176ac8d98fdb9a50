/*
 * Lists the three kinds of share content: plain text, web link, or image.
 */
package com.zy.lib_umeng.entity

enum class ShareContentType {
    TEXT, LINK, IMAGE,
}
