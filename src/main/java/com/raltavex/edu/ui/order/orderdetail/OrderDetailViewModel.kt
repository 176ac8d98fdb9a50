/*
 * Runs the order screen's network calls and publishes their results as LiveData for the activity
 * to observe. getOrderDetail fetches with state-change handling and posts the entity to
 * orderDetail; pay sends the order id with the pay type's code, shows a dialog while waiting, and
 * posts the response to orderPayCall.
 */
package com.raltavex.edu.ui.order.orderdetail

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.raltavex.edu.base.CommonViewModel
import com.raltavex.edu.config.PayConfig
import com.raltavex.edu.data.model.order.OrderDetailEntity
import com.raltavex.edu.data.model.order.OrderPayEntity
import com.raltavex.edu.net.RetrofitUtils
import com.raltavex.edu.net.requestWithDialog
import com.raltavex.edu.net.requestWithStateChange

class OrderDetailViewModel(application: Application) : CommonViewModel(application) {

    val orderDetail by lazy {
        MutableLiveData<OrderDetailEntity>()
    }
    val orderPayCall = MutableLiveData<OrderPayEntity>()

    fun getOrderDetail(orderId: String) {
        requestWithStateChange({
            RetrofitUtils.mainApiService.getOrderDetail(orderId)
        }, {
            // postValue hands the value to the main thread; if several are posted before it runs,
            // observers see only the last.
            orderDetail.postValue(it)
        })
    }

    fun pay(orderId: String, payType: PayConfig.PayType) {

        requestWithDialog(
            {
                RetrofitUtils.mainApiService.orderPay(orderId, payType.type)
            }, {
                orderPayCall.postValue(it)
            }
        )
    }
}
