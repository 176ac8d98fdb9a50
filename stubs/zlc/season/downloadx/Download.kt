// Stand-in for DownloadX's download entry point (zlc.season.downloadx), written from this app's
// callers (MainActivity): makes a DownloadTask that runs in this scope and saves `url` as
// savePath/saveName. Nothing is fetched until the task is started.
package zlc.season.downloadx

import kotlinx.coroutines.CoroutineScope
import zlc.season.downloadx.core.DownloadTask

fun CoroutineScope.download(url: String, saveName: String, savePath: String): DownloadTask =
    DownloadTask(this, url, saveName, savePath)
