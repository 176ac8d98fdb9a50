/*
 * Gson-mapped delivery address whose default flag is stored as an integer, with 1 meaning default;
 * its display strings join the address parts with no separator.
 */
package com.raltavex.edu.data.model.deliveries

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class DeliveriesEntity(

        @SerializedName("id")
        var id: Int = 0,
        @SerializedName("province")
        var province: String,
        @SerializedName("city")
        var city: String,
        @SerializedName("region")
        var region: String,
        @SerializedName("detail_address")
        var detailAddress: String,
        @SerializedName("name")
        var name: String,
        @SerializedName("address_mobile")
        var addressMobile: String,
        @SerializedName("is_defaut_address")
        var isDefaultAddress: Int,
        var isSelect: Boolean = false
) : Serializable {

    fun isDefaultAddress() = isDefaultAddress == 1
    /**
     * The full address joins all four parts, so parts A, B, C and D give ABCD; addressSampleStr
     * below leaves out the detail part.
     */
    fun getAddressStr() = province + city + region + detailAddress
    val addressSampleStr get() = province + city + region

    /**
     * This only converts the Boolean, so true gives 1 and false gives 0; the field stays unchanged
     * until the caller assigns the result.
     */
    fun coverIsDefaultAddress(b: Boolean) = if (b) 1 else 0
}
