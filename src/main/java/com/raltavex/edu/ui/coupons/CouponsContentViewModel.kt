package com.raltavex.edu.ui.coupons

import android.app.Application

import androidx.lifecycle.MutableLiveData

import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.raltavex.edu.base.CommonViewModel
import com.raltavex.edu.base.ladercallback.LoadingConfigEntity
import com.raltavex.edu.data.model.cards.CardEntity
import com.raltavex.edu.net.RetrofitUtils
import com.raltavex.edu.net.requestPageData
import com.raltavex.edu.widget.UserCouponsView

class CouponsContentViewModel(application: Application) : CommonViewModel(application) {

    val couponsData = MutableLiveData<List<CardEntity>>()
    /**
     * Pages start at 1.
     */
    var couponsPage = 1
    private val finalCoupons = mutableListOf<CardEntity>()
    fun getCoupons(
        status: UserCouponsView.DiscountsCardStatus,
        isRefresh: Boolean = false,
        isLoadMore: Boolean = false,
        refreshLayout: RefreshLayout? = null
    ) {
        // A refresh clears the list and restarts at page 1. Load-more advances the page. A plain
        // call does neither, so its results are appended to whatever is already held.
        when {
            isRefresh -> {
                finalCoupons.clear()
                couponsPage = 1
            }
            isLoadMore -> {
                couponsPage++
            }
        }
        requestPageData(
            {
                RetrofitUtils.mainApiService.getCards(
                    couponsPage, 10, when (status) {
                        UserCouponsView.DiscountsCardStatus.UN_USE -> 0
                        UserCouponsView.DiscountsCardStatus.USED -> 1
                        UserCouponsView.DiscountsCardStatus.EXPIRE -> 2
                    }
                )
            },
            { finalCoupons.addAll(it); couponsData.postValue(finalCoupons) },
            loadingConfigEntity = LoadingConfigEntity(),
            refreshLayout = refreshLayout,
            isRefresh = isRefresh,
            isLoadMore = isLoadMore,
        )
    }

}
