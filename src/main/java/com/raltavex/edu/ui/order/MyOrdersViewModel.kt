/*
 * Keeps the user's order list and the result of paying an order for the order screen. getOrders
 * fetches pages of ten orders through requestPageData, collects them in realOrderData and posts
 * that list to orders. pay sends a payment request through requestWithDialog and posts the reply
 * to orderPayCall, which callers reach through getOrderPayCall.
 */
package com.raltavex.edu.ui.order

import android.app.Application

import androidx.lifecycle.MutableLiveData

import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.raltavex.edu.base.CommonViewModel
import com.raltavex.edu.config.PayConfig
import com.raltavex.edu.data.model.order.OrderEntity
import com.raltavex.edu.data.model.order.OrderPayEntity
import com.raltavex.edu.net.RetrofitUtils
import com.raltavex.edu.net.requestPageData
import com.raltavex.edu.net.requestWithDialog

class MyOrdersViewModel(application: Application) : CommonViewModel(application) {

    /**
     * Each post sends the same realOrderData object, so observers get every page loaded so far.
     */
    val orders = MutableLiveData<List<OrderEntity>>()
    private var orderPageNum = 1
    private var realOrderData: MutableList<OrderEntity> = mutableListOf()
    private val orderPayCall = MutableLiveData<OrderPayEntity>()

    fun getOrders(
        refreshLayout: RefreshLayout? = null,
        isRefresh: Boolean = false,
        isLoadMore: Boolean = false
    ) {
        // Refresh restarts from page 1 and empties the list once that page arrives. Load more moves
        // to the next page before the request is made; a failed request puts the page back.
        val lastPageNum = orderPageNum
        if (isRefresh) {
            orderPageNum = 1
        } else if (isLoadMore) {
            orderPageNum++
        }
        requestPageData({
            RetrofitUtils.mainApiService.getOrders(orderPageNum, 10)
        }, {
            // Clearing here, in the success callback, keeps the earlier orders in place when a
            // refresh request fails.
            if (isRefresh) realOrderData.clear()
            realOrderData.addAll(it)
            orders.postValue(realOrderData)
        }, { orderPageNum = lastPageNum }, refreshLayout = refreshLayout, isRefresh = isRefresh, isLoadMore = isLoadMore)
    }

    fun getOrderPayCall(): MutableLiveData<OrderPayEntity> {
        return orderPayCall
    }

    fun pay(orderId: String, payType: PayConfig.PayType) {
        requestWithDialog({
            // The pay type is sent as its type value.
            RetrofitUtils.mainApiService.orderPay(orderId, payType.type)
        }, {
            orderPayCall.postValue(it)
        })
    }

}
