/*
 * Keeps each user's downloaded lesson videos in step with their Aria download tasks and tells
 * observers about every change. insertTask first resolves a real video url, then starts an Aria
 * task into a per-lesson folder, stores a course row and a video row, and publishes INSERT.
 * deleteDownloadVideo removes the rows, cancels each task and publishes DELETE. Every query is
 * filtered by the current UserInfoMMKV.userId, and database work runs on Dispatchers.IO.
 */
package com.raltavex.edu.data.db.videodownload

import android.app.Activity
import com.arialyy.aria.core.Aria
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.Utils
import com.raltavex.edu.data.db.MainDataBase
import com.raltavex.edu.data.model.coursedetail.CourseDetailEntity
import com.raltavex.edu.data.model.coursedetail.Lesson
import com.raltavex.edu.mmkv.UserInfoMMKV
import com.raltavex.edu.net.RetrofitUtils
import com.raltavex.edu.observer.DownloadCourseChangeObserver
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

object DownloadDBManage {

    /**
     * Both DAOs are fetched once, when this object is first used, so MainDataBase.getDB() must be
     * usable by then.
     */
    private val videoDownloadDao = MainDataBase.getDB().videoDownloadDao()
    private val courseDownloadDao = MainDataBase.getDB().courseDownloadDao()

    /**
     * 插入下载任务
     */
    suspend fun insertTask(
        activity: Activity, courseDetailEntity: CourseDetailEntity, lesson: Lesson
    ) {
        withContext(Dispatchers.IO) {
            // Builds a folder like videos/<courseId>/<chapterId>/<lessonId> under the app's
            // external files directory, so each lesson gets its own folder.
            val downloadDir = File(activity.getExternalFilesDir("videos"), "${courseDetailEntity.courseId}${File.separator}${lesson.chapterId}${File.separator}${lesson.lessonId}")
            if (!downloadDir.exists()) {
                downloadDir.mkdirs()
            }
            // The url lookup runs before any task or row is created, so a failed lookup leaves
            // both Aria and the database untouched.
            val realUrl = RetrofitUtils.mainApiService.getRealVideoUrl(lesson.video.videoId)
            // A success without a url is treated like a failure.
            val videoUrl = realUrl.data?.url
            if (!realUrl.isSuccess() || videoUrl.isNullOrEmpty()) {
                ToastUtils.showShort("${lesson.title} 资源不存在,请稍后再试")
                return@withContext
            }
            val file = File(downloadDir, lesson.videoId)
            // create() returns the Aria task id, which is stored in the row; deleteDownloadVideo
            // later loads the task by that id to cancel it.
            val downloadTaskId = Aria.download(activity)
                .load(videoUrl)
                .setFilePath(file.absolutePath)
                .ignoreCheckPermissions()
                .ignoreFilePathOccupy()
                .create()
            val videoDownloadEntity = VideoDownloadEntity(
                userId = UserInfoMMKV.userId,
                courseId = courseDetailEntity.courseId,
                courseName = courseDetailEntity.title,
                courseCoverImg = courseDetailEntity.coverUrl,
                chapterId = lesson.chapterId,
                chapterTitle = lesson.chapterTitle,
                lessonId = lesson.lessonId,
                lessonTitle = lesson.title,
                videoId = lesson.video.videoId,
                videoPath = file.absolutePath,
                downloadTaskId = downloadTaskId,
                videoExpiredAt = courseDetailEntity.validDate,
            )

            val courseDownloadEntity = CourseDownloadEntity(
                courseId = courseDetailEntity.courseId,
                courseName = courseDetailEntity.title,
                courseCoverImg = courseDetailEntity.coverUrl,
                userId = UserInfoMMKV.userId
            )
            // A course row is inserted each time a lesson is added, even when that course already
            // has downloads.
            courseDownloadDao.insertCourseDownloadEntity(courseDownloadEntity)
            // The generated row id goes back into the entity, so the published entity can be
            // deleted like a queried one.
            videoDownloadEntity.id = videoDownloadDao.insertVideoDownloadTask(videoDownloadEntity)[0]
            // Publishing happens only after the generated id has been assigned to the entity.
            DownloadCourseChangeObserver.publish(
                DownloadCourseChangeObserver.DownloadCourseState.INSERT,
                videoDownloadEntity
            )
            ToastUtils.showShort("${lesson.title} 已添加到缓存列表中")
        }
    }

    /**
     * 查询我的所有下载的课程
     */
    suspend fun queryDownloadCourses(): MutableList<CourseDownloadEntity> {
       return withContext(Dispatchers.IO) {
            courseDownloadDao.queryCourseDownloadEntities(
                UserInfoMMKV.userId
            )
        }
    }

    suspend fun queryDownloadVideos(courseId: String): MutableList<VideoDownloadEntity> {
        return withContext(Dispatchers.IO) {
            videoDownloadDao.queryDownloadTasks(
                userId = UserInfoMMKV.userId,
                courseId = courseId
            )
        }
    }

    /**
     * 删除下载视频
     */
    suspend fun deleteDownloadVideo(vararg entity: VideoDownloadEntity) =
        withContext(Dispatchers.IO) {
            // Rows are removed before their Aria tasks are cancelled; cancel(true) also asks Aria
            // to remove the downloaded file.
            videoDownloadDao.deleteDownloadTask(*entity)
            entity.forEach {
                // The application context is used because the delete path has no Activity.
                Aria.download(Utils.getApp()).load(it.downloadTaskId).ignoreCheckPermissions().cancel(true)
                DownloadCourseChangeObserver.publish(
                    DownloadCourseChangeObserver.DownloadCourseState.DELETE,
                    it
                )
            }
        }

    suspend fun queryAllVideos(): MutableList<VideoDownloadEntity> {
        val all = mutableListOf<VideoDownloadEntity>()
        // Runs one video query per stored course, so a video only appears here if its course has a
        // row for this user.
        queryDownloadCourses().forEach {
            all.addAll(queryDownloadVideos(it.courseId))
        }
        return all
    }

    suspend fun deleteAllExpiredVideos() {
        val expiredVideos = mutableListOf<VideoDownloadEntity>()
        queryAllVideos().forEach {
            if (it.videoIsExpired()) {
                expiredVideos.add(it)
            }
        }
        // Videos are deleted one at a time, so each one gets its own IO switch, DAO call and
        // DELETE event.
        expiredVideos.forEach {
            deleteDownloadVideo(it)
        }
    }
}
