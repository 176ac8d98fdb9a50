/*
 * Shows a full-screen splash and lets the user in only after they accept the user agreement. The
 * answer is stored in GlobalMMKV, so init skips the dialog once it is true. Agreeing saves the
 * flag and calls launch. Declining saves false and closes the activity, so the dialog appears
 * again on the next start. launch sets up the safety libraries before realLaunchMain waits one
 * second while resumed, then opens MainActivity and finishes.
 */
package com.raltavex.edu.ui.launch

import android.content.Context
import android.content.Intent
import com.blankj.utilcode.util.ToastUtils
import com.gyf.immersionbar.BarHide
import com.gyf.immersionbar.ImmersionBar
import com.raltavex.edu.R
import com.raltavex.edu.base.CommonBaseActivity
import com.raltavex.edu.data.enumtype.OperationType
import com.raltavex.edu.databinding.ActivityLaunchBinding
import com.raltavex.edu.dialog.AgreementDialog
import com.raltavex.edu.helper.ThirdPartyLibraryConfig
import com.raltavex.edu.mmkv.GlobalMMKV
import com.raltavex.edu.router.Router
import com.raltavex.edu.router.WebViewPageParam
import com.raltavex.edu.ui.main.MainActivity
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.whenResumed
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * @ClassName: LaunchActivity
 * 闪屏页
 */
class LaunchActivity : CommonBaseActivity<LaunchViewModel, ActivityLaunchBinding>() {
    companion object {
        @JvmStatic
        fun start(context: Context) {
            context.startActivity(Intent(context, LaunchActivity::class.java))
        }
    }

    override fun initBeforeCreate() {
        super.initBeforeCreate()
        setTheme(R.style.AppTheme)
    }

    override fun initStatusBar() {
        ImmersionBar.with(this).hideBar(BarHide.FLAG_HIDE_BAR).fullScreen(true).init()
    }

    override fun init() {
        // A stored false takes the same path as never answering, so the dialog is shown again.
        if (GlobalMMKV.isAgreeAgreement()) {
            launch()
        } else {
            showAgreement()
        }
    }

    /**
     * 显示用户协议
     */
    private fun showAgreement() {
        // The listeners are set after show() because they are read only when a button is tapped.
        AgreementDialog().apply {
            show(supportFragmentManager)
            agreeClickListener = {
                //同意用户协议
                GlobalMMKV.setAgreeAgreement(true)
                dismiss()
                launch()
            }
            // Declining finishes the splash without starting MainActivity or setting up the safety
            // libraries.
            disAgreeClickListener = {
                //不同意用户协议
                GlobalMMKV.setAgreeAgreement(false)
                dismiss()
                finish()
            }
        }
    }

    /**
     * Both paths into launch run only after consent, so the safety libraries are always set up
     * before MainActivity starts.
     */
    fun launch() {
        //初始化安全相关的第三方库
        ThirdPartyLibraryConfig.initSafety(application)
        realLaunchMain()
    }

    /**
     * 加载审核页
     */
    private fun launchAuditPage() {
        // Finishing before navigating means back from the web page does not return to the splash.
        finish()
        ToastUtils.showShort("第一次加载时间较长, 请耐心等待")
        Router.navigator(
            this,
            OperationType.WEB_VIEW,
            WebViewPageParam("https://web.woobx.cn/?inFrame=1&darkMode=0&lang=zh_CN", true, true)
        )
    }

    /**
     * 加载真的MainActivity
     */
    private fun realLaunchMain() {
        // whenResumed pauses the block while the activity is not resumed, and lifecycleScope
        // cancels it on destroy.
        lifecycleScope.launch {
            //当前生命周期处于RESUMED状态时需要执行代码块的内容
            whenResumed {
                delay(1000)
                //协程切换上下文
                withContext(Dispatchers.Main) {
                    MainActivity.start(this@LaunchActivity)//跳转MainActivity
                    finish()
                }
            }
        }
    }

    /**
     * 加载 TelephonyManager 类, 找不到时抛出 ClassNotFoundException
     */
    @Throws(ClassNotFoundException::class)
    fun check() {
        // Fails with ClassNotFoundException when the class cannot be loaded.
        Class.forName("android.telephony.TelephonyManager")
    }
}
