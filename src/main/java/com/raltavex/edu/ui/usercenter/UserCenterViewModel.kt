/*
 * Holds the state behind the user center screen: two lazily created LiveData holders, one for the
 * user profile and one for the summary data, plus the fixed list of menu entries. loadUserInfo and
 * fetchMine each run a request through requestNormal. On success, each posts the result to its
 * holder, and observers receive it on the main thread. loadUserInfo also stores the profile in
 * UserInfoMMKV before posting it. The menu list is plain data that the screen reads, with no
 * request behind it.
 */
package com.raltavex.edu.ui.usercenter

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.raltavex.edu.R
import com.raltavex.edu.base.CommonViewModel
import com.raltavex.edu.data.model.user.MineEntity
import com.raltavex.edu.data.model.user.UserInfoEntity
import com.raltavex.edu.mmkv.UserInfoMMKV
import com.raltavex.edu.net.RetrofitUtils
import com.raltavex.edu.net.requestNormal
import com.raltavex.edu.ui.address.MyAddressActivity
import com.raltavex.edu.ui.chat.CommonChatActivity
import com.raltavex.edu.ui.delivery.UserDeliveryActivity
import com.raltavex.edu.ui.order.MyOrdersActivity
import com.raltavex.edu.ui.question.UserQuestionBankActivity

class UserCenterViewModel(application: Application) : CommonViewModel(application) {
    /**
     * Created on first access, so the request callback and every observer share one instance; it
     * holds no value until loadUserInfo succeeds.
     */
    val userInfo by lazy {
        MutableLiveData<UserInfoEntity>()
    }

    val mineData by lazy {
        MutableLiveData<MineEntity>()
    }

    /**
     * Ten entries in display order, each pairing a title and icon with a target value and an
     * activity class. The TEL, COOPERATE and REFUND_PROTOCOL entries carry a null class, so
     * nothing can be started from that field for them. Because it is a var holding a mutable list,
     * it can be edited or replaced at runtime.
     */
    var userCenterItems = mutableListOf(
        UserCenterItemData(
            "我的订单",
            R.mipmap.user_order,
            UserCenterItemData.UserCenterItemTarget.ORDER,
            MyOrdersActivity::class.java,
            true
        ),
        UserCenterItemData(
            "优惠券",
            R.mipmap.user_coupon,
            UserCenterItemData.UserCenterItemTarget.COUPONS,
            MyOrdersActivity::class.java,
            true
        ),
        UserCenterItemData(
            "地址管理",
            R.mipmap.user_address,
            UserCenterItemData.UserCenterItemTarget.ADDRESS,
            MyAddressActivity::class.java,
            true
        ),
        UserCenterItemData(
            "题库会员",
            R.mipmap.user_wrong,
            UserCenterItemData.UserCenterItemTarget.USER_QUESTION_BANK,
            UserQuestionBankActivity::class.java,
            true
        ),
        UserCenterItemData(
            "下载管理",
            R.mipmap.user_download,
            UserCenterItemData.UserCenterItemTarget.DOWNLOAD_MANAGE,
            MyAddressActivity::class.java,
            false
        ),
        UserCenterItemData(
            "我的快递",
            R.mipmap.user_delivery,
            UserCenterItemData.UserCenterItemTarget.USER_DELIVERY,
            UserDeliveryActivity::class.java,
            true
        ),
        UserCenterItemData(
            "联系我们",
            R.mipmap.user_contact,
            UserCenterItemData.UserCenterItemTarget.CONTACT_SERVICE,
            CommonChatActivity::class.java,
            true
        ),
        UserCenterItemData(
            "电话咨询",
            R.drawable.ic_tel,
            UserCenterItemData.UserCenterItemTarget.TEL,
            null,
            false
        ),
        UserCenterItemData(
            "商务合作",
            R.drawable.ic_cooperate,
            UserCenterItemData.UserCenterItemTarget.COOPERATE,
            null,
            false
        ),
        UserCenterItemData(
            "退款说明",
            R.drawable.refund,
            UserCenterItemData.UserCenterItemTarget.REFUND_PROTOCOL,
            null,
            false
        )
    )

    fun loadUserInfo() {
        requestNormal({ RetrofitUtils.mainApiService.getUserInfo() }, {
            // Saved before posting, so when an observer runs, the cached profile already matches
            // the one it receives.
            UserInfoMMKV.saveUserInfo(it)
            userInfo.postValue(it)
        })
    }

    fun fetchMine() {
        requestNormal({ apiService.fetchMine() }, {
            mineData.postValue(it)
        })
    }

}
