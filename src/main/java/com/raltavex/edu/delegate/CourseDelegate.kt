/*
 * Groups the actions a course page runs on views and data it hands in. Buying and contacting
 * service pass their screen launch to LoginUtil.checkLogin as a callback instead of starting it
 * directly. The toolbar and buy bar helpers react to view state: the app bar's collapse state and
 * whether the course is owned. The two share methods build a link share through ShareManager with
 * the app icon as the thumbnail. Only the constructor context is kept; buyCourse, contactService
 * and shareCourse use it, while share takes its own context parameter.
 */
package com.raltavex.edu.delegate

import android.content.Context

import androidx.core.view.isVisible
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LifecycleOwner

import com.google.android.material.appbar.AppBarLayout
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton
import com.umeng.socialize.UMShareListener
import com.raltavex.edu.base.coverMoney
import com.raltavex.edu.data.model.coursedetail.Share
import com.raltavex.edu.data.model.coursedetail.Video
import com.raltavex.edu.mmkv.LoginInfoMMKV
import com.raltavex.edu.router.Router
import com.raltavex.edu.ui.chat.CommonChatActivity
import com.raltavex.edu.ui.login.LoginUtil
import com.raltavex.edu.ui.pay.OrderPayActivity
import com.raltavex.edu.utils.AppBarStateChangeListener
import com.raltavex.edu.widget.BuyBarView
import com.raltavex.edu.widget.CommonToolBar
import com.zy.lib_umeng.share.ShareCallBackAdapter
import com.zy.lib_umeng.share.ShareManager
import com.zy.lib_umeng.share.entity.LinkShareEntity
import com.zy.lib_umeng.share.entity.ShareContentType

class CourseDelegate(
    val context: Context
) {

    /**
     * 购买课程
     * @param courseId 课程id
     * @param title
     * @param coverUrl
     * @param originPrice 价格
     * @param buyGroupId [拼团活动id]
     */
    fun buyCourse(
        courseId: String,
        title: String,
        coverUrl: String,
        originPrice: Double,
        buyGroupId: Int? = null
    ) {
        // The order screen is started only inside the callback given to checkLogin. buyGroupId
        // stays null unless a group-buy id is passed.
        LoginUtil.checkLogin(context) {
            OrderPayActivity.start(
                context, courseId, title, coverUrl, originPrice, buyGroupId
            )
        }
    }

    fun contactService(coverUrl: String,
                       title: String,
                       price: Double,
                       subTitle: String) {
        LoginUtil.checkLogin(context) {
            // The price goes through coverMoney before it enters the visitor track, so the chat
            // card gets the formatted value, not the raw Double.
            val myVisitorTrack =
                CommonChatActivity.MyVisitorTrack(coverUrl, title, price.coverMoney(), subTitle)
            CommonChatActivity.start(context, myVisitorTrack)
        }
    }

    /**
     * 处理title展示逻辑
     * @param appbar
     * @param toolBar
     */
    fun handleToolBar(
        appbar: AppBarLayout,
        toolBar: CommonToolBar
    ) {
        // A new listener is added on each call and none is removed, so two calls on one app bar
        // register two listeners.
        appbar.addOnOffsetChangedListener(object : AppBarStateChangeListener() {
            override fun onStateChanged(
                appBarLayout: AppBarLayout,
                state: State
            ) {
                // Only the fully collapsed and fully expanded states change the toolbar. Any other
                // state leaves it as it was last set.
                when (state) {
                    State.COLLAPSED -> {
                        toolBar.showAll()
                    }
                    State.EXPANDED -> {
                        toolBar.hideTitle()
                    }
                    else -> {
                    }
                }
            }
        })
    }

    /**
     * 处理底部购买条出现逻辑
     * @param buyBarView
     * @param isBought
     */
    fun handleBuyBar(
        buyBarView: BuyBarView,
        isBought: Boolean?
    ) {
        // Null counts as not bought: the bar shows for false and for null, and hides only for
        // true.
        buyBarView.isVisible = isBought != true
    }

    /**
     * Login is checked directly through LoginInfoMMKV here, not through LoginUtil. The context
     * parameter shadows the constructor's context inside this method.
     */
    fun share(lifecycleOwner: LifecycleOwner, context: Context, share: Share, fragmentManager: FragmentManager, umShareListener: UMShareListener) {
        if (LoginInfoMMKV.isLogin()) {
            ShareManager.share(
                lifecycleOwner,
                fragmentManager,
                ShareContentType.LINK,
                LinkShareEntity(
                    ShareManager.buildShareWeb(
                        share.url,
                        share.title,
                        ShareManager.buildShareImage(
                            context,
                            resId = com.raltavex.edu.R.mipmap.ic_app_icon
                        ),
                        share.desc
                    )
                ),
                umShareListener
            )
        } else {
            // A logged-out user is sent to the login route and nothing is shared.
            Router.login(context)
        }
    }

    /**
     * 分享
     */
    fun shareCourse(
        lifecycleOwner: LifecycleOwner,
        fragmentManager: FragmentManager,
        shareButton: QMUIRoundButton,
        shareInfo: Video.ShareInfo
    ) {
        // The URL is copied to a local val so the null check smart-casts it for use inside the
        // click lambda.
        val shareUrl = shareInfo.shareUrl
        // Without a share URL the button is hidden and no click listener is set.
        if (shareUrl == null) {
            shareButton.isVisible = false
        } else {
            shareButton.isVisible = true
            // This listener replaces any earlier one on the button. The empty ShareCallBackAdapter
            // means share outcomes are not handled here.
            shareButton.setOnClickListener {
                ShareManager.share(lifecycleOwner, fragmentManager,
                    ShareContentType.LINK,
                    LinkShareEntity(
                        ShareManager.buildShareWeb(shareUrl, shareInfo.shareTitle, ShareManager.buildShareImage(context, resId = com.raltavex.edu.R.mipmap.ic_app_icon),  shareInfo.shareContent)),
                    object : ShareCallBackAdapter(){

                    })
            }
        }

    }
}
