package com.raltavex.edu.utils

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.provider.MediaStore
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import java.io.File
import java.io.FileOutputStream

/**
 * 选择图片：PictureSelectUtil.with(activity).gallery().crop().setCallback(cb).select()
 * 从相册选一张图片，需要时再交给系统裁剪，最后把图片 Uri 交给回调
 */
class PictureSelectUtil private constructor(private val activity: FragmentActivity) {

    companion object {
        fun with(activity: FragmentActivity): PictureSelectUtil = PictureSelectUtil(activity)
    }

    interface OnCallback {
        fun onCallback(uri: Uri)
    }

    private var fromGallery = false
    private var crop = false
    private var callback: OnCallback? = null

    /**
     * Picks from the gallery (the only source there is).
     */
    fun gallery(): PictureSelectUtil {
        fromGallery = true
        return this
    }

    /**
     * Crops the picked image to a square when the system offers a crop screen; without one the
     * picked image is handed on as it is.
     */
    fun crop(): PictureSelectUtil {
        crop = true
        return this
    }

    fun setCallback(cb: OnCallback): PictureSelectUtil {
        callback = cb
        return this
    }

    /**
     * Starts picking; without a source (gallery()) or a callback nothing happens.
     */
    fun select() {
        if (!fromGallery) return
        val cb = callback ?: return
        PictureSelectFragment.findOrCreate(activity).select(crop, cb)
    }

    /**
     * Headless fragment that owns the activity results, like LoginUtil's LoginCheckFragment.
     */
    class PictureSelectFragment : Fragment() {

        companion object {
            private const val TAG = "picture_select"
            private const val REQUEST_PICK = 2001
            private const val REQUEST_CROP = 2002
            private const val CROP_SIZE = 300

            fun findOrCreate(activity: FragmentActivity): PictureSelectFragment {
                val fm = activity.supportFragmentManager
                var fragment = fm.findFragmentByTag(TAG) as PictureSelectFragment?
                if (fragment == null) {
                    fragment = PictureSelectFragment()
                    fm.beginTransaction().add(fragment, TAG).commitAllowingStateLoss()
                    // Attached at once, so startActivityForResult can be called straight away.
                    fm.executePendingTransactions()
                }
                return fragment
            }
        }

        private var crop = false
        private var callback: OnCallback? = null

        fun select(crop: Boolean, callback: OnCallback) {
            this.crop = crop
            this.callback = callback
            val intent = Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI)
            intent.type = "image/*"
            val chooser = if (intent.resolveActivity(requireContext().packageManager) != null) {
                intent
            } else {
                Intent(Intent.ACTION_GET_CONTENT).apply {
                    type = "image/*"
                    addCategory(Intent.CATEGORY_OPENABLE)
                }
            }
            startActivityForResult(chooser, REQUEST_PICK)
        }

        override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
            super.onActivityResult(requestCode, resultCode, data)
            // A cancelled pick or crop leaves the callback unrun.
            if (resultCode != Activity.RESULT_OK) return
            when (requestCode) {
                REQUEST_PICK -> {
                    val uri = data?.data ?: return
                    if (!crop || !startCrop(uri)) {
                        callback?.onCallback(uri)
                    }
                }
                REQUEST_CROP -> {
                    val uri = cropResult(data) ?: return
                    callback?.onCallback(uri)
                }
            }
        }

        /**
         * Returns false when no crop screen exists.
         */
        private fun startCrop(uri: Uri): Boolean {
            val intent = Intent("com.android.camera.action.CROP").apply {
                setDataAndType(uri, "image/*")
                addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                putExtra("crop", "true")
                putExtra("aspectX", 1)
                putExtra("aspectY", 1)
                putExtra("outputX", CROP_SIZE)
                putExtra("outputY", CROP_SIZE)
                putExtra("return-data", true)
            }
            if (intent.resolveActivity(requireContext().packageManager) == null) {
                return false
            }
            startActivityForResult(intent, REQUEST_CROP)
            return true
        }

        /**
         * The crop screen answers with a Uri or with the small bitmap itself; a bitmap is saved to
         * the cache so the callback always gets a Uri.
         */
        private fun cropResult(data: Intent?): Uri? {
            data?.data?.let { return it }
            val bitmap = data?.extras?.get("data") as? Bitmap ?: return null
            val file = File(requireContext().cacheDir, "crop_${System.currentTimeMillis()}.jpg")
            FileOutputStream(file).use {
                bitmap.compress(Bitmap.CompressFormat.JPEG, 90, it)
            }
            return Uri.fromFile(file)
        }
    }
}
