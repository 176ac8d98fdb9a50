/*
 * Image share content: a message plus a UMImage, compressed by scaling unless another
 * CompressStyle is passed.
 */
package com.zy.lib_umeng.entity

import com.umeng.socialize.media.UMImage

data class ImageShareEntity(
    val message: String,
    val umImage: UMImage,
    val mCompressStyle: UMImage.CompressStyle = UMImage.CompressStyle.SCALE
) : ShareContentEntity()
