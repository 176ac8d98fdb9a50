// Stand-in for DownloadX's DownloadTask (zlc.season.downloadx.core), written from this app's callers
// (MainActivity). start() fetches the url with OkHttp on the IO dispatcher of the task's scope,
// writing into savePath/saveName.download and renaming that to savePath/saveName when the whole body
// has arrived; the state goes Waiting -> Downloading (with progress) -> Succeed, or Failed on an
// error, or Stopped when the scope is cancelled. remove() cancels the download, deletes the file
// and resets the state to None. state(interval) follows the state, at most one value per interval.
package zlc.season.downloadx.core

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.delay
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import okhttp3.OkHttpClient
import okhttp3.Request
import zlc.season.downloadx.State
import java.io.File
import java.io.FileOutputStream
import java.io.IOException

class DownloadTask internal constructor(
    private val coroutineScope: CoroutineScope,
    val url: String,
    val saveName: String,
    val savePath: String,
) {
    private val stateFlow = MutableStateFlow<State>(State.None())
    private var job: Job? = null

    /** Bumped by every start() and remove(), so a download that was replaced cannot change the state. */
    private var generation = 0

    fun start() {
        synchronized(this) {
            if (job?.isActive == true) return
            val current = stateFlow.value
            if (current is State.Succeed && file() != null) return
            val gen = ++generation
            stateFlow.value = State.Waiting(current.progress)
            job = coroutineScope.launch(Dispatchers.IO) { run(gen) }
        }
    }

    fun remove() {
        synchronized(this) {
            generation++
            job?.cancel()
            job = null
            stateFlow.value = State.None()
        }
        File(savePath, saveName).delete()
        tempFile().delete()
    }

    /** The state now and after each change; while changes come faster than [interval] ms, only the latest is given. */
    fun state(interval: Long): Flow<State> = flow {
        stateFlow.collect {
            emit(it)
            delay(interval)
        }
    }

    /** The downloaded file, or null while it is not (yet) there. */
    fun file(): File? = File(savePath, saveName).takeIf { it.isFile }

    private fun tempFile() = File(savePath, "$saveName.download")

    private fun update(gen: Int, state: State) {
        synchronized(this) {
            if (gen == generation) stateFlow.value = state
        }
    }

    private suspend fun run(gen: Int) {
        val target = File(savePath, saveName)
        val temp = tempFile()
        var downloaded = 0L
        var total = 0L
        try {
            File(savePath).mkdirs()
            val call = client.newCall(Request.Builder().url(url).build())
            currentCoroutineContext()[Job]?.invokeOnCompletion { call.cancel() }
            call.execute().use { response ->
                if (!response.isSuccessful) throw IOException("HTTP ${response.code} for $url")
                val body = response.body ?: throw IOException("no body for $url")
                total = body.contentLength().coerceAtLeast(0)
                update(gen, State.Downloading(Progress(0, total)))
                body.byteStream().use { input ->
                    FileOutputStream(temp).use { output ->
                        val buffer = ByteArray(BUFFER_SIZE)
                        var lastReport = System.nanoTime()
                        while (true) {
                            currentCoroutineContext().ensureActive()
                            val read = input.read(buffer)
                            if (read < 0) break
                            output.write(buffer, 0, read)
                            downloaded += read
                            val now = System.nanoTime()
                            if (now - lastReport >= REPORT_NANOS) {
                                lastReport = now
                                update(gen, State.Downloading(Progress(downloaded, total)))
                            }
                        }
                    }
                }
            }
            if (total > 0 && downloaded != total) {
                throw IOException("got $downloaded of $total bytes from $url")
            }
            target.delete()
            if (!temp.renameTo(target)) throw IOException("cannot move $temp to $target")
            update(gen, State.Succeed(Progress(downloaded, if (total > 0) total else downloaded)))
        } catch (e: CancellationException) {
            update(gen, State.Stopped(Progress(downloaded, total)))
            throw e
        } catch (e: Exception) {
            if (currentCoroutineContext().isActive) {
                temp.delete()
                update(gen, State.Failed(Progress(downloaded, total), e))
            } else {
                update(gen, State.Stopped(Progress(downloaded, total)))
            }
        }
    }

    private companion object {
        const val BUFFER_SIZE = 8192
        const val REPORT_NANOS = 100_000_000L
        val client: OkHttpClient by lazy { OkHttpClient() }
    }
}
