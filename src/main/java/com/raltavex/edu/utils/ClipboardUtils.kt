package com.raltavex.edu.utils

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import com.blankj.utilcode.util.Utils

/**
 * 剪贴板
 */
object ClipboardUtils {

    /**
     * Puts the text on the system clipboard; null is copied as an empty text.
     */
    fun copyText(text: String?) {
        val clipboard =
            Utils.getApp().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        clipboard.setPrimaryClip(ClipData.newPlainText("text", text ?: ""))
    }
}
