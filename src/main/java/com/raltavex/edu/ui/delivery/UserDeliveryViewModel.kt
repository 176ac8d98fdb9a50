/*
 * Keeps the delivery list for the screen across pages. getData moves deliveryPageNum, then asks
 * requestPageData for that page with 10 items per page. On success the page is appended to
 * realData and the whole list is posted to liveData. Pages add up across calls, and only a
 * successful refresh empties the list.
 */
package com.raltavex.edu.ui.delivery

import android.app.Application

import androidx.lifecycle.MutableLiveData

import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.raltavex.edu.base.CommonViewModel
import com.raltavex.edu.base.ladercallback.LoadingConfigEntity
import com.raltavex.edu.data.model.deliveries.DeliveryItemEntity
import com.raltavex.edu.net.RetrofitUtils
import com.raltavex.edu.net.requestPageData

class UserDeliveryViewModel(application: Application) : CommonViewModel(application) {

    /**
     * The empty message is passed to requestPageData with each request.
     */
    val config = LoadingConfigEntity(emptyMessage = "没有快递信息")
    /**
     * postValue lets the update come from a background thread.
     */
    val liveData = MutableLiveData<List<DeliveryItemEntity>>()

    private var deliveryPageNum = 1
    /**
     * The same list instance is posted each time, so it holds every page loaded so far.
     */
    private val realData = mutableListOf<DeliveryItemEntity>()
    fun getData(refreshLayout: RefreshLayout? = null,  isRefresh: Boolean = false, isLoadMore: Boolean = false) {
        // A failed request puts the page back, so the next load asks for the same page again.
        val lastPageNum = deliveryPageNum
        // Refresh is checked first, so if both flags are true, the request goes to page 1.
        if (isRefresh){
            // Refresh restarts at page 1; the list is emptied only once the first page arrives.
            deliveryPageNum = 1
        } else if (isLoadMore){
            // Example: after pages 1 and 2 have loaded, this asks for page 3. If that fails, the
            // error block restores 2, so the next load-more asks for page 3 again.
            deliveryPageNum ++
        }
        requestPageData(requestBlock = {
            RetrofitUtils.mainApiService.getUserDelivery(
                page = deliveryPageNum,
                perPage = 10
            )
        }, successBlock = {
            if (isRefresh) realData.clear()
            realData.addAll(it)
            liveData.postValue(realData)
        }, errorBlock = {
            deliveryPageNum = lastPageNum
        },
            loadingConfigEntity = config,
            refreshLayout = refreshLayout,
            isLoadMore = isLoadMore, isRefresh = isRefresh
        )
    }
}
