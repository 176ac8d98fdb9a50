package com.raltavex.edu.data.model.user

/**
 * Answer to the share-coupon request; message is the text shown to the user.
 */
data class ShareCouponEntity(
    val message: String,
)
