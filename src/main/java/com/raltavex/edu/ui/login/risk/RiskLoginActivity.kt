/*
 * Runs a verification step for a login that needs a code. The caller opens it through start with a
 * mobile and a password. The user requests a code through RiskViewModel and then logs in through
 * LoginViewModel with the mobile, the password and the typed code. A successful login returns
 * RESULT_RISK_SUCCESS to the caller, which should match it against REQUEST_RISK in its result
 * handler.
 */
package com.raltavex.edu.ui.login.risk

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.text.TextUtils
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.ToastUtils
import com.gyf.immersionbar.ImmersionBar
import com.raltavex.edu.base.CommonBaseActivity
import com.raltavex.edu.base.ext.singleClick
import com.raltavex.edu.databinding.UserRiskLoginActivityBinding
import com.raltavex.edu.ui.login.LoginViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

class RiskLoginActivity :
    CommonBaseActivity<RiskViewModel, UserRiskLoginActivityBinding>() {

    companion object {
        private const val EXTRA_MOBILE = "mobile"
        private const val EXTRA_PWD = "pwd"
        const val REQUEST_RISK = 110
        const val RESULT_RISK_SUCCESS = 1102

        /**
         * The activity is started for a result, so context must be an Activity. Null extras are
         * allowed and become empty strings when read.
         */
        fun start(context: Activity, mobile: String? = null, pwd: String? = null) {
            val intent = Intent(context, RiskLoginActivity::class.java)
            intent.putExtra(EXTRA_MOBILE, mobile)
            intent.putExtra(EXTRA_PWD, pwd)
            context.startActivityForResult(intent, REQUEST_RISK)
        }
    }

    /**
     * The intent is read lazily, on first use. A missing extra gives an empty string, and that
     * empty value is still sent with requests.
     */
    private val mobile: String by lazy { intent.getStringExtra(EXTRA_MOBILE) ?: "" }
    private val pwd: String by lazy { intent.getStringExtra(EXTRA_PWD) ?: "" }
    /**
     * This LoginViewModel is scoped to this activity, so its loginSuccess is separate from any
     * instance the caller holds.
     */
    private val loginViewModel: LoginViewModel by viewModels()

    override fun init() {
        viewBinding.mobile.setText(mobile)
    }

    override fun bindViewEvent() {
        super.bindViewEvent()
        viewBinding.btnGetCode.singleClick {
            viewModel.getCode(mobile)
        }
        viewBinding.btnLogin.singleClick {
            val code = viewBinding.inputCode.text.toString()
            // An empty code makes no request and shows a toast asking the user to enter the
            // verification code.
            if (!TextUtils.isEmpty(code))
                loginViewModel.login(mobile, pwd, code)
            else ToastUtils.showShort("请输入你的验证码")
        }
        viewBinding.imgBack.singleClick {
            finish()
        }
    }

    override fun registerObserve() {
        super.registerObserve()
        viewModel.sendVerifySuccess.observe(this) {
            // Count down before another code can be requested
            lifecycleScope.launchWhenResumed {
                viewBinding.btnGetCode.isEnabled = false
                // 60 downTo 0 gives 61 ticks of one second each, so the button shows 60s to 0s and
                // is enabled again after about 61 seconds.
                for (t in 60 downTo 0) {
                    viewBinding.btnGetCode.text = "${t}s后重试"
                    withContext(Dispatchers.IO) {
                        delay(1000)
                    }
                }
                viewBinding.btnGetCode.text = "获取验证码"
                viewBinding.btnGetCode.isEnabled = true
            }
        }
        loginViewModel.loginSuccess.observe(this) {
            // The result must be set before finish so the caller receives it.
            setResult(RESULT_RISK_SUCCESS)
            finish()
        }
    }

    override fun initStatusBar() {
        ImmersionBar.with(this)
            .navigationBarColorInt(Color.WHITE)
            .statusBarDarkFont(true)
            .titleBar(viewBinding.flHeader)
            .keyboardEnable(true).init()
    }

}
