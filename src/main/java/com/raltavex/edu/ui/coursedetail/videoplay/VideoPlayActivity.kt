/*
 * Plays one course lesson in an Aliyun player view, with the course's extra content shown in a
 * fragment below it. The lesson and course arrive as serializable intent extras set by start. init
 * wires the upload delegate, titles and playback source, then starts a periodic check whose
 * result, delivered through safeCheckData, closes the screen. A downloaded lesson plays from its
 * local file; otherwise the view model resolves a URL that the realVideoUrl observer hands to the
 * player. When the first frame appears, a matching last-play record either offers the resume layer
 * or leads straight into onContinue.
 */
package com.raltavex.edu.ui.coursedetail.videoplay

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Build
import android.provider.Settings
import android.view.WindowManager
import androidx.lifecycle.lifecycleScope
import com.aliyun.player.alivcplayerexpand.view.PlayLastLayerView
import com.aliyun.player.alivcplayerexpand.view.gesturedialog.BrightnessDialog
import com.aliyun.player.alivcplayerexpand.widget.AliyunVodPlayerView
import com.aliyun.player.aliyunplayerbase.util.AliyunScreenMode
import com.blankj.utilcode.util.FragmentUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ToastUtils
import com.gyf.immersionbar.ImmersionBar
import com.raltavex.edu.R
import com.raltavex.edu.base.CommonBaseActivity
import com.raltavex.edu.data.model.coursedetail.CourseDetailEntity
import com.raltavex.edu.data.model.coursedetail.LastRecord
import com.raltavex.edu.data.model.coursedetail.Lesson
import com.raltavex.edu.databinding.CourseDetailActivityVideoPlayBinding
import com.raltavex.edu.delegate.CourseDelegate
import com.raltavex.edu.delegate.PlayerUploadDelegate
import com.raltavex.edu.dialog.PlayerMoreDialog
import com.raltavex.edu.dialog.SpeedChangeDialog
import com.raltavex.edu.mmkv.UserSettingMMKV
import com.raltavex.edu.ui.coursedetail.detailext.CourseDetailExtFragment
import com.raltavex.edu.ui.download.select.DownloadSelectActivity
import kotlinx.coroutines.delay

