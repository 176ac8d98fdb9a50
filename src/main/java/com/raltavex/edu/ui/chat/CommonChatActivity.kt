/*
 * Opens the customer-service chat once the chat account is logged in. If it is already logged in,
 * openRealChat runs at once. Otherwise the stored login mobile becomes the user name and its MD5
 * becomes the password; the account is registered and then logged in. The loading dialog shows
 * from onCreate until chat opens or registration fails, and the activity then finishes itself. An
 * optional MyVisitorTrack rides along in the intent extra and is read in openRealChat.
 */
package com.raltavex.edu.ui.chat

import android.content.Context
import android.content.Intent
import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity

import com.blankj.utilcode.util.EncryptUtils
import com.blankj.utilcode.util.ToastUtils
import com.raltavex.edu.dialog.CommonLoadingDialog
import com.raltavex.edu.helper.HXHelper
import com.raltavex.edu.mmkv.LoginInfoMMKV
import com.raltavex.edu.ui.login.LoginUtil

import java.io.Serializable

class CommonChatActivity : AppCompatActivity() {
    private val commonLoadingDialog = CommonLoadingDialog(supportFragmentManager)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        commonLoadingDialog.show(supportFragmentManager, commonLoadingDialog.mTag)

        if (HXHelper.isLogin()) {
            openRealChat()
        } else {
            // The `!!` throws if no login mobile is stored. The password is derived only from the
            // user name, so every attempt produces the same pair.
            var userName = LoginInfoMMKV.getLoginMobile()!!
            var password = EncryptUtils.encryptMD5ToString(userName)
            HXHelper.register(userName, password, {
                login(userName, password)
            }, null, { code, msg ->
                if (code == 203) {
                    login(userName, password)
                } else {
                    //其他码回调失败
                    ToastUtils.showShort("注册失败,请稍后再试($code:$msg)")
                    commonLoadingDialog.dismiss()
                    finish()
                }
            })
        }
    }

    /**
     * Only a success callback is passed, and it opens the chat.
     */
    fun login(userName:String,password: String) {
        HXHelper.login(userName, password, {
            openRealChat()
        })
    }

    private fun openRealChat(){
        // The cast is to a nullable type, so a missing extra gives a null track.
        var track = intent?.getSerializableExtra(EXTRA_VISITOR_TRACK) as MyVisitorTrack?
        HXHelper.openChat(this, "kefuchannelimid_990244",track)
        commonLoadingDialog.dismiss()
        finish()
    }

    data class MyVisitorTrack(
        val coverImg: String = "",
        val title: String = "",
        val price: String = "",
        val desc: String = ""
    ):Serializable

    companion object {
        private const val EXTRA_VISITOR_TRACK = "visitor_track"

        @JvmStatic
        fun start(context: Context?, myVisitorTrack: MyVisitorTrack? = null) {
            // The intent is built and started only inside the checkLogin callback.
            LoginUtil.checkLogin(context) {
                //已登陆
                val intent = Intent(context, CommonChatActivity::class.java).apply {
                    putExtra(EXTRA_VISITOR_TRACK, myVisitorTrack)
                }
                context?.startActivity(intent)
            }
        }
    }
}
