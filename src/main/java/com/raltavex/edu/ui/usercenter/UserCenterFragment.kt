/*
 * Renders the user-center tab: a login header with nickname and avatar, and a four-column grid of
 * entries that each open a screen, a web page or the phone dialer. lazyInit sets the header from
 * the stored login flag, builds the grid from viewModel.userCenterItems and starts fetchMine.
 * registerObserve feeds the view model's userInfo into the header, login-state changes into
 * switchLoginState, and mineData into the mineEntity field. The TEL and COOPERATE entries read
 * mineEntity and do nothing until mineData has delivered a value. A sticky RefreshUserInfoEvent
 * also triggers a user-info reload.
 */
package com.raltavex.edu.ui.usercenter

import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.text.TextUtils
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import com.afollestad.materialdialogs.MaterialDialog
import com.blankj.utilcode.util.ToastUtils
import com.gyf.immersionbar.ImmersionBar
import com.raltavex.edu.R
import com.raltavex.edu.base.CommonBaseFragment
import com.raltavex.edu.data.event.RefreshUserInfoEvent
import com.raltavex.edu.data.model.user.MineEntity
import com.raltavex.edu.databinding.MainFragmentUserCenterBinding
import com.raltavex.edu.mmkv.LoginInfoMMKV
import com.raltavex.edu.mmkv.UserInfoMMKV
import com.raltavex.edu.observer.UserLoginStateChangeObserver
import com.raltavex.edu.router.WebViewPageParam
import com.raltavex.edu.ui.chat.CommonChatActivity
import com.raltavex.edu.ui.download.manage.DownloadManageActivity
import com.raltavex.edu.ui.login.LoginActivity
import com.raltavex.edu.ui.login.LoginUtil
import com.raltavex.edu.ui.setting.SettingActivity
import com.raltavex.edu.ui.usercenter.userdetail.UserDetailActivity
import com.raltavex.edu.ui.webview.CommonWebActivity
import com.raltavex.edu.widget.decoration.UserCenterGridDividerItemDecoration
import com.raltavex.lib_imageloader.ImageLoader
import com.raltavex.edu.ui.address.MyAddressActivity
import com.raltavex.edu.ui.order.MyOrdersActivity
import com.raltavex.edu.ui.coupons.MyCouponsActivity
import com.raltavex.edu.ui.question.UserQuestionBankActivity
import com.raltavex.edu.ui.delivery.UserDeliveryActivity
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import permissions.dispatcher.PermissionRequest

