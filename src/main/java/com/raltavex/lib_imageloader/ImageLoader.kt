package com.raltavex.lib_imageloader

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Outline
import android.os.Handler
import android.os.Looper
import android.util.LruCache
import android.view.View
import android.view.ViewOutlineProvider
import android.widget.ImageView
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory
import com.raltavex.lib_base.utils.dp2px
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import okhttp3.OkHttpClient
import okhttp3.Request

/**
 * 网络图片加载：OkHttp 在后台线程下载，BitmapFactory 解码，主线程设置到 ImageView
 */
object ImageLoader {

    private val httpClient by lazy { OkHttpClient() }
    private val executor: ExecutorService by lazy { Executors.newFixedThreadPool(3) }
    private val mainHandler = Handler(Looper.getMainLooper())

    /**
     * Decoded bitmaps by url, bounded to 1/8 of the heap (counted in KB).
     */
    private val memoryCache = object : LruCache<String, Bitmap>(
        (Runtime.getRuntime().maxMemory() / 1024 / 8).toInt()
    ) {
        override fun sizeOf(key: String, value: Bitmap): Int = value.byteCount / 1024
    }

    /**
     * @param view 目标 ImageView
     * @param url 图片地址，为空时不加载，view 保持原样
     * @param fullWidth 图片按 view 的宽度铺满，高度按图片比例计算（详情长图）
     * @param circle 裁成圆形（头像）
     * @param radius 圆角大小，单位 dp，0 为不处理
     */
    fun load(
        view: ImageView,
        url: String?,
        fullWidth: Boolean = false,
        circle: Boolean = false,
        radius: Int = 0
    ) {
        applyRadius(view, radius)
        // The tag marks the url the view waits for; a later load for another url makes an
        // earlier download drop its result.
        view.tag = url
        if (url.isNullOrEmpty()) {
            return
        }
        val cached = memoryCache.get(url)
        if (cached != null) {
            show(view, cached, fullWidth, circle)
            return
        }
        val reqWidth = if (view.width > 0) view.width else view.resources.displayMetrics.widthPixels
        executor.execute {
            val bitmap = try {
                download(url, reqWidth)
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }
            if (bitmap != null) {
                memoryCache.put(url, bitmap)
                mainHandler.post {
                    if (view.tag == url) {
                        show(view, bitmap, fullWidth, circle)
                    }
                }
            }
        }
    }

    private fun download(url: String, reqWidth: Int): Bitmap? {
        val request = Request.Builder().url(url).build()
        httpClient.newCall(request).execute().use { response ->
            if (!response.isSuccessful) {
                return null
            }
            val bytes = response.body?.bytes() ?: return null
            // Bounds first, so a large picture is decoded at no more than about twice the width
            // it is shown at.
            val options = BitmapFactory.Options().apply { inJustDecodeBounds = true }
            BitmapFactory.decodeByteArray(bytes, 0, bytes.size, options)
            var sampleSize = 1
            while (reqWidth > 0 && options.outWidth / (sampleSize * 2) >= reqWidth) {
                sampleSize *= 2
            }
            options.inJustDecodeBounds = false
            options.inSampleSize = sampleSize
            return BitmapFactory.decodeByteArray(bytes, 0, bytes.size, options)
        }
    }

    private fun show(view: ImageView, bitmap: Bitmap, fullWidth: Boolean, circle: Boolean) {
        if (circle) {
            // The centre square is cut out first, so a non-square picture becomes a round one.
            val size = minOf(bitmap.width, bitmap.height)
            val square = Bitmap.createBitmap(
                bitmap,
                (bitmap.width - size) / 2,
                (bitmap.height - size) / 2,
                size,
                size
            )
            val drawable = RoundedBitmapDrawableFactory.create(view.resources, square)
            drawable.isCircular = true
            view.setImageDrawable(drawable)
        } else {
            view.setImageBitmap(bitmap)
        }
        if (fullWidth) {
            fitHeight(view, bitmap)
        }
    }

    /**
     * Height = view width × picture height / picture width; waits for layout when the width is not
     * known yet.
     */
    private fun fitHeight(view: ImageView, bitmap: Bitmap) {
        if (bitmap.width <= 0) return
        if (view.width <= 0) {
            view.post {
                if (view.width > 0) fitHeight(view, bitmap)
            }
            return
        }
        val height = view.width * bitmap.height / bitmap.width
        view.scaleType = ImageView.ScaleType.FIT_XY
        view.layoutParams?.let {
            if (it.height != height) {
                it.height = height
                view.layoutParams = it
            }
        }
    }

    private fun applyRadius(view: ImageView, radius: Int) {
        if (radius <= 0) return
        val radiusPx = radius.dp2px().toFloat()
        view.outlineProvider = object : ViewOutlineProvider() {
            override fun getOutline(view: View, outline: Outline) {
                outline.setRoundRect(0, 0, view.width, view.height, radiusPx)
            }
        }
        view.clipToOutline = true
    }
}
