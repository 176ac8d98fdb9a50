/*
 * Lets the user edit their name. start passes the current name, which fills the text field, and
 * the save button is enabled only while the trimmed text is non-empty and differs from that name.
 * Saving hands the field's text to the view model, and on success the screen posts a sticky
 * RefreshUserInfoEvent and closes. Because the event is sticky, a subscriber that registers later
 * still receives it.
 */
package com.raltavex.edu.ui.usercenter.userdetail.update.name

import android.content.Context
import android.content.Intent
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import com.raltavex.edu.base.CommonBaseActivity
import com.raltavex.edu.data.event.RefreshUserInfoEvent
import com.raltavex.edu.databinding.UserUpdateUserNameActivityBinding
import org.greenrobot.eventbus.EventBus

/**
 * 修改用户名
 */
class UpdateUserNameActivity :
    CommonBaseActivity<UpdateUserNameViewModel, UserUpdateUserNameActivityBinding>() {
    companion object {
        private const val EXTRA_CURRENT_NAME = "current_name"

        @JvmStatic
        fun start(context: Context, currentName: String) {
            val intent = Intent(context, UpdateUserNameActivity::class.java)
            intent.putExtra(EXTRA_CURRENT_NAME, currentName)
            context.startActivity(intent)
        }
    }

    private val originUserName by lazy {
        // A missing extra gives an empty string, so any non-blank text enables saving.
        intent.getStringExtra(EXTRA_CURRENT_NAME).orEmpty()
    }

    override fun init() {
        viewBinding.editUserName.setText(originUserName)
        // Disabled at first because the prefilled text equals the original name.
        viewBinding.btnSave.isEnabled = false
    }

    override fun bindViewEvent() {
        super.bindViewEvent()
        viewBinding.btnSave.setOnClickListener {
            // The text is sent untrimmed, although the enable check trims it.
            viewModel.updateUserName(viewBinding.editUserName.text.toString())
        }
        viewBinding.editUserName.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(
                s: CharSequence?,
                start: Int,
                before: Int,
                count: Int
            ) {
                val userName = s.toString().trim()
                // With original "Bob", typing " Bob " trims to "Bob" and keeps the button
                // disabled, while "Bobby" enables it.
                viewBinding.btnSave.isEnabled =
                    !TextUtils.isEmpty(userName) && userName != originUserName
            }

            override fun afterTextChanged(s: Editable?) {
            }
        })
    }

    override fun registerObserve() {
        super.registerObserve()
        // The posted name is not read, and a success event is the only thing that closes the
        // screen.
        viewModel.updateUserNameSuccess.observe(this) {
            EventBus.getDefault().postSticky(RefreshUserInfoEvent())
            finish()
        }
    }
}
