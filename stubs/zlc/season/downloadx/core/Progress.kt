// Stand-in for DownloadX's Progress (zlc.season.downloadx.core), written from this app's callers
// (MainActivity): how much of a download has arrived. totalSize is 0 while the size is unknown.
package zlc.season.downloadx.core

class Progress(
    val downloadSize: Long = 0,
    val totalSize: Long = 0,
) {
    /** Percentage done, 0 to 100 (0 while the total size is unknown). */
    fun percent(): Double =
        if (totalSize <= 0) 0.0 else (downloadSize.coerceAtMost(totalSize) * 100.0 / totalSize)

    /** The percentage as text with two decimals, e.g. "42.50%". */
    fun percentStr(): String = String.format(java.util.Locale.US, "%.2f%%", percent())
}
