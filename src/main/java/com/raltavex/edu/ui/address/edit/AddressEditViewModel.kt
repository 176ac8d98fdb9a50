/*
 * Backs an address edit screen by loading address picker data and sending add, update and delete
 * requests for one delivery address. getAddressInfo parses the picker data with the application
 * context and posts it to addressPickerData. The three write methods call mainApiService through
 * requestWithDialog, and each one's second block posts true to finish.
 */
package com.raltavex.edu.ui.address.edit

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.raltavex.edu.base.CommonViewModel
import com.raltavex.edu.data.model.deliveries.DeliveriesEntity
import com.raltavex.edu.data.model.deliveries.address.AddressJsonDataCover
import com.raltavex.edu.data.model.deliveries.address.AddressPickerResultBean
import com.raltavex.edu.net.RetrofitUtils
import com.raltavex.edu.net.requestWithDialog
import kotlinx.coroutines.launch

class AddressEditViewModel(application: Application) : CommonViewModel(application){
    /**
     * 通过mutableliveData 把地址选择数据 告知View
     */
    val addressPickerData by lazy { MutableLiveData<AddressPickerResultBean>() }

    /**
     * 地址操作 完成
     */
    val finish by lazy { MutableLiveData<Boolean>() }
    fun getAddressInfo(){
        // The parse runs in viewModelScope, so it is cancelled when this ViewModel is cleared.
        viewModelScope.launch {
            val result = AddressJsonDataCover.parse(getApplication())
            addressPickerData.postValue(result)
        }
    }

    /**
     * 修改地址
     */
    fun updateAddress(deliveriesEntity: DeliveriesEntity){
        requestWithDialog( {
            // The id, sent as a string, is the only argument insertDeliveries lacks; the other
            // seven are passed in the same order.
            RetrofitUtils.mainApiService.updateDeliveries(
                deliveriesEntity.id.toString(),
                deliveriesEntity.province,
                deliveriesEntity.city,
                deliveriesEntity.region,
                deliveriesEntity.detailAddress,
                deliveriesEntity.addressMobile,
                deliveriesEntity.name,
                deliveriesEntity.isDefaultAddress
            )
        },{
            // Update, insert and delete all post the same true value, so finish alone does not
            // tell which one completed.
            finish.postValue(true)
        })
    }

    /**
     * 添加地址
     */
    fun insertAddress(deliveriesEntity: DeliveriesEntity){
        requestWithDialog( {
            RetrofitUtils.mainApiService.insertDeliveries(
                deliveriesEntity.province,
                deliveriesEntity.city,
                deliveriesEntity.region,
                deliveriesEntity.detailAddress,
                deliveriesEntity.addressMobile,
                deliveriesEntity.name,
                deliveriesEntity.isDefaultAddress
            )
        },{
            finish.postValue(true)
        })
    }

    fun deleteAddress(id: String){
        requestWithDialog(
            {
                // The id is passed through unchanged, with no check for an empty value.
                RetrofitUtils.mainApiService.deleteDeliveries(id)
            },{
                finish.postValue(true)
            }
        )
    }

}
