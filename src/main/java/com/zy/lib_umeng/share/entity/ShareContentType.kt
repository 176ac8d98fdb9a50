package com.zy.lib_umeng.share.entity

/**
 * Picks which content is shared; IMAGE means a picture alone.
 */
enum class ShareContentType {
    //文本分享，指的是纯文本信息分享
    TEXT,

    //链接分享
    LINK,

    //图片分享，指的纯图片分享，无其它数据
    IMAGE
}
