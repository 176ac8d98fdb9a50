/*
 * Supplies the three main tabs to the ViewPager2, creating each fragment from its position.
 */
package com.raltavex.edu.ui.main

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.raltavex.edu.ui.home.HomeFragment
import com.raltavex.edu.ui.learncenter.LearnCenterFragment
import com.raltavex.edu.ui.usercenter.UserCenterFragment

class MainPageViewAdapter(activity: FragmentActivity) : FragmentStateAdapter(activity) {
    override fun getItemCount(): Int = 3

    override fun createFragment(position: Int): Fragment {
        // Position 0 and any unexpected position fall back to HomeFragment, so with a count of 3
        // the pages are home, learn center and user center.
        return when (position) {
            //用户
            2 -> UserCenterFragment()
            //学习中心
            1 -> LearnCenterFragment()
            else -> {
                HomeFragment()
            }
        }
    }

}
