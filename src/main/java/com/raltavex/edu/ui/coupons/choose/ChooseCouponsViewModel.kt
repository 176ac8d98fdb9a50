/*
 * Fetches the coupons usable for a given course and exposes them as LiveData, which the choosing
 * screen observes to fill its list.
 */
package com.raltavex.edu.ui.coupons.choose

import android.app.Application

import androidx.lifecycle.MutableLiveData

import com.raltavex.edu.base.CommonViewModel
import com.raltavex.edu.data.model.cards.CanUseCardEntity
import com.raltavex.edu.net.RetrofitUtils
import com.raltavex.edu.net.requestWithDialog

class ChooseCouponsViewModel(application: Application) : CommonViewModel(application) {
    val canUseCoupons: MutableLiveData<List<CanUseCardEntity>> by lazy {
        MutableLiveData<List<CanUseCardEntity>>()
    }

    /**
     * 获取课程可用的优惠券
     */
    fun getCanUseCoupons(courseId: String) {
        // postValue lets the result be delivered from whatever thread runs the success block, and
        // the fetched list is posted unchanged, empty or not.
        requestWithDialog(requestBlock = {
            RetrofitUtils.mainApiService.getCanUseCoupons(courseId)
        }, successBlock = {
            canUseCoupons.postValue(it)
        })
    }
}
