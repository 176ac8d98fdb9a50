/*
 * Shows the signed-in user's avatar and nickname and lets the user change the avatar, nickname and
 * password or log out. init starts a profile load, and the userInfo observer keeps the latest
 * entity and fills the views; the name row relies on that kept entity. Picking a cropped gallery
 * image sends its file to updateAvatar. Its success posts a sticky RefreshUserInfoEvent that this
 * activity subscribes to itself, so the profile is reloaded and the views redrawn. A successful
 * logout closes the screen and opens login.
 */
package com.raltavex.edu.ui.usercenter.userdetail

import android.content.Context
import android.content.Intent
import android.net.Uri
import com.afollestad.materialdialogs.MaterialDialog
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.UriUtils
import com.raltavex.edu.base.CommonBaseActivity
import com.raltavex.edu.data.event.RefreshUserInfoEvent
import com.raltavex.edu.data.model.user.UserInfoEntity
import com.raltavex.edu.databinding.UserDetailActivityBinding
import com.raltavex.edu.router.Router
import com.raltavex.edu.ui.usercenter.userdetail.update.name.UpdateUserNameActivity
import com.raltavex.edu.ui.usercenter.userdetail.update.password.UpdatePasswordActivity
import com.raltavex.edu.utils.MediaUtil
import com.raltavex.edu.utils.PictureSelectUtil
import com.raltavex.lib_imageloader.ImageLoader
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 用户详情
 */
class UserDetailActivity :
    CommonBaseActivity<UserDetailViewModel, UserDetailActivityBinding>() {
    /**
     * Null until the first profile arrives; until then, taps on the name row do nothing.
     */
    private var userInfoEntity: UserInfoEntity? = null

    private val mediaUtil by lazy {
        MediaUtil()
    }

    override fun init() {
        viewModel.loadUserInfo()
    }

    override fun bindViewEvent() {
        super.bindViewEvent()
        viewBinding.llUpdateUserAvatar.setOnClickListener { getImage() }
        viewBinding.llUpdateUserName.setOnClickListener {
            userInfoEntity?.let {
                // A null nickname is passed on as an empty string.
                UpdateUserNameActivity.start(this, it.nickname ?: "")
            }
        }
        viewBinding.llUpdateUserPassword.setOnClickListener {
            UpdatePasswordActivity.start(this)
        }
        viewBinding.flExitLogin.setOnClickListener {
            viewModel.logOut()
        }
    }

    override fun registerObserve() {
        super.registerObserve()
        viewModel.run {
            userInfo.observe(this@UserDetailActivity){ entity ->
                this@UserDetailActivity.userInfoEntity = entity
                ImageLoader.load(viewBinding.imgUserAvatar, entity.avatar)
                // An empty or null nickname shows the "set nickname" prompt instead of blank text.
                viewBinding.tvUserName.text = if (!android.text.TextUtils.isEmpty(entity.nickname)) entity.nickname else "设置昵称"
            }
            updateUserAvatarSuccess.observe(this@UserDetailActivity){
                EventBus.getDefault().postSticky(RefreshUserInfoEvent())
            }
            logOutSuccess.observe(this@UserDetailActivity) {
                finish()
                Router.login(this@UserDetailActivity)
            }
        }
    }


    fun getImage() {
        PictureSelectUtil.with(this)
            .gallery().crop().setCallback(object : PictureSelectUtil.OnCallback {
                override fun onCallback(uri: Uri) {
                    // If the URI cannot be turned into a file, no upload is made and nothing is
                    // shown.
                    UriUtils.uri2File(uri)?.let { viewModel.updateAvatar(it) }
                }
            }).select()
    }

    /**
     * Explains the camera and storage permissions; the request goes on or is cancelled by the
     * user's choice.
     */
    fun showRationaleForGetImage() {
        val dialog = MaterialDialog(this)
        dialog.title(text = "提示")
        dialog.message(text = "更换头像需要相机和存储权限")
        dialog.positiveButton(text = "确认") {
            proceedGetImagePermissionRequest()
        }
        dialog.negativeButton(text = "取消") {
            cancelGetImagePermissionRequest()
        }
        dialog.show()
    }

    fun onGetImageDenied() {
        ToastUtils.showShort("相机或存储权限被拒绝")
    }

    fun onGetImageAskAgain() {
        ToastUtils.showShort("相机或存储权限被拒绝，请在系统设置中开启")
    }

    /**
     * With sticky delivery, an event still held from an earlier post also reaches this activity
     * when it registers. The profile load can then run a second time alongside the one started by
     * init.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun refreshUserInfo(event: RefreshUserInfoEvent) {
        viewModel.loadUserInfo()
    }

    override fun registerEventBus(): Boolean {
        return true
    }

    companion object {
        @JvmStatic
        fun start(context: Context?) {
            val intent = Intent(context, UserDetailActivity::class.java)
            context?.startActivity(intent)
        }
    }
}
