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
        // A refresh restarts at page 1 and clears the list once that page arrives. Load-more advances
        // the page, and a failed request puts it back. A plain call does neither, so its results
        // are appended to whatever is already held.
        val lastPage = couponsPage
        when {
            isRefresh -> {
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
            { if (isRefresh) finalCoupons.clear(); finalCoupons.addAll(it); couponsData.postValue(finalCoupons) },
            { couponsPage = lastPage },
            loadingConfigEntity = LoadingConfigEntity(),
            refreshLayout = refreshLayout,
            isRefresh = isRefresh,
            isLoadMore = isLoadMore,
        )
    }

}
