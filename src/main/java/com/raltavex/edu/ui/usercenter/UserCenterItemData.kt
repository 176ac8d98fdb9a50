/*
 * One entry of the user-center grid: title, icon resource and the target enum the fragment routes
 * taps on.
 */
package com.raltavex.edu.ui.usercenter

data class UserCenterItemData(var title: String, var icon: Int, val target: UserCenterItemTarget, val targetActivity: Class<*>?, val needLogin: Boolean = false) {
    enum class UserCenterItemTarget {
        ORDER,
        COUPONS,
        ADDRESS,
        CONTACT_SERVICE,
        DOWNLOAD_MANAGE,
        USER_DELIVERY,
        USER_QUESTION_BANK,
        SETTING,
        TEL,
        COOPERATE,
        QUESTIONS_WRONG,
        REFUND_PROTOCOL
    }
}
