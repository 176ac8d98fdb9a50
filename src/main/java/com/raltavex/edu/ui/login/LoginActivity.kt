/*
 * Signs the user in with a mobile number and password, checking both fields and the agreement
 * checkbox before passing them to LoginViewModel.login. The view model's loginSuccess closes the
 * screen with RESULT_OK. Its riskEvent opens RiskLoginActivity, whose success result also closes
 * this screen with RESULT_OK. A sticky DirectLoginEvent can start the same login without user
 * input.
 */
package com.raltavex.edu.ui.login

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.text.TextUtils
import com.blankj.utilcode.util.ToastUtils
import com.gyf.immersionbar.ImmersionBar
import com.raltavex.edu.base.CommonBaseActivity
import com.raltavex.edu.base.ext.singleClick
import com.raltavex.edu.data.event.DirectLoginEvent
import com.raltavex.edu.databinding.UserLoginActivityBinding
import com.raltavex.edu.dialog.AgreementDialog
import com.raltavex.edu.ui.login.risk.RiskLoginActivity
import com.raltavex.edu.ui.register.RegisterActivity
import com.raltavex.edu.ui.webview.JsBridge
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class LoginActivity : CommonBaseActivity<LoginViewModel, UserLoginActivityBinding>() {

    companion object {
        @JvmStatic
        fun start(context: Context?) {
            val intent = Intent(context, LoginActivity::class.java)
            // Lets a non-Activity context start this screen; since plain startActivity is used,
            // the result set on finish reaches no caller through this path.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context?.startActivity(intent)
        }
    }

    override fun init() {
        AgreementDialog.setAgreementStr(this, viewBinding.tvAgreement)
    }

    override fun bindViewEvent() {
        super.bindViewEvent()
        viewBinding.tvLogin.singleClick {
            val mobile = viewBinding.editLoginMobile.text.toString()
            val pwd = viewBinding.editLoginPwd.text.toString()
            // Checks run in order and only the first failure shows a toast, so with both fields
            // empty only the mobile message appears; whitespace-only input passes, since isEmpty
            // tests length only.
            when {
                TextUtils.isEmpty(mobile) -> {
                    ToastUtils.showShort("手机号不能为空")
                }
                TextUtils.isEmpty(pwd) -> {
                    ToastUtils.showShort("密码不能为空")
                }
                !viewBinding.checkAgreement.isChecked -> {
                    ToastUtils.showShort("请勾选并同意下方协议")
                }
                else -> {
                    viewModel.login(mobile, pwd)
                }
            }
        }
        viewBinding.tvResetPwd.singleClick {
            ResetPasswordActivity.start(this)
        }
        viewBinding.tvRegister.singleClick {
            RegisterActivity.start(this)
        }
        viewBinding.imgClose.singleClick {
            finish()
        }
    }

    override fun registerObserve() {
        super.registerObserve()
        // RESULT_OK here is what LoginCheckFragment waits for before running its stored callback.
        viewModel.loginSuccess.observe(this) {
            setResult(Activity.RESULT_OK)
            finish()
        }
        // The pair's first and second values go to the risk screen unchanged; a later success from
        // it is handled in onActivityResult.
        viewModel.riskEvent.observe(this) {
            RiskLoginActivity.start(this, it.first, it.second)
        }
    }

    /**
     * Opts this screen into EventBus registration, which directLogin needs to receive the sticky
     * event.
     */
    override fun registerEventBus(): Boolean = true

    /**
     * 收到粘性登录事件后直接登录，并移除该事件
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun directLogin(event: DirectLoginEvent) {
        viewModel.login(event.mobile, event.pwd)
        // Without removal the sticky event would be delivered again to the next subscriber that
        // registers, repeating the login.
        EventBus.getDefault().removeStickyEvent(event)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Runs on every destroy, whether the login succeeded or the screen was just closed.
        JsBridge.resetLoginCount()
    }

    override fun initStatusBar() {
        // titleBar offsets the close button below the status bar, and keyboardEnable lets the
        // layout move up for the soft keyboard.
        ImmersionBar.with(this)
            .navigationBarColorInt(Color.WHITE)
            .statusBarDarkFont(true)
            .titleBar(viewBinding.imgClose)
            .keyboardEnable(true)
            .init()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Closes only for this exact request and result pair. Any other result keeps the screen
        // open. The risk login logged in, so the caller gets RESULT_OK as after a plain login.
        if (requestCode == RiskLoginActivity.REQUEST_RISK && resultCode == RiskLoginActivity.RESULT_RISK_SUCCESS) {
            setResult(Activity.RESULT_OK)
            finish()
        }
    }
}
