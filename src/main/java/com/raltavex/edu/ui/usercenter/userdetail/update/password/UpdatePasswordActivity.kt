/*
 * Screen for changing the account password with a verification code. The get-code button asks the
 * view model to send a code, and the update button checks both fields before asking it to change
 * the password. The activity reacts only to the view model's two LiveData signals: a sent-code
 * signal starts a countdown on the button, and an update-success signal closes the screen.
 */
package com.raltavex.edu.ui.usercenter.userdetail.update.password

import android.content.Context
import android.content.Intent
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.ToastUtils
import com.raltavex.edu.base.CommonBaseActivity
import com.raltavex.edu.databinding.UserUpdatePasswordActivityBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class UpdatePasswordActivity :
    CommonBaseActivity<UpdatePasswordViewModel, UserUpdatePasswordActivityBinding>() {

    override fun init() {

    }

    override fun bindViewEvent() {
        super.bindViewEvent()
        viewBinding.btnGetCode.setOnClickListener {
            viewModel.getVerifyCode()
        }
        viewBinding.btnUpdate.setOnClickListener {
            val updatePassword = viewBinding.editUpdatePwd.text.toString()
            val updatePasswordCode = viewBinding.editUpdatePwdCode.text.toString()
            // The code is checked before the password, so with both fields blank only the code
            // prompt appears; either blank field ends the click without calling the view model.
            when {
                updatePasswordCode.isEmpty() -> {
                    ToastUtils.showShort("请输入你的验证码")
                    return@setOnClickListener
                }
                updatePassword.isEmpty() -> {
                    ToastUtils.showShort("请输入你的密码")
                    return@setOnClickListener
                }
            }
            viewModel.updatePassword(updatePassword, updatePasswordCode)
        }
    }

    override fun registerObserve() {
        super.registerObserve()
        with(viewModel.sendVerifySuccess) {
            observe(this@UpdatePasswordActivity) {
                // launchWhenResumed suspends the countdown while the screen is not resumed, so
                // pausing the screen lengthens the wait instead of skipping ticks.
                this@UpdatePasswordActivity.lifecycleScope.launchWhenResumed {
                    viewBinding.btnGetCode.isEnabled = false
                    // The post-decrement shows 60 down to 0 with a one-second wait after each, so
                    // the button stays disabled for about 61 seconds before its label and enabled
                    // state are restored.
                    var finalCode = 60
                    while (finalCode >= 0) {
                        viewBinding.btnGetCode.text = "${finalCode--}s后重试"
                        withContext(Dispatchers.IO) {
                            kotlinx.coroutines.delay(1000)
                        }
                    }
                    viewBinding.btnGetCode.text = "获取验证码"
                    viewBinding.btnGetCode.isEnabled = true
                }
            }
        }
        with(viewModel.updatePasswordSuccess) {
            observe(this@UpdatePasswordActivity) {
                finish()
            }
        }
    }

    companion object {
        @JvmStatic
        fun start(context: Context) {
            context.startActivity(Intent(context, UpdatePasswordActivity::class.java))
        }
    }

}
