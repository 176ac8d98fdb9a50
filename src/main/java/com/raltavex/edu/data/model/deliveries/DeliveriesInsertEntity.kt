/*
 * Mutable form for a new delivery address, with empty-string defaults and the same integer default
 * flag and joined address strings as DeliveriesEntity.
 */
package com.raltavex.edu.data.model.deliveries

import java.io.Serializable

class DeliveriesInsertEntity : Serializable {


    /**
     * Stays 0 (not default) unless a caller assigns the result of coverIsDefaultAddress(true).
     */
    var isDefaultAddress: Int = 0
    var province: String = ""
    var city: String = ""
    var region: String = ""
    var detailAddress: String = ""
    var name: String = ""
    var addressMobile: String = ""

    fun isDefaultAddress() = isDefaultAddress == 1
    fun getAddressStr() = province + city + region + detailAddress
    fun getAddressSampleStr() = province + city + region

    fun coverIsDefaultAddress(b: Boolean) = if (b) 1 else 0
}
