/*
 * Records the stretches of a video the user actually watched, keeps them in a local database and
 * uploads them in batches. Player callbacks and lifecycle events share the startTime, endTime and
 * playerSpeed fields: opening events set startTime, and closing events set endTime and call
 * insertRecord, which stores the segment in a coroutine on the IO dispatcher. When the owner
 * reaches ON_STOP, doUpload waits for the latest insert, sends every stored row for the user as
 * one multipart form, deletes those rows on success and publishes a notice.
 */
package com.raltavex.edu.delegate

import android.content.Context
import android.util.Log

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

import com.aliyun.player.alivcplayerexpand.callback.ForRecordUploadListener
import com.aliyun.player.alivcplayerexpand.widget.AliyunVodPlayerView
import com.raltavex.edu.data.db.MainDataBase
import com.raltavex.edu.data.db.recordupload.PlayerRecordUploadEntity
import com.raltavex.edu.mmkv.UserInfoMMKV
import com.raltavex.edu.net.RetrofitUtils
import com.raltavex.edu.observer.PlayRecordUploadObserver

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

import okhttp3.MultipartBody

class PlayerUploadDelegate(
    context: Context,
    lifecycleOwner: LifecycleOwner,
    player: AliyunVodPlayerView,
    courseId: String,
    videoId: String
) {

    /**
     * Millisecond player position where the open segment began; endTime is where it closed.
     */
    private var startTime = 0L
    private var endTime = 0L
    private var playerSpeed = 0F
    var courseId: String = ""
    var videoId: String = ""
    private var playerRecordDao = MainDataBase.DB.playerRecordDao()
    private val userId = UserInfoMMKV.userId
    private val coroutineScope = CoroutineScope(Dispatchers.IO)
    /**
     * Only the most recent insert is kept, and doUpload joins it so the last segment is stored
     * before reading the table.
     */
    private var insertJob: Job? = null

    init {
        this.courseId = courseId
        this.videoId = videoId
        lifecycleOwner.lifecycle.addObserver(object : LifecycleEventObserver {
            override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
                when (event) {
                    // Closes the segment at the pause position, then reopens it at the same spot
                    // so playback after resume is measured from there.
                    Lifecycle.Event.ON_PAUSE -> {
                        endTime = player.currentPosition
                        insertRecord()
                        startTime = player.currentPosition
                    }
                    Lifecycle.Event.ON_STOP -> {
                        doUpload()
                    }
                    else -> {}
                }
            }
        })

        player.setForRecordUploadListener(object : ForRecordUploadListener {
            override fun onSeekEnd(
                playerStatus: Int,
                speed: Float,
                currDuration: Long
            ) {
                playerSpeed = speed
                startTime = currDuration
            }

            // Only closes the segment; onSeekEnd then starts the next one at the seek target, so
            // the skipped range is never recorded.
            override fun onSeekStart(
                playerStatus: Int,
                speed: Float,
                currDuration: Long
            ) {
                playerSpeed = speed
                endTime = currDuration
                insertRecord()
            }

            // Splits the segment at the moment of the speed change, so each stored row covers a
            // single rate.
            override fun onSpeedChange(
                playerStatus: Int,
                speed: Float,
                currDuration: Long
            ) {
                playerSpeed = speed
                endTime = currDuration
                insertRecord()
                startTime = currDuration
            }

            override fun onRenderingStart(
                playerStatus: Int,
                speed: Float,
                currDuration: Long
            ) {
                playerSpeed = speed
                startTime = currDuration
            }

            override fun onComplete(playerStatus: Int, speed: Float, currDuration: Long) {
                endTime = currDuration
                insertRecord()
                // The segment is closed, so a pause after completion records nothing again.
                startTime = currDuration
            }
        })
    }

    private fun insertRecord() {
        // A gap below 1000 ms inserts nothing, for example start 5000 and end 5800; a negative gap
        // is dropped the same way.
        if (endTime - startTime < MIN_UPLOAD_TIME) return
        // Player positions are in milliseconds; records store whole seconds
        val startNode = (startTime / 1000).toInt()
        // Integer division truncates, so 65432 ms becomes 65.
        val endNode = (endTime / 1000).toInt()
        Log.e("PlayerUpload", "startTime:$startNode,endTime:$endNode")
        insertJob = coroutineScope.launch {
            playerRecordDao.insertRecord(
                PlayerRecordUploadEntity(
                    userId = userId,
                    courseId = courseId,
                    videoId = videoId,
                    startNode = startNode,
                    endNode = endNode,
                    speed = playerSpeed
                )
            )
        }
    }

    private fun doUpload() {
        coroutineScope.launch {
            try {
                // The segment closed on ON_PAUSE is stored first.
                insertJob?.join()
                // Reads the user id again from UserInfoMMKV, while inserts use the id captured
                // when this delegate was built.
                val list = playerRecordDao.queryRecords(UserInfoMMKV.userId)

                val partBuilder = MultipartBody.Builder()
                    .setType(MultipartBody.FORM)

                // Field names are indexed per row, e.g. records[0][videoId], records[1][videoId],
                // in list order.
                list.forEachIndexed { index, record ->
                    partBuilder.addFormDataPart("records[${index}][userId]", record.userId)
                    partBuilder.addFormDataPart("records[${index}][courseId]", record.courseId)
                    partBuilder.addFormDataPart("records[${index}][videoId]", record.videoId)
                    partBuilder.addFormDataPart("records[${index}][startNode]", record.startNode.toString())
                    partBuilder.addFormDataPart("records[${index}][endNode]", record.endNode.toString())
                    partBuilder.addFormDataPart("records[${index}][speed]", record.speed.toString())
                }
                val result = RetrofitUtils.mainApiService
                    .uploadRecords(partBuilder.build())
                // On a failed result the rows stay in the table and are sent again on the next
                // ON_STOP.
                if (!result.isSuccess()) return@launch

                // Only the rows read before the request are cleared, so segments inserted during
                // the upload remain for the next batch.
                list.forEach {
                    playerRecordDao.clearRecords(it)
                }
                // The records are on the server now, so pages showing progress can reload.
                PlayRecordUploadObserver.publish(true)

            } catch (e: Exception) {
                // Errors are only printed; nothing is deleted, so the rows are retried on the next
                // upload.
                e.printStackTrace()
            }
        }
    }

    companion object {
        /**
         * Milliseconds, compared directly with the difference of two player positions.
         */
        const val MIN_UPLOAD_TIME = 1000
    }
}
