/*
 * Plays a downloaded lesson video from its local file path in full screen, with downloading turned
 * off. The download entity travels in the intent extra set by start and is read lazily in init,
 * which ties the player and an upload delegate to its course and video ids. While resumed, a
 * coroutine runs safeCheck on a separate VideoPlayViewModel at once and then every two minutes.
 * Any value from safeCheckData closes the screen, as playback completion does.
 */
package com.raltavex.edu.ui.coursedetail.localplay

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Build
import android.view.WindowManager
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import com.aliyun.player.alivcplayerexpand.widget.AliyunVodPlayerView
import com.aliyun.player.aliyunplayerbase.util.AliyunScreenMode
import com.blankj.utilcode.util.ToastUtils
import com.gyf.immersionbar.BarHide
import com.gyf.immersionbar.ImmersionBar
import com.raltavex.edu.R
import com.raltavex.edu.base.CommonBaseActivity
import com.raltavex.edu.data.db.videodownload.VideoDownloadEntity
import com.raltavex.edu.databinding.CourseLocalVideoPlayActivityBinding
import com.raltavex.edu.delegate.PlayerUploadDelegate
import com.raltavex.edu.dialog.SpeedChangeDialog
import com.raltavex.edu.mmkv.UserSettingMMKV
import com.raltavex.edu.ui.coursedetail.videoplay.VideoPlayViewModel
import kotlinx.coroutines.delay

class LocalVideoPlayActivity :
    CommonBaseActivity<LocalVideoPlayViewModel, CourseLocalVideoPlayActivityBinding>() {

    companion object {

        private const val EXTRA_VIDEO_DOWNLOAD_ENTITY = "download_entity"

        @JvmStatic
        fun start(context: Context?, videoDownloadEntity: VideoDownloadEntity) {
            val intent = Intent(context, LocalVideoPlayActivity::class.java)
            intent.putExtra(EXTRA_VIDEO_DOWNLOAD_ENTITY, videoDownloadEntity)
            // With a null context the intent is built but no activity starts.
            context?.startActivity(intent)
        }
    }

    private val videoDownloadEntity by lazy {
        // Non-null cast: opening this screen without start's extra throws on first access.
        intent.getSerializableExtra(EXTRA_VIDEO_DOWNLOAD_ENTITY) as VideoDownloadEntity
    }

    /**
     * An activity-scoped VideoPlayViewModel, separate from the LocalVideoPlayViewModel type
     * parameter; it runs the periodic check.
     */
    private val videoPlayModel by viewModels<VideoPlayViewModel>()

    //delegate
    private var playerUploadDelegate: PlayerUploadDelegate? = null

    override fun init() {
        // Keeps the screen on while this window is visible.
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        videoDownloadEntity?.let {
            playerUploadDelegate = PlayerUploadDelegate(
                this, this, viewBinding.player, it.courseId, it.videoId
            )
            viewBinding.player.setActivityLifecycle(this, UserSettingMMKV.enableBackgroundPlay())
            //video info
            viewBinding.player.updateVideoTitle("${it.courseName} ${it.lessonTitle}")
            //local file
            viewBinding.player.setLocalFilePath(
                it.videoPath,
                AliyunVodPlayerView.LocalFileOpenFrom.DOWNLOAD_MANAGE
            )
            //config
            viewBinding.player.changeScreenMode(AliyunScreenMode.Full)
            viewBinding.player.enableDownload(false)
        }
        // launchWhenResumed suspends the loop while the activity is not resumed, and the lifecycle
        // scope cancels it on destroy.
        lifecycleScope.launchWhenResumed {
            videoPlayModel.apply {
                safeCheck(true, true)
                // Int.MAX_VALUE repeats make the loop effectively endless, with 2 * 60 * 1000 =
                // 120000 ms between checks after the first call with true, true.
                repeat(Int.MAX_VALUE) {
                    delay(2 * 60 * 1000)
                    safeCheck(false, true)
                }
            }
        }
    }

    override fun bindViewEvent() {
        super.bindViewEvent()
        viewBinding.player.setOnSpeedExtClickListener {
            SpeedChangeDialog(it, viewBinding.player).apply {
                show(supportFragmentManager, mTag)
            }
        }
        viewBinding.player.setOnCompletionListener {
            ToastUtils.showShort("播放结束")
            finish()
        }
        // Every emission finishes the activity, whatever the value.
        videoPlayModel.safeCheckData.observe(this) {
            finish()
        }
    }

    override fun initStatusBar() {
        ImmersionBar.with(this)
            .statusBarColor(R.color.black)
            .navigationBarColorInt(Color.WHITE)
            .hideBar(BarHide.FLAG_HIDE_BAR)
            .statusBarDarkFont(false)
            .init()
        // layoutInDisplayCutoutMode exists from API 28; NEVER keeps the layout out of the display
        // cutout area.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            val layoutParams = window?.attributes
            layoutParams?.layoutInDisplayCutoutMode =
                WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_NEVER
            window?.attributes = layoutParams
        }
    }
}