class UserCenterFragment :
    CommonBaseFragment<UserCenterViewModel, MainFragmentUserCenterBinding>() {

    /**
     * Opts this fragment in to EventBus registration, which refreshUserInfo needs in order to
     * receive RefreshUserInfoEvent.
     */
    override fun registerEventBus(): Boolean {
        return true
    }

    /**
     * Sets the header before building the grid; fetchMine's result arrives later through the
     * mineData observer, not as a return value.
     */
    override fun lazyInit() {
        getUserInfo()
        viewModel.fetchMine()
        viewBinding.rlvUserCenter.setHasFixedSize(true)
        // Four columns pair with the adapter's cell height of screen width / 4, so a full-width
        // grid gets square cells.
        viewBinding.rlvUserCenter.layoutManager = GridLayoutManager(this.context, 4)
        val mUserCenterItemAdapter = UserCenterItemAdapter()
        viewBinding.rlvUserCenter.adapter = mUserCenterItemAdapter
        viewBinding.rlvUserCenter.addItemDecoration(UserCenterGridDividerItemDecoration())
        mUserCenterItemAdapter.notifyData(viewModel.userCenterItems)
        // Routing depends only on data.target; the item's targetActivity and needLogin fields are
        // not read here.
        mUserCenterItemAdapter.setOnItemClickListener { data, _ ->
            when (data.target) {
                UserCenterItemData.UserCenterItemTarget.CONTACT_SERVICE -> {
                    CommonChatActivity.start(context)
                }

                UserCenterItemData.UserCenterItemTarget.SETTING -> {
                    SettingActivity.start(context)
                }

                UserCenterItemData.UserCenterItemTarget.DOWNLOAD_MANAGE -> {
                    DownloadManageActivity.start(context)
                }

                UserCenterItemData.UserCenterItemTarget.COUPONS -> {
                    // Coupons, address, orders, question bank and delivery go through
                    // LoginUtil.checkLogin; the other targets open directly.
                    LoginUtil.checkLogin(this) {
                        MyCouponsActivity.start(context)
                    }
                }

                UserCenterItemData.UserCenterItemTarget.ADDRESS -> {
                    LoginUtil.checkLogin(this) {
                        MyAddressActivity.start(context)
                    }
                }

                UserCenterItemData.UserCenterItemTarget.ORDER -> {
                    LoginUtil.checkLogin(this) {
                        MyOrdersActivity.start(context)
                    }
                }

                UserCenterItemData.UserCenterItemTarget.USER_QUESTION_BANK -> {
                    LoginUtil.checkLogin(this) {
                        UserQuestionBankActivity.start(context)
                    }
                }

                UserCenterItemData.UserCenterItemTarget.USER_DELIVERY -> {
                    LoginUtil.checkLogin(this) {
                        UserDeliveryActivity.start(context)
                    }
                }

                UserCenterItemData.UserCenterItemTarget.TEL -> {
                    call()
                }

                UserCenterItemData.UserCenterItemTarget.COOPERATE -> {
                    // The return leaves only this click lambda, so a tap before mineData arrives
                    // is simply ignored.
                    if (mineEntity == null) {
                        return@setOnItemClickListener
                    }
                    CommonWebActivity.start(requireContext(), WebViewPageParam(mineEntity!!.cooperate))
                }

                // This fixed page and the refund page below open with no login check and need no
                // mine data.
                UserCenterItemData.UserCenterItemTarget.QUESTIONS_WRONG -> {
                    CommonWebActivity.start(
                        context,
                        WebViewPageParam("https://app-web.example/questions/wrong")
                    )
                }

                UserCenterItemData.UserCenterItemTarget.REFUND_PROTOCOL -> {
                    CommonWebActivity.start(
                        context,
                        WebViewPageParam("https://resource-pub.example/app/refund.html")
                    )
                }

                else -> {}
            }
        }
    }

    /**
     * 如果处于登录状态：远程获取用户信息
     * 如果处于未登陆状态：显示未登录状态
     */
    private fun getUserInfo() {
        // The login flag is read synchronously from MMKV storage, so the header is set without
        // waiting on the network.
        if (LoginInfoMMKV.isLogin()) {
            switchLoginState(UserLoginStateChangeObserver.LoginState.LOGIN)
        } else {
            switchLoginState(UserLoginStateChangeObserver.LoginState.EXIT_LOGIN)
        }
    }

    /**
     * 切换用户登陆状态
     */
    private fun switchLoginState(state: UserLoginStateChangeObserver.LoginState) {
        // Both lazyInit and the login-state observer call this, so the header follows logins and
        // logouts while the view lives.
        when (state) {
            UserLoginStateChangeObserver.LoginState.LOGIN -> {
                // Shows the cached nickname at once; loadUserInfo refreshes it, and the userInfo
                // observer renders the result.
                viewBinding.tvLogin.text = UserInfoMMKV.nickName
                viewModel.loadUserInfo()
            }

            // On logout the app icon replaces the avatar, so no earlier user's picture stays on
            // screen.
            UserLoginStateChangeObserver.LoginState.EXIT_LOGIN -> {
                viewBinding.tvLogin.text = "立即登录"
                viewBinding.imgUserHeader.setImageResource(R.mipmap.ic_app_icon)
            }

            else -> {}
        }
    }

    /**
     * titleBar lets ImmersionBar keep titleView clear of the status bar; dark font keeps status
     * text readable on a light background.
     */
    override fun initStatusBar() {
        //绑定标题栏
        ImmersionBar.with(this).statusBarDarkFont(true)
            .navigationBarColorInt(Color.WHITE)
            .titleBar(viewBinding.titleView)
            .init()
    }

    override fun bindViewEvent() {
        // The same header tap leads to the profile when logged in and to the login screen
        // otherwise.
        viewBinding.clLogin.setOnClickListener {
            if (LoginInfoMMKV.isLogin()) {
                UserDetailActivity.start(context)
            } else {
                LoginActivity.start(context)
            }
        }
        viewBinding.imgSetting.setOnClickListener {
            SettingActivity.start(context)
        }
    }

    /**
     * 设置点击范围,设置登陆的点击范围
     */
    override fun loadScope(): View {
        return viewBinding.clLogin
    }

    override fun registerObserve() {
        super.registerObserve()
        // The title comes from the stored nickname in MMKV rather than from the emitted object;
        // only the avatar is taken from it. An empty nickname shows a prompt to pick one.
        viewModel.userInfo.observe(viewLifecycleOwner) {
            viewBinding.tvLogin.text =
                if (TextUtils.isEmpty(UserInfoMMKV.nickName)) "快去起个昵称吧" else UserInfoMMKV.nickName
            //更新头像
            ImageLoader.load(viewBinding.imgUserHeader, it.avatar, false, true)
        }
        // Bound to viewLifecycleOwner, so login changes stop reaching the header once the view is
        // destroyed.
        UserLoginStateChangeObserver.subscribe(viewLifecycleOwner) {
            switchLoginState(it)
        }
        // Only stores the entity; nothing is redrawn, since it is read only when TEL or COOPERATE
        // is tapped.
        viewModel.mineData.observe(this) {
            mineEntity = it
        }
    }

    /**
     * Sticky delivery hands over an event posted before this fragment registered; removing it
     * afterwards keeps the next registration from reloading again.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun refreshUserInfo(event: RefreshUserInfoEvent) {
        viewModel.loadUserInfo()
        EventBus.getDefault().removeStickyEvent(event)
    }

    /**
     * Null until the first mineData emission.
     */
    private var mineEntity: MineEntity? = null

    /**
     * ACTION_DIAL only opens the dialer with the contact number filled in; the user still places
     * the call.
     */
    fun call() {
        if (mineEntity == null) return
        val intent = Intent(Intent.ACTION_DIAL, Uri.parse("tel:${mineEntity!!.contact}"))
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        requireContext().startActivity(intent);
    }

    /**
     * Explains the phone permission; the request goes on or is cancelled by the user's choice.
     */
    fun showRationaleForCall(request: PermissionRequest) {
        // Confirming calls proceed() so the permission request continues; cancelling calls
        // cancel() and ends it.
        val dialog = MaterialDialog(requireContext())
        dialog.title(text = "提示")
        dialog.message(text = "拨打电话需要电话权限")
        dialog.positiveButton(text = "确认") {
            request.proceed()
        }
        dialog.negativeButton(text = "取消") {
            request.cancel()
        }
        dialog.show()
    }

    /**
     * Shown when the phone permission is refused this time.
     */
    fun onCallDenied() {
        ToastUtils.showShort("电话权限被拒绝")
    }

    /**
     * After "never ask again" the system shows no more prompts, so the toast points the user to
     * system settings instead.
     */
    fun onCallNeverAskAgain() {
        ToastUtils.showShort("电话权限被拒绝，请在系统设置中开启")
    }

}
