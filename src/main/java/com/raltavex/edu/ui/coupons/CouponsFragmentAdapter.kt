/*
 * Supplies the three pages of a ViewPager2, one CouponsContentFragment per coupon status, in the
 * order unused, used, expired. The else branch also maps to unused, but the item count of 3 keeps
 * requested positions within 0 to 2.
 */
package com.raltavex.edu.ui.coupons

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter

import com.raltavex.edu.widget.UserCouponsView

class CouponsFragmentAdapter(fragmentActivity: FragmentActivity) : FragmentStateAdapter(fragmentActivity) {


    override fun createFragment(position: Int): Fragment {
        return when (position) {
            0 -> CouponsContentFragment.newInstance(UserCouponsView.DiscountsCardStatus.UN_USE)
            1 -> CouponsContentFragment.newInstance(UserCouponsView.DiscountsCardStatus.USED)
            2 -> CouponsContentFragment.newInstance(UserCouponsView.DiscountsCardStatus.EXPIRE)
            else -> CouponsContentFragment.newInstance(UserCouponsView.DiscountsCardStatus.UN_USE)
        }
    }

    override fun getItemCount(): Int {
        // This count must match the three positions mapped in createFragment and the three tab
        // titles that MyCouponsActivity sets.
        return 3
    }
}
