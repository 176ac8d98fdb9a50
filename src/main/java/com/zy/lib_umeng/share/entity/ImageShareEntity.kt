package com.zy.lib_umeng.share.entity

import com.umeng.socialize.media.UMImage

/**
 * 图片分享实体类
 *
 *@param message 文本信息
 *@param umImage 图片
 *@param mCompressStyle 图片压缩方式，默认[UMImage.CompressStyle.SCALE]
 */
data class ImageShareEntity(
    val message:String,
    val umImage:UMImage,
    val mCompressStyle: UMImage.CompressStyle = UMImage.CompressStyle.SCALE
) : ShareContentEntity()
