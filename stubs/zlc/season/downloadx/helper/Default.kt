// Stand-in for DownloadX's Default (zlc.season.downloadx.helper), written from this app's callers
// (MainActivity): where downloads are saved when the caller has no directory of its own, the
// shared Download directory.
package zlc.season.downloadx.helper

import android.os.Environment

object Default {
    @Suppress("DEPRECATION")
    val DEFAULT_SAVE_PATH: String
        get() = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).path
}
