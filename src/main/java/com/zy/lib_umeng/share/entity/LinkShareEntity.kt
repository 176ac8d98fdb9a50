package com.zy.lib_umeng.share.entity

import com.umeng.socialize.media.UMWeb

/**
 * 链接分享实体类
 * @param umWeb 分享数据实体类
 *
 */
data class LinkShareEntity(
    val umWeb: UMWeb
) : ShareContentEntity()
