/*
 * Adds a coupon to the user's account by its id through the main API service, and reports success
 * through a LiveData flag that screens observe.
 */
package com.raltavex.edu.ui.coupons

import android.app.Application

import androidx.lifecycle.MutableLiveData

import com.raltavex.edu.base.CommonViewModel
import com.raltavex.edu.net.RetrofitUtils
import com.raltavex.edu.net.requestWithDialog

class MyCouponsViewModel(application: Application) : CommonViewModel(application) {
    val addCardSuccess: MutableLiveData<Boolean> by lazy {
        MutableLiveData<Boolean>()
    }

    /**
     * 添加优惠券
     */
    fun addCard(cardId: String) {
        // addCardSuccess is only ever set to true, and only in this success block, so observers
        // never receive false.
        requestWithDialog(requestBlock = {
            RetrofitUtils.mainApiService.addCard(cardId)
        }, successBlock = {
            addCardSuccess.postValue(true)
        })
    }
}
