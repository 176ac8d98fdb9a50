/*
 * Downloads an APK from the URL passed in the start intent, shows its progress in a foreground
 * notification and opens the installer when it finishes. onCreate registers the service with Aria,
 * and onDestroy unregisters it. onStartCommand stores the URL, posts the notification and creates
 * the download task. The annotated callbacks only act on events whose task key equals the stored
 * URL. They all mutate the one shared builder and re-post it under foreground id 1.
 */
package com.raltavex.edu.service

import android.annotation.SuppressLint
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.Service
import android.content.Intent
import android.os.Build
import android.os.IBinder

import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat

import com.arialyy.annotations.Download
import com.arialyy.aria.core.Aria
import com.arialyy.aria.core.task.DownloadTask
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.ConvertUtils
import com.blankj.utilcode.util.ToastUtils
import com.raltavex.edu.R

import java.io.File

/*
 * APP  下载安装服务
 * */
class DownloadService : Service() {
    companion object{
        const val EXTRA_DOWNLOAD_URL="download_url"
    }

    private  var downloadUrl: String?=null
    private val notificationManagerCompat: NotificationManagerCompat by lazy {
        NotificationManagerCompat.from(applicationContext);
    }
    private val builder: NotificationCompat.Builder by lazy {
        NotificationCompat.Builder(applicationContext, "download_update")
            .setContentTitle(AppUtils.getAppName() + "正在更新")
            .setProgress(100, 0, false)
            .setSmallIcon(R.mipmap.ic_app_icon);
    }


    @SuppressLint("CheckResult", "WrongConstant")
    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // Each start overwrites this, so callbacks only follow the most recent URL.
        downloadUrl=intent?.getStringExtra(EXTRA_DOWNLOAD_URL)
        // Goes foreground before the task is created, so progress updates always have a
        // notification to replace.
        initNotification();

        // getExternalFilesDir can return null, which is why mkdirs is guarded.
        val downloadApkDir = getExternalFilesDir("UpdateDownload")
        if (downloadApkDir!=null&&!downloadApkDir.exists()){
            downloadApkDir.mkdirs()
        }
        // The fixed name means every download writes the same file; ignoreFilePathOccupy lets the
        // new task reuse that path.
        val downloadApkFile= File(downloadApkDir,"示例应用.apk")
        Aria.download(this)
            .load(downloadUrl)
            .setFilePath(downloadApkFile.absolutePath)
            .ignoreFilePathOccupy()
            .ignoreCheckPermissions()
            .create()

        return super.onStartCommand(intent, flags, startId);
    }

    override fun onCreate() {
        super.onCreate()
        // Registration is what lets Aria deliver the @Download callbacks below to this instance.
        Aria.download(this).register()
    }

    /**
     * The channel id matches the builder's "download_update"; channels exist only from API 26, so
     * older versions skip straight to startForeground.
     */
    private fun initNotification() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val channel = NotificationChannel(
                "download_update",
                "APP升级更新",
                NotificationManager.IMPORTANCE_DEFAULT
            )
            notificationManagerCompat.createNotificationChannel(channel);
        }
        // 以前台服务运行并显示下载通知
        startForeground(1, builder.build());
    }

    //更新进度
    private fun updateProgress(progress: Int, task:DownloadTask) {
        // Max 100 matches the percent values computed in onTaskRunning.
        builder.setProgress(100, progress, false);
        // Shows downloaded size over total size, then the percent; %% prints a literal percent
        // sign.
        builder.setContentText(
            String.format(
                "%s/%s - %d%%",
                ConvertUtils.byte2FitMemorySize(task.downloadEntity.currentProgress),
                ConvertUtils.byte2FitMemorySize(task.downloadEntity.fileSize), progress
            )
        );

        // Calling startForeground again with the same id replaces the shown notification with the
        // builder's new state.
        startForeground(1, builder.build());
    }

    @Download.onTaskRunning
    fun onTaskRunning(task: DownloadTask){
        if (task.key==downloadUrl){
            val fileSize = task.fileSize
            // Multiplies before dividing so whole percents survive Long division: 512 of 2048
            // bytes gives 51200/2048 = 25. A zero size yields 0 rather than dividing by zero.
            updateProgress(if (fileSize == 0L) 0 else (task.currentProgress * 100 / fileSize).toInt(),task);
        }

    }

    @Download.onTaskComplete
    fun onTaskComplete(task: DownloadTask){
        if (task.key==downloadUrl){
            ToastUtils.showShort("下载完成");
            // The final 100% update comes before removing the notification, then install starts
            // and stopSelf leads to onDestroy unregistering.
            updateProgress(100,task);
            stopForeground(true)
            AppUtils.installApp(task.downloadEntity.filePath)
            stopSelf()

        }
    }

    /**
     * Binding is not supported; the service only works when started.
     */
    override fun onBind(intent: Intent?): IBinder? {
        return null
    }


    override fun onDestroy() {
        super.onDestroy()
        Aria.download(this).unRegister()
    }
}
