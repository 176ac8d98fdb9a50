/*
 * Shows a course document inside a Tencent X5 TbsReaderView. The public displayFile downloads the
 * file into app storage under the course id, or reuses a local copy of matching length, then opens
 * it on the main thread through the private displayFile. The reader itself opens the file; if it
 * cannot, the code tries a plugin download and retry, and after that falls back to
 * X5WebViewHelper. Loading and error pages go through a LoadService registered on the reader, and
 * destroy stops the reader.
 */
package com.raltavex.edu.widget

import android.content.Context
import android.os.Bundle
import android.util.AttributeSet
import android.widget.FrameLayout
import com.blankj.utilcode.util.FileIOUtils
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.LogUtils
import com.tencent.smtt.sdk.TbsReaderView
import com.tencent.smtt.sdk.TbsReaderView.ReaderCallback
import com.raltavex.edu.base.ladercallback.ErrorCallback
import com.raltavex.edu.base.ladercallback.LoadingCallback
import com.zy.lib_loadsir.core.LoadService
import com.zy.lib_loadsir.core.LoadSir
import com.zy.lib_x5webview.X5WebViewHelper
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.logging.HttpLoggingInterceptor

class CommonTbsReaderView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), ReaderCallback {
    /**
     * Scratch directory passed to the reader as KEY_TEMP_PATH with every file it opens.
     */
    private var tbsReaderTemp = context.getExternalFilesDir("TbsReaderTemp")?.absolutePath.toString()
    /**
     * This view is the reader's callback, and onCallBackAction ignores every action.
     */
    private var tbsReaderView: TbsReaderView = TbsReaderView(context, this)

    init {
        tbsReaderView.layoutParams = LayoutParams(
            LayoutParams.MATCH_PARENT,
            LayoutParams.MATCH_PARENT
        )
        addView(tbsReaderView)
    }

    /**
     * Runs after the init block, so the reader is already a child of this layout when it is
     * registered; the empty lambda takes no action.
     */
    private val loadService: LoadService<Any> = LoadSir.getDefault().register(tbsReaderView) {
    }
    /**
     * Only ever incremented, so the three retries are shared by every file this view displays.
     */
    private var reloadCount = 0 //文档加载超过3次直接跳转到webView模式

    override fun onCallBackAction(actionType: Int?, args: Any?, result: Any?) {

    }

    /**
     * 描述　　: 临时文件显示
     */
    private fun displayFile(tempFile: File): Boolean {
        val bundle = Bundle()
        bundle.putString(TbsReaderView.KEY_FILE_PATH, tempFile.absolutePath)
        bundle.putString(TbsReaderView.KEY_TEMP_PATH, tbsReaderTemp)
        // preOpen asks whether the reader can open this extension, for example "pdf" for
        // "intro.pdf"; only then is the file opened and the success page shown.
        return if (tbsReaderView.preOpen(FileUtils.getFileExtension(tempFile), false)) {
            tbsReaderView.openFile(bundle)
            loadService.showSuccess()
            true
        } else {
            // The call result is returned from the retry, so a file that opens after a plugin
            // download yields true.
            if (tbsReaderView.downloadPlugin(FileUtils.getFileExtension(tempFile)) && reloadCount < 3) {
                reloadCount++
                displayFile(tempFile)
            } else {
                // The callback logs each message from the fallback reader and closes it on the
                // four listed messages.
                val result = X5WebViewHelper.openFileReader(context, tempFile) { it ->
                    LogUtils.e(it)
                    when (it) {
                        "filepath error", "fileReaderClosed", "TbsReaderDialogClosed", "default browser" -> {
                            X5WebViewHelper.closeFileReader(context)
                        }

                        else -> {}
                    }
                }
                LogUtils.e(result)
                // The result is false even when the fallback shows the file, so the caller's
                // errorCallBack still runs.
                false
            }
        }
    }

    /**
     * 描述　　: 远程文件下载
     */
    fun displayFile(
        courseId: String,
        fileName: String,
        fileType: String,
        fileUrl: String,
        errorCallBack: (() -> Unit)? = null
    ) {
        // The loading page is shown on the calling thread before the download starts.
        loadService.showCallback(LoadingCallback::class.java)
        CoroutineScope(Dispatchers.IO).launch {
            try {
                // For example, courseId "c1", fileName "intro" and fileType "pdf" give
                // courseWare/c1/intro.pdf.
                val fileDir = File(context.getExternalFilesDir("courseWare"), courseId)
                if (fileDir.exists().not()) {
                    fileDir.mkdirs()
                }
                val courseWareFile = File(fileDir, "$fileName.$fileType")
                val request = Request.Builder().url(fileUrl).build()
                val httpClient = OkHttpClient.Builder()
                    .addInterceptor(HttpLoggingInterceptor().setLevel(HttpLoggingInterceptor.Level.BODY))
                    .build()
                // This is a blocking call, which is why the whole download runs on Dispatchers.IO.
                val response = httpClient.newCall(request).execute()
                // A non-2xx status shows the error page without calling errorCallBack.
                if (response.isSuccessful == false) {
                    response.close()
                    loadService.showCallback(ErrorCallback::class.java)
                    return@launch
                }
                //本地文件已存在则直接显示，否则先下载
                // Only a file of the response's length counts as cached; any other is left from an
                // interrupted download and is fetched again.
                if (courseWareFile.exists() && courseWareFile.length() == response.body?.contentLength()) {
                    response.close()
                    // Opening the file touches views, so it switches to the main thread.
                    withContext(Dispatchers.Main) {
                        if (displayFile(courseWareFile).not())
                            errorCallBack?.invoke()
                    }
                    return@launch
                }
                // Not append mode: a partial file left by an interrupted download is overwritten.
                if (FileIOUtils.writeFileFromIS(courseWareFile, response.body?.byteStream(), false)) {
                    withContext(Dispatchers.Main) {
                        if (displayFile(courseWareFile).not())
                            errorCallBack?.invoke()
                    }
                    return@launch
                }
                // Writing the file failed, e.g. it can't be created or the storage is full: the error
                // page is shown.
                loadService.showCallback(ErrorCallback::class.java)
            } catch (e: Exception) {
                // Network or I/O exceptions, for example from execute, end on the error page;
                // errorCallBack is not called.
                loadService.showCallback(ErrorCallback::class.java)
                e.printStackTrace()
            }
        }
    }

    /**
     * The owner calls this when the view is torn down.
     */
    fun destroy() {
        //销毁时停止阅读器
        tbsReaderView.onStop()
    }

    /**
     * Returns the text between the last '/' and the first '?', for example "dir/b.pdf?v=2" gives
     * "b.pdf".
     */
    private fun String.getFileName(): String {
        val tail = this.indexOf("?")
        return if (tail == -1) {
            this.substring(this.lastIndexOf("/") + 1)
        } else {
            this.substring(this.lastIndexOf("/") + 1, tail)
        }
    }

}
