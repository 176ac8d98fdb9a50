/*
 * Backs the insert-address screen with two LiveData signals. getAddressInfo parses address data
 * inside viewModelScope and posts it to addressPickerData. insertAddress sends the entity's fields
 * to insertDeliveries through requestWithDialog, and its second block posts true to finish, which
 * the activity observes to close itself.
 */
package com.raltavex.edu.ui.address.insert

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.raltavex.edu.base.CommonViewModel
import com.raltavex.edu.data.model.deliveries.DeliveriesInsertEntity
import com.raltavex.edu.data.model.deliveries.address.AddressJsonDataCover
import com.raltavex.edu.data.model.deliveries.address.AddressPickerResultBean
import com.raltavex.edu.net.RetrofitUtils
import com.raltavex.edu.net.requestWithDialog
import kotlinx.coroutines.launch

class InsertAddressViewModel(application: Application) : CommonViewModel(application) {

    val addressPickerData by lazy { MutableLiveData<AddressPickerResultBean>() }
    val finish by lazy { MutableLiveData<Boolean>() }

    fun getAddressInfo() {
        viewModelScope.launch {
            // postValue is safe to call off the main thread, and observers still receive the value
            // on the main thread.
            addressPickerData.postValue(AddressJsonDataCover.parse(getApplication<Application>()))
        }
    }

    fun insertAddress(deliveriesEntity: DeliveriesInsertEntity) {
        requestWithDialog({
            // Arguments are positional in this order: province, city, region, detail address,
            // phone, name, default flag. Any change must keep the service's parameter order.
            RetrofitUtils.mainApiService.insertDeliveries(
                deliveriesEntity.province,
                deliveriesEntity.city,
                deliveriesEntity.region,
                deliveriesEntity.detailAddress,
                deliveriesEntity.addressMobile,
                deliveriesEntity.name,
                deliveriesEntity.isDefaultAddress
            )
        }, {
            finish.postValue(true)
        })
    }
}
