/*
 * Opens the share option sheet, runs UMeng ShareAction shares of text, images or links, and builds
 * the UMImage and UMWeb values they carry. The lifecycle-aware share stores a listener in
 * sheetListener and shows CommonShareDialog. The sheet's pick then calls the Activity-taking
 * share, which takes that listener once, clears it and dispatches by content type to shareText,
 * shareImage or shareLink. Text and link shares wrap the listener in shareCallback; sheetListener
 * is the only state kept between calls.
 */
package com.zy.lib_umeng.share

import android.app.Activity
import android.content.Context
import android.graphics.Bitmap

import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

import com.umeng.socialize.ShareAction
import com.umeng.socialize.UMShareListener
import com.umeng.socialize.bean.SHARE_MEDIA
import com.umeng.socialize.media.UMImage
import com.umeng.socialize.media.UMWeb
import com.zy.lib_umeng.R
import com.zy.lib_umeng.share.entity.ImageShareEntity
import com.zy.lib_umeng.share.entity.LinkShareEntity
import com.zy.lib_umeng.share.entity.ShareContentEntity
import com.zy.lib_umeng.share.entity.ShareContentType
import com.zy.lib_umeng.share.entity.TextShareEntity

import java.io.File

object ShareManager {

    /**
     * The listener of the share sheet opened last; the share picked in that sheet takes it.
     */
    private var sheetListener: UMShareListener? = null

    /**
     * The callback of every text and link share; it passes each event on to [listener] when
     * there is one. Image shares never set it.
     */
    private fun shareCallback(listener: UMShareListener?) = object : UMShareListener {
        override fun onStart(platform: SHARE_MEDIA?) {
            // 分享开始的回调
            listener?.onStart(platform)
        }

        override fun onResult(platform: SHARE_MEDIA?) {
            // 分享成功的回调
            listener?.onResult(platform)
        }

        override fun onError(platform: SHARE_MEDIA?, t: Throwable?) {
            // 分享失败的回调
            listener?.onError(platform, t)
        }

        override fun onCancel(platform: SHARE_MEDIA?) {
            // 分享取消的回调
            listener?.onCancel(platform)
        }
    }

