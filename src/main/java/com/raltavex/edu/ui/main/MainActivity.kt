/*
 * Hosts the three-page main screen and drives the in-app update flow. init sets up the pager and
 * asks the view model to check for updates and delete expired videos, and the checkUpdateResult
 * observer then builds an update dialog that can only be dismissed when the update is not forced.
 * Tapping update downloads the package and shows progress on the button, and a successful download
 * hands the task to onTaskComplete for installation.
 */
package com.raltavex.edu.ui.main

import android.content.Context
import android.content.Intent
import androidx.lifecycle.lifecycleScope
import com.afollestad.materialdialogs.MaterialDialog
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.ServiceUtils
import com.blankj.utilcode.util.ToastUtils
import com.raltavex.edu.R
import com.raltavex.edu.base.CommonBaseActivity
import com.raltavex.edu.databinding.ActivityMainBinding
import com.raltavex.edu.service.DownloadService
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import zlc.season.downloadx.State
import zlc.season.downloadx.core.DownloadTask
import zlc.season.downloadx.download
import zlc.season.downloadx.helper.Default

class MainActivity : CommonBaseActivity<MainViewModel, ActivityMainBinding>() {

    var currentUpdateUrl: String? = null
    private var updateDialog: MaterialDialog? = null
    /**
     * Held so that the forced-update cancel path can remove it and onTaskComplete can read its
     * file.
     */
    var updateDownloadTask: DownloadTask? = null

    override fun initBeforeCreate() {
        super.initBeforeCreate()
        setTheme(R.style.AppTheme)
    }

    companion object {
        @JvmStatic
        fun start(context: Context) {
            val starter = Intent(context, MainActivity::class.java)
            context.startActivity(starter)
        }
    }

    override fun init() {
        val mainPageViewAdapter = MainPageViewAdapter(this)
        // Keeps all three pages alive, since the limit equals the page count.
        viewBinding.mainPageView.offscreenPageLimit = mainPageViewAdapter.itemCount
        viewBinding.mainPageView.adapter = mainPageViewAdapter
        // Swiping is disabled, so pages change only through code such as the navigation view
        // binding below.
        viewBinding.mainPageView.isUserInputEnabled = false

        viewBinding.navView.bindWithViewPager(viewBinding.mainPageView)
        viewModel.checkUpdate()
        viewModel.deleteAllExpiredVideos()
    }

    override fun registerObserve() {
        super.registerObserve()
        viewModel.checkUpdateResult.observe(this) { checkUpdateEntity ->
            if (!checkUpdateEntity.update) return@observe
            updateDialog = MaterialDialog(this).apply {
                title(text = "发现新版本")
                message(text = "为保障您的体验，建议您立即更新")
                // Buttons never close the dialog themselves, so cancel dismisses it explicitly and
                // update keeps it open to show progress.
                noAutoDismiss()
                cancelOnTouchOutside(false)
                cancelable(!checkUpdateEntity.force)
                negativeButton(text = "取消") {
                    dismiss()
                    // For a forced update, cancelling drops any download task and closes the
                    // activity.
                    if (checkUpdateEntity.force) {
                        updateDownloadTask?.remove()
                        finish()
                    }
                }
                positiveButton(text = "更新") {
                    if (ServiceUtils.isServiceRunning(DownloadService::class.java)) {
                        return@positiveButton
                    }
                    currentUpdateUrl = checkUpdateEntity.updateAddress
                    message(text = "正在更新请等待更新完成")
                    updateDownloadTask = lifecycleScope.download(
                        checkUpdateEntity.updateAddress, "医考过.apk",
                        getExternalFilesDir("download")?.absolutePath ?: Default.DEFAULT_SAVE_PATH
                    )
                    updateDownloadTask?.remove()
                    // Each emitted state rewrites the positive button's text with the progress
                    // percentage, and collection is tied to lifecycleScope.
                    updateDownloadTask?.state(500)?.onEach { state ->
                        positiveButton(text = state.progress.percentStr())
                        when (state) {
                            is State.Succeed -> {
                                onTaskComplete(updateDownloadTask!!)
                            }
                            is State.Failed -> {
                                ToastUtils.showShort("网络异常，下载失败")
                            }
                            else -> {
                            }
                        }
                    }?.launchIn(lifecycleScope)
                    updateDownloadTask?.start()
                }
                show()
            }
        }
    }

    /**
     * Replaces the update button's listener so that a later tap installs the downloaded file
     * instead of starting another download, then starts installation immediately.
     */
    internal fun onTaskComplete(task: DownloadTask) {
        updateDialog?.message(text = "下载完成,点击安装即可更新APP")
        updateDialog?.clearPositiveListeners()
        updateDialog?.positiveButton(text = "安装") {
            AppUtils.installApp(task.file())
        }
        AppUtils.installApp(task.file())
    }
}
