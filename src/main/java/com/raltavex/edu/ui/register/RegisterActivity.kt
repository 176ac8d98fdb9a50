/*
 * Runs the registration screen: button taps read the phone, password and code fields and call
 * RegisterViewModel, while observers react to its two LiveData results. A code-sent result
 * disables the code button and counts down before re-enabling it. A registration result posts a
 * sticky DirectLoginEvent carrying the phone and password, then closes the screen. Registration is
 * requested only after the phone, code, password and agreement checks all pass, in that order.
 */
package com.raltavex.edu.ui.register

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.text.TextUtils
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.ToastUtils
import com.gyf.immersionbar.ImmersionBar
import com.raltavex.edu.base.CommonBaseActivity
import com.raltavex.edu.base.ext.singleClick
import com.raltavex.edu.data.event.DirectLoginEvent
import com.raltavex.edu.databinding.UserRegisterActivityBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus

/**
 * 注册页面
 */
class RegisterActivity : CommonBaseActivity<RegisterViewModel, UserRegisterActivityBinding>() {

    companion object {
        @JvmStatic
        fun start(
            context: Context,
        ) {
            context.startActivity(Intent(context, RegisterActivity::class.java))
        }
    }

    override fun bindViewEvent() {
        super.bindViewEvent()

        //获取注册验证码
        viewBinding.btnCode.singleClick {
            val phone = viewBinding.editRegisterPhoneNum.text.toString()
            viewModel.getRegisterCode(phone)
        }

        //注册
        viewBinding.btnRegister.singleClick {
            val phone = viewBinding.editRegisterPhoneNum.text.toString()
            val pwd = viewBinding.editRegisterPwd.text.toString()
            val code = viewBinding.editRegisterCode.text.toString()
            // Checks run in this order and only the first failing one shows a toast, so an empty
            // phone is reported even when the code is also missing.
            if (TextUtils.isEmpty(phone)) {
                ToastUtils.showShort("请输入你的手机号码")
            } else if (TextUtils.isEmpty(code)) {
                ToastUtils.showShort("请输入你的验证码")
            } else if (TextUtils.isEmpty(pwd)) {
                ToastUtils.showShort("请输入你的密码")
            } else if (viewBinding.checkAgreement.isChecked == false) {
                ToastUtils.showShort("请勾选并同意下方协议")
            } else {
                viewModel.register(phone, pwd, code)
            }
        }

        viewBinding.imgBack.singleClick {
            this.finish()
        }

        viewBinding.imgClose.singleClick {
            this.finish()
        }

    }

    override fun init() {

    }

    override fun registerObserve() {
        super.registerObserve()
        viewModel.sendVerifySuccess.observe(this) {
            // launchWhenResumed suspends the countdown while the screen is not resumed, so the
            // shown seconds can fall behind real time.
            lifecycleScope.launchWhenResumed {
                viewBinding.btnCode.isEnabled = false
                // Counts from 60 down to 0 inclusive, which is 61 one-second steps, before the
                // button gets back its idle label.
                for (i in 60 downTo 0) {
                    viewBinding.btnCode.text = "${i}s后重试"
                    withContext(Dispatchers.IO) { delay(1000L) }
                }
                viewBinding.btnCode.text = "获取验证码"
                viewBinding.btnCode.isEnabled = true
            }
        }
        //直接跳转登录事件
        viewModel.registerSuccess.observe(this) {
            // Sticky posting keeps the event for subscribers that register after this screen has
            // finished.
            EventBus.getDefault().postSticky(DirectLoginEvent(it.first, it.second))
            finish()
        }
    }

    override fun initStatusBar() {
        ImmersionBar.with(this)
            .navigationBarColorInt(Color.WHITE)
            .statusBarDarkFont(true)
            .titleBar(viewBinding.flHeader)
            .keyboardEnable(true)
            .init()
    }
}