    /**
     * Shows the option sheet; the result of the share picked in it goes to [listener]. The
     * listener is dropped when [lifecycleOwner] is destroyed.
     */
    fun share(
        lifecycleOwner: LifecycleOwner,
        fragmentManager: FragmentManager,
        type: ShareContentType,
        entity: ShareContentEntity,
        listener: UMShareListener? = null
    ) {
        // Set even when null, so opening a new sheet drops any listener left by an earlier sheet
        // from which nothing was picked.
        sheetListener = listener
        if (listener != null) {
            // Only a non-null listener gets an observer, and the observer removes itself on
            // ON_DESTROY so it acts once.
            lifecycleOwner.lifecycle.addObserver(object : LifecycleEventObserver {
                override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
                    if (event == Lifecycle.Event.ON_DESTROY) {
                        source.lifecycle.removeObserver(this)
                        // The identity check means a listener stored later by another call is not
                        // cleared when this owner is destroyed.
                        if (sheetListener === listener) sheetListener = null
                    }
                }
            })
        }
        share(fragmentManager, type, entity)
    }

    fun share(
        fragmentManager: FragmentManager,
        shareContentType: ShareContentType,
        shareContentEntity: ShareContentEntity
    ) {
        // Each call builds a new sheet under the tag "CommonShareDialog"; an existing sheet with
        // that tag is not looked up or reused.
        CommonShareDialog(shareContentType, shareContentEntity).show(
            fragmentManager,
            "CommonShareDialog"
        )
    }

    fun share(
        activity: Activity?,
        shareMedia: SHARE_MEDIA,
        shareContentType: ShareContentType,
        shareContentEntity: ShareContentEntity
    ) {
        // Read and cleared before dispatch, so one pick consumes the listener. The IMAGE branch
        // does not pass it on, so a picked image share clears it without calling it.
        val listener = sheetListener
        sheetListener = null
        when (shareContentType) {
            ShareContentType.TEXT -> {
                val entity =
                    (shareContentEntity as TextShareEntity)
                shareText(
                    activity,
                    shareMedia,
                    entity.message,
                    listener
                )
            }
            ShareContentType.IMAGE -> {
                val entity =
                    (shareContentEntity as ImageShareEntity)
                shareImage(
                    activity,
                    shareMedia,
                    entity.message,
                    entity.umImage,
                    entity.mCompressStyle
                )
            }
            ShareContentType.LINK -> {
                val entity =
                    (shareContentEntity as LinkShareEntity)
                shareLink(
                    activity,
                    shareMedia,
                    entity.umWeb,
                    listener
                )
            }
        }
    }

    /**
     * With a null listener a callback is still set, and it forwards nothing.
     */
    fun shareText(activity: Activity?, shareMedia: SHARE_MEDIA, message: String, listener: UMShareListener? = null) {
        ShareAction(activity).also {
            it.setPlatform(shareMedia)
            it.withText(message)
            it.setCallback(shareCallback(listener))
            it.share()
        }
    }

    fun shareLink(activity: Activity?, shareMedia: SHARE_MEDIA, umWeb: UMWeb, listener: UMShareListener? = null) {
        ShareAction(activity).also {
            it.setPlatform(shareMedia)
            it.withMedia(umWeb)
            it.setCallback(shareCallback(listener))
            it.share()
        }
    }

    fun shareImage(
        activity: Activity?,
        shareMedia: SHARE_MEDIA,
        message: String,
        umImage: UMImage,
        mCompressStyle: UMImage.CompressStyle = UMImage.CompressStyle.SCALE
    ) {
        // Changes the caller's UMImage in place: it becomes its own thumbnail and is always
        // compressed as PNG, and only the compression style comes from the caller, with SCALE by
        // default. A reused UMImage keeps these settings.
        umImage.let {
            // 设置缩略图
            it.setThumb(umImage)
            // 图片压缩方式选择
            it.compressStyle = mCompressStyle
            // 图片格式选择
            it.compressFormat = Bitmap.CompressFormat.PNG
        }
        ShareAction(activity).also {
            it.setPlatform(shareMedia)
            it.withText(message)
            it.withMedia(umImage)
            // No callback is set here, so image shares report no events.
            it.share()
        }
    }

    fun buildShareImage(
        context: Context,
        imageUrl: String? = null,
        file: File? = null,
        resId: Int? = null,
        bitmap: Bitmap? = null,
        byteArray: ByteArray? = null
    ): UMImage {
        // The first non-null source wins, in the order URL, file, resource id, bitmap, bytes. For
        // example, passing both imageUrl and file gives a URL image and the file is ignored. With
        // no source, the module's share_copy_link drawable is used.
        return when {
            imageUrl != null -> {
                UMImage(context, imageUrl)
            }
            file != null -> {
                UMImage(context, file)
            }
            resId != null -> {
                UMImage(context, resId)
            }
            bitmap != null -> {
                UMImage(context, bitmap)
            }
            byteArray != null -> {
                UMImage(context, byteArray)
            }
            else -> {
                UMImage(context, R.drawable.share_copy_link)
            }
        }
    }

    /**
     * The returned UMWeb carries the title, thumbnail and description, and is the media that
     * shareLink sends.
     */
    fun buildShareWeb(url: String, title: String, image: UMImage, description: String): UMWeb {
        return UMWeb(url).also {
            it.setTitle(title)
            it.setThumb(image)
            it.setDescription(description)
        }
    }

    class Builder(val fragmentManager: FragmentManager) {

        fun shareText() {

        }

        fun shareLink() {

        }

        fun shareImage() {

        }

    }

}
