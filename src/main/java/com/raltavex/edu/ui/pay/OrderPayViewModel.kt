/*
 * Backs an order payment screen: it loads the user's default delivery address, previews an order
 * for a course, submits a payment request and loads the coupons usable for a course. Each method
 * builds its request, hands it to a request helper, and posts the result into one of the LiveData
 * fields. The screen reads its results by observing those fields.
 */
package com.raltavex.edu.ui.pay

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.raltavex.edu.base.CommonViewModel
import com.raltavex.edu.data.model.cards.CanUseCardEntity
import com.raltavex.edu.data.model.deliveries.DeliveriesEntity
import com.raltavex.edu.data.model.order.OrderPayEntity
import com.raltavex.edu.data.model.order.OrderScanEntity
import com.raltavex.edu.net.requestNormal
import com.raltavex.edu.net.requestWithDialog
import com.raltavex.edu.net.RetrofitUtils

class OrderPayViewModel(application: Application) : CommonViewModel(application) {

    val orderScan: MutableLiveData<OrderScanEntity> by lazy { MutableLiveData<OrderScanEntity>() }

    val defaultAddress:MutableLiveData<DeliveriesEntity> by lazy { MutableLiveData<DeliveriesEntity>() }

    /**
     * Only ever receives true, and only when the delivery list comes back empty; nothing here
     * resets it to false.
     */
    val nullAddress:MutableLiveData<Boolean> by lazy { MutableLiveData<Boolean>() }

    val orderPay: MutableLiveData<OrderPayEntity> by lazy { MutableLiveData<OrderPayEntity>() }

    val canUseCoupons:MutableLiveData<List<CanUseCardEntity>> by lazy { MutableLiveData<List<CanUseCardEntity>>() }


    fun getDefaultAddress() {
        requestNormal({
            RetrofitUtils.mainApiService.getDefaultDeliveries()
        }, {
            // The first entry is taken as the default. So each successful response fires exactly
            // one of defaultAddress or nullAddress.
            if (it.data.isNotEmpty()){
                // 获取默认地址
                defaultAddress.postValue(it.data[0])
            }else {
                nullAddress.postValue(true)
            }
        })
    }

    /**
     * The defaults mark a value as absent: an empty cardId, a negative buyGroupId or a null
     * deliveryId leaves that key out of the map. For example, scanOrder("7") sends only courseId.
     */
    fun scanOrder(courseId: String, cardId: String = "", buyGroupId: Int = -1, deliveryId: Int? = null) {
        val map = mutableMapOf<String,Any>()
        map["courseId"] = courseId
        if (cardId != "") {
            map["cardId"] = cardId
        }
        if (buyGroupId >=0) {
            map["buyGroupId"] = buyGroupId
        }
        if (deliveryId != null) {
            map["deliveryId"] = deliveryId
        }
        requestNormal({
            RetrofitUtils.mainApiService.orderScan(map)
        }, {
            orderScan.postValue(it)
        })
    }

    /**
     * Unlike scanOrder, absent strings here are null rather than empty, so an empty cardId is
     * still sent; payType is always included.
     */
    fun prePay(courseId: String?, cardId: String?, deliveryId: String?, payType: Int, buyGroupId: Int) {
        val map = mutableMapOf<String,Any>()
        if (courseId != null) {
            map["courseId"] = courseId
        }
        if (cardId != null) {
            map["cardId"] = cardId
        }
        if (deliveryId != null) {
            map["deliveryId"] = deliveryId
        }
        map["payType"] = payType
        // Same convention as scanOrder: the caller passes -1 to omit the group.
        if (buyGroupId >=0) {
            map["buyGroupId"] = buyGroupId
        }

        requestWithDialog({
            RetrofitUtils.mainApiService.orderPay(map)
        }, {
            orderPay.postValue(it)
        })
    }

    fun getCanUseCoupons(courseId: String) {
        requestNormal({
            RetrofitUtils.mainApiService.getCanUseCoupons(courseId)
        }, {
            // Each response replaces the whole list rather than adding to it.
            canUseCoupons.postValue(it)
        })
    }

}