class VideoPlayActivity :
    CommonBaseActivity<VideoPlayViewModel, CourseDetailActivityVideoPlayBinding>(),
    PlayLastLayerView.OnPlayLastLayerClickListener {

    companion object {

        private const val EXTRA_LESSON = "lesson"
        private const val EXTRA_COURSE_DETAIL = "course_detail"

        /**
         * This puts in both extras that the lazy properties below cast without a null check, so an
         * intent missing either one makes the first access throw.
         */
        fun start(context: Context, courseDetailEntity: CourseDetailEntity, lesson: Lesson) {
            val intent = Intent(context, VideoPlayActivity::class.java).apply {
                putExtra(EXTRA_LESSON, lesson)
                putExtra(EXTRA_COURSE_DETAIL, courseDetailEntity)
            }
            context.startActivity(intent)
        }
    }

    private val lesson: Lesson by lazy {
        intent.getSerializableExtra(EXTRA_LESSON) as Lesson
    }

    private val courseDetailEntity: CourseDetailEntity by lazy {
        intent.getSerializableExtra(EXTRA_COURSE_DETAIL) as CourseDetailEntity
    }

    /**
     * Null when the course has no saved progress, in which case isLastPlay returns false.
     */
    private val lastRecord: LastRecord? by lazy {
        courseDetailEntity.lastRecord
    }

    private val courseDelegate: CourseDelegate by lazy {
        CourseDelegate(this)
    }

    /**
     * Assigned first thing in init because it needs the bound player view, so any use before init
     * runs throws.
     */
    private lateinit var playerUploadDelegate: PlayerUploadDelegate

    override fun init() {
        // FLAG_SECURE keeps the window out of screenshots and screen recordings, and
        // FLAG_KEEP_SCREEN_ON stops the display sleeping while this window is visible.
        window.addFlags(WindowManager.LayoutParams.FLAG_SECURE)
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        playerUploadDelegate = PlayerUploadDelegate(
            context = this,
            lifecycleOwner = this,
            player = viewBinding.player,
            courseId = courseDetailEntity.courseId,
            videoId = lesson.videoId
        )
        viewBinding.apply {
            tvLessonTitle.text = lesson.title
            player.setActivityLifecycle(this@VideoPlayActivity, UserSettingMMKV.enableBackgroundPlay())
            player.updateVideoTitle("${courseDetailEntity.title} ${lesson.title}")
            player.enableDownload(courseDetailEntity.isBought)
        }
        requestPlay()
        courseDelegate.shareCourse(
            lifecycleOwner = this,
            fragmentManager = supportFragmentManager,
            shareButton = viewBinding.shareCourse,
            shareInfo = lesson.video.shareInfo
        )
        FragmentUtils.replace(
            supportFragmentManager,
            CourseDetailExtFragment.newInstance(courseDetailEntity),
            R.id.fl_course_ext_content
        )
        // 本地视频先检测一次，之后每两分钟进行一次安全检测
        lifecycleScope.launchWhenResumed {
            // launchWhenResumed suspends this loop while the activity is not resumed, and
            // lifecycleScope cancels it on destroy, so checks only run while the screen is in
            // front. Only the first check for a downloaded lesson passes true as its first
            // argument.
            if (lesson.isDownloadComplete) {
                viewModel.safeCheck(true, true)
            }
            repeat(Int.MAX_VALUE) {
                delay(120 * 1000L)
                viewModel.safeCheck(false, true)
            }
        }
    }

    /**
     * A downloaded lesson opens from disk. Any other lesson asks the view model for a playable
     * URL, which reaches the player asynchronously through the realVideoUrl observer.
     */
    private fun requestPlay() {
        if (lesson.isDownloadComplete) {
            viewBinding.player.setLocalFilePath(
                lesson.localFilePath,
                AliyunVodPlayerView.LocalFileOpenFrom.COURSE_DETAIL
            )
        } else {
            viewModel.getRealVideoUrl(lesson.videoId)
        }
    }

    override fun bindViewEvent() {
        super.bindViewEvent()
        viewBinding.player.run {
            setOnShowMoreClickListener {
                PlayerMoreDialog().also {
                    it.show(supportFragmentManager, it.TAG)
                }
            }
            setOnSpeedExtClickListener {
                SpeedChangeDialog(it, this).also {
                    it.show(supportFragmentManager, it.mTag)
                }
            }
            // Leaving full screen before the toast brings back the layout with the lesson title
            // and course extras.
            setOnCompletionListener {
                if (screenMode == AliyunScreenMode.Full) {
                    changeScreenMode(AliyunScreenMode.Small)
                }
                ToastUtils.showShort("本节课播放完毕")
            }
            setOnErrorListener {
                LogUtils.e("setOnErrorListener", it.msg)
            }
            setOnDownloadClickListener {
                DownloadSelectActivity.start(this@VideoPlayActivity, courseDetailEntity.courseId)
            }
            // 设置亮度
            setScreenBrightness(BrightnessDialog.getActivityBrightness(this@VideoPlayActivity))
            // This runs after the line above, so the system setting (0-255, as a percentage) is the
            // brightness applied last.
            setScreenBrightness(getCurrentBrightValue() * 100 / 255)
            // Dividing by 100F maps the player's 0 to 100 value onto the window's 0.0 to 1.0
            // screenBrightness, so 60 becomes 0.6.
            setOnScreenBrightness {
                val layoutParams = window.attributes
                layoutParams.screenBrightness = it / 100F
                window.attributes = layoutParams
                // 设置一次播放器亮度
                viewBinding.player.setScreenBrightness(it)
            }
            // When isLastPlay is true, the resume layer is shown with this activity as its
            // OnPlayLastLayerClickListener, so onReplay or onContinue is called from there.
            // Otherwise onContinue runs at once.
            setOnFirstFrameStartListener {
                if (isLastPlay()) {
                    showLastPlayLayer(this@VideoPlayActivity)
                } else {
                    onContinue()
                }
            }
        }
    }

    // 获取系统屏幕的亮度值
    private fun getCurrentBrightValue(): Int {
        // A missing setting yields the default 255, and a read failure yields 0. With a system
        // value of 128, the caller computes 128 * 100 / 255 = 50 in integer math.
        return try {
            Settings.System.getInt(contentResolver, Settings.System.SCREEN_BRIGHTNESS, 255)
        } catch (e: Exception) {
            e.printStackTrace()
            0
        }
    }

    override fun registerObserve() {
        super.registerObserve()
        viewModel.realVideoUrl.observe(this) {
            viewBinding.player.setUrl(it)
        }
        // Any value emitted here closes the screen, and the value itself is not read.
        viewModel.safeCheckData.observe(this) {
            finish()
        }
    }

    /**
     * In full screen, Back only returns the player to small mode, and a second press leaves the
     * activity.
     */
    override fun onBackPressed() {
        if (viewBinding.player.screenMode == AliyunScreenMode.Full) {
            viewBinding.player.changeScreenMode(AliyunScreenMode.Small)
        } else {
            super.onBackPressed()
        }
    }

    override fun initStatusBar() {

        ImmersionBar.with(this)
            .statusBarColor(R.color.black)
            .navigationBarColorInt(Color.WHITE)
            .statusBarDarkFont(false)
            .init()

        // Display cutout modes exist from API 28 onward, and NEVER keeps the window from being
        // laid out into the cutout area.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            val params = window?.attributes
            params?.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_NEVER
            window?.attributes = params
        }
    }

    /**
     * This hides the resume layer after calling start, and it also serves as onContinue's fallback
     * when the saved record belongs to another video.
     */
    override fun onReplay() {
        // 重新播放
        viewBinding.player.start()
        viewBinding.player.hideLastPlayLayer()
    }

    override fun onContinue() {
        // Resuming applies only when the saved record belongs to this lesson. endNode is
        // multiplied by 1000 before seeking, so an endNode of 95 seeks to 95000.
        if (lesson.videoId == lastRecord?.videoId) {
            // 续播
            lastRecord?.let {
                viewBinding.player.seekTo(it.endNode * 1000)
            }
            viewBinding.player.hideLastPlayLayer()
        } else {
            onReplay()
        }
    }

    // 是否需要上次播放
    private fun isLastPlay(): Boolean {
        // True only when a saved record exists and its videoId equals the videoId of this lesson's
        // video.
        val record = courseDetailEntity.lastRecord
        return (record != null && record.videoId == lesson.video.videoId)
    }

}
