package com.zy.lib_umeng.share.entity

/**
 * 分享内容实体类
 */
open class ShareContentEntity
