// Stand-in for the Umeng share SDK (com.umeng.socialize), written from this app's callers:
// an image to share. It keeps its source (url, file, drawable id, bitmap or bytes), its
// thumbnail and the compression settings; nothing is loaded or uploaded.
package com.umeng.socialize.media

import android.content.Context
import android.graphics.Bitmap

import java.io.File

class UMImage private constructor(val source: Any) {
    private var thumbImage: UMImage? = null

    var compressStyle: CompressStyle = CompressStyle.SCALE

    var compressFormat: Bitmap.CompressFormat = Bitmap.CompressFormat.JPEG

    constructor(context: Context, imageUrl: String) : this(imageUrl as Any)

    constructor(context: Context, file: File) : this(file as Any)

    constructor(context: Context, resId: Int) : this(resId as Any)

    constructor(context: Context, bitmap: Bitmap) : this(bitmap as Any)

    constructor(context: Context, byteArray: ByteArray) : this(byteArray as Any)

    fun setThumb(thumb: UMImage) {
        thumbImage = thumb
    }

    enum class CompressStyle {
        SCALE
    }
}
