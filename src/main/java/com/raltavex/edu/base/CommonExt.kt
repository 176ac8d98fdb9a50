/*
 * Extension helpers that format prices, turn a content Uri into a File, serialize objects to JSON
 * through GsonUtils and format a count of seconds as a clock string.
 */
package com.raltavex.edu.base

import android.content.Context
import android.net.Uri
import android.os.Build
import android.os.FileUtils
import android.provider.OpenableColumns
import com.blankj.utilcode.util.GsonUtils
import java.io.File
import java.io.FileOutputStream
import java.io.IOException

fun Double.coverMoney(): String {
    return if (this == 0.0) "免费" else "¥${this}"
}

/**
 * Throws NumberFormatException when the text is not numeric. A zero value gives the free label,
 * and any other value keeps its original text after the yen sign.
 */
fun String.coverMoney(): String {
    return if (this.toFloat() == 0f) "免费" else "¥${this}"
}

@Throws(IOException::class)
fun Uri.toFile(context: Context): File? {
    return when (scheme) {
        "content" -> {
            val cursor = context.contentResolver.query(this, null, null, null, null)
            cursor?.use { it.run {
                if (moveToFirst()) {
                    // Before Android Q the path comes from the _data column. From Q on, the stream
                    // is copied into the external cache under the current milliseconds followed by
                    // the display name.
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                        val data = getString(getColumnIndex("_data"))
                        File(data)
                    } else {
                        val inputStream = context.contentResolver.openInputStream(this@toFile)
                        val displayName = getString(getColumnIndex(OpenableColumns.DISPLAY_NAME))
                            ?.let { File(it).name }
                        inputStream?.use {
                            val file =
                                File(
                                    "${context.externalCacheDir!!.absolutePath}/${System.currentTimeMillis()}" + displayName
                                )
                            FileOutputStream(file).use { os -> FileUtils.copy(inputStream, os) }
                            file
                        }
                    }
                } else null
            } }
        }
        else -> null
    }
}

fun Any.toJsonStr(): String = GsonUtils.toJson(this)

/**
 * Treats the value as seconds. For example, 45 gives 00:45, 3725 gives 01:02:05, and 86400 or more
 * gives --.
 */
fun Long.toTimeStr() = when {
    this < 60 -> "${timeFormat(0)}:${timeFormat(this)}"
    this < 3600 -> {
        "${timeFormat(this / 60)}:${timeFormat(this % 60)}"
    }
    this < 3600 * 24 -> {
        "${timeFormat(this / 60 / 60)}:${timeFormat(this / 60 % 60)}:${timeFormat(this % 60)}"
    }
    else -> "--"
}

private fun timeFormat(i: Long): String {
    // Pads one-character values with a leading zero, so 5 becomes 05 and 12 stays 12.
    return if (i.toString().length < 2) {
        "0$i"
    } else {
        i.toString()
    }
}
