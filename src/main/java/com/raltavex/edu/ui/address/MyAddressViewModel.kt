/*
 * Loads delivery addresses ten per page and publishes the accumulated list through
 * deliveriesAddress. A refresh resets the page to 1 and clears the list, while load-more moves to
 * the next page and appends. A failed request puts the page number back, so a retry asks for the
 * same page.
 */
package com.raltavex.edu.ui.address

import android.app.Application

import androidx.lifecycle.MutableLiveData

import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.raltavex.edu.base.CommonViewModel
import com.raltavex.edu.base.ladercallback.LoadingConfigEntity
import com.raltavex.edu.data.model.deliveries.DeliveriesEntity
import com.raltavex.edu.net.RetrofitUtils
import com.raltavex.edu.net.requestPageData

class MyAddressViewModel(application: Application) :CommonViewModel(application){
    val deliveriesAddress=MutableLiveData<List<DeliveriesEntity>>()
    /**
     * The page of the latest request, starting at 1.
     */
    var page=1;
    /**
     * Holds every page loaded since the last refresh.
     */
    var  finalAddressData: MutableList<DeliveriesEntity> = mutableListOf<DeliveriesEntity>()


    fun getMyAddress(isRefresh:Boolean=false,isLoadMore:Boolean=false,refreshLayout: RefreshLayout?=null){
        // Kept so errorBlock can roll back: on page 2, load-more sets 3, and a failure restores 2.
        val lastPage=page
        if (isRefresh){
            page=1
        }else if (isLoadMore){
            page++
        }
        val loadingConfig= LoadingConfigEntity(
            emptyMessage="没有收货地址,点击下方新建收货地址"
        )
        requestPageData(
            requestBlock={RetrofitUtils.mainApiService.getDeliveries(page=page,perPage=10)},
            successBlock={
                if (isRefresh) finalAddressData.clear()
                finalAddressData.addAll(it)
                deliveriesAddress.postValue(finalAddressData)
            },
            errorBlock={ page=lastPage },
            loadingConfigEntity=loadingConfig,
            refreshLayout = refreshLayout,
            isLoadMore =isLoadMore,
            isRefresh =isRefresh
        )
    }


}
