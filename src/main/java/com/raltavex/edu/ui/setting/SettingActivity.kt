/*
 * Runs a settings screen that shows the external cache size, app version and background-play
 * preference, and wires taps to cache clearing, environment switches, agreement and privacy
 * dialogs and account cancellation. Cancellation goes from a confirmation dialog to the view
 * model's request, whose success arrives through userCancelData and makes the registered observer
 * log out and route to login.
 */
package com.raltavex.edu.ui.setting

import android.content.Context
import android.content.Intent
import android.view.View
import com.afollestad.materialdialogs.MaterialDialog
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.ToastUtils
import com.raltavex.edu.base.CommonBaseActivity
import com.raltavex.edu.databinding.UserSettingActivityBinding
import com.raltavex.edu.dialog.AgreementDialog
import com.raltavex.edu.mmkv.DebugMMKV
import com.raltavex.edu.mmkv.LoginInfoMMKV
import com.raltavex.edu.mmkv.UserSettingMMKV
import com.raltavex.edu.router.Router

class SettingActivity : CommonBaseActivity<SettingViewModel, UserSettingActivityBinding>() {

    companion object {
        @JvmStatic
        fun start(context: Context?) {
            context?.startActivity(Intent(context, SettingActivity::class.java))
        }
    }

    override fun init() {
        setCacheSize()
        // The debug layout is hidden unconditionally here, so its environment buttons start out
        // invisible.
        viewBinding.llDebugLayout.visibility = View.GONE
        // The switch reflects the stored preference, and its change listener writes each toggle
        // straight back.
        viewBinding.switchEnableBackPlay.isChecked = UserSettingMMKV.enableBackgroundPlay()
        viewBinding.tvVersion.text = AppUtils.getAppVersionName()
    }

    private fun setCacheSize() {
        // The size shown is recomputed from the directory each time, so it stays current after a
        // clear.
        viewBinding.tvCacheSize.text = FileUtils.getSize(externalCacheDir)
    }

    override fun bindViewEvent() {
        super.bindViewEvent()
        viewBinding.llClearCache.setOnClickListener {
            // The cache is deleted before the label refreshes, so the label then shows the emptied
            // directory's size.
            FileUtils.delete(externalCacheDir)
            setCacheSize()
        }
        viewBinding.btnCheckProduct.setOnClickListener {
            DebugMMKV.checkProduct()
        }
        viewBinding.llAgreement.setOnClickListener {
            AgreementDialog.navigatorAgreement(this)
        }
        viewBinding.llPrivacy.setOnClickListener {
            AgreementDialog.navigatorPrivacy(this)
        }
        viewBinding.btnCheckTest.setOnClickListener {
            DebugMMKV.checkTest()
        }
        viewBinding.btnCheckTestWithIp.setOnClickListener {
            DebugMMKV.checkTestWithIP()
        }
        viewBinding.switchEnableBackPlay.setOnCheckedChangeListener { _, isChecked ->
            UserSettingMMKV.enableBackgroundPlay(isChecked)
        }
        viewBinding.test.setOnClickListener {
            viewModel.pageStateChange.showLoadingDialog.postValue("请求资源..")
        }
        viewBinding.llUserCancel.setOnClickListener {
            ensureUserCancel()
        }
    }

    override fun registerObserve() {
        super.registerObserve()
        // This fires for each value posted to userCancelData, which is set only after a successful
        // cancellation request.
        viewModel.userCancelData.observe(this) {
            ToastUtils.showLong("账户已注销")
            // Login data is cleared before finishing and routing, so the login screen opens with
            // no stored session.
            LoginInfoMMKV.exitLogin()
            finish()
            Router.login(this)
        }
    }

    private fun ensureUserCancel() {
        val dialog = MaterialDialog(this)
        dialog.title(text = "提示")
        dialog.message(text = "是否确认注销\n注销后数据不可恢复，请谨慎操作")
        // Only the positive button sends the request; cancelling just dismisses without touching
        // the view model.
        dialog.positiveButton(text = "确认") {
            viewModel.userCancel()
        }
        dialog.negativeButton(text = "取消") {
            dialog.dismiss()
        }
        dialog.show()
    }

}
