/*
 * Password reset screen driven by a phone verification code. The code button asks the view model
 * for a code, and each `sendVerifySuccess` starts a countdown that keeps the button disabled. The
 * action button checks the phone, code and password fields in that order before calling
 * `resetPassword`. On `resetPasswordSuccess`, the returned pair is posted as a sticky
 * `DirectLoginEvent` and the screen finishes.
 */
package com.raltavex.edu.ui.login

import android.content.Context
import android.content.Intent
import android.text.TextUtils
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.ToastUtils
import com.raltavex.edu.base.CommonBaseActivity
import com.raltavex.edu.data.event.DirectLoginEvent
import com.raltavex.edu.databinding.UserLoginResetPasswordActivityBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus

class ResetPasswordActivity :
    CommonBaseActivity<ResetPasswordViewModel, UserLoginResetPasswordActivityBinding>() {

    override fun init() {
        // Do nothing
    }

    override fun bindViewEvent() {
        super.bindViewEvent()
        viewBinding.btnCode.setOnClickListener {
            viewModel.getVerifyCode(
                viewBinding.editPhoneNum.text.toString()
            )
        }
        viewBinding.btnAction.setOnClickListener {
            val accountNum = viewBinding.editPhoneNum.text.toString()
            val password = viewBinding.editPwd.text.toString()
            val verifyCode = viewBinding.editCode.text.toString()
            // Only the first empty field gets a toast. For example, with everything blank the user
            // sees only the phone prompt.
            when {
                TextUtils.isEmpty(accountNum) -> {
                    ToastUtils.showShort("请输入你的手机号码")
                }
                TextUtils.isEmpty(verifyCode) -> {
                    ToastUtils.showShort("请输入你的验证码")
                }
                TextUtils.isEmpty(password) -> {
                    ToastUtils.showShort("请输入你的密码")
                }
                else -> {
                    viewModel.resetPassword(accountNum, password, verifyCode)
                }
            }
        }
    }

    override fun registerObserve() {
        super.registerObserve()
        viewModel.sendVerifySuccess.observe(this) {
            // The loop pauses whenever the screen is not resumed, so while it is in the background
            // the countdown can take longer than wall-clock seconds.
            lifecycleScope.launchWhenResumed {
                viewBinding.btnCode.isEnabled = false
                // Post-decrement shows 60 down to 0, which is 61 labels. The loop exits at -1, so
                // the button stays disabled for about 61 seconds.
                var countDownTime = 60
                while (countDownTime >= 0) {
                    viewBinding.btnCode.text = "${countDownTime--}s后重试"
                    withContext(Dispatchers.IO) {
                        delay(1000)
                    }
                }
                viewBinding.btnCode.text = "获取验证码"
                viewBinding.btnCode.isEnabled = true
            }
        }
        viewModel.resetPasswordSuccess.observe(this) {
            // Posted sticky so that a subscriber registering after this screen has finished still
            // receives the pair.
            EventBus.getDefault().postSticky(DirectLoginEvent(it.first, it.second))
            finish()
        }
    }

    companion object {

        /**
         * 开启重置密码界面
         */
        @JvmStatic
        fun start(context: Context) {
            val intent = Intent(context, ResetPasswordActivity::class.java)
            context.startActivity(intent)
        }

    }
}
