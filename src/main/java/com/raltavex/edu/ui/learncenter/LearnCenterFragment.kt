/*
 * Shows the course list inside a child container, adding it on lazy initialization, and styles the
 * bars with dark status icons and a white navigation bar.
 */
package com.raltavex.edu.ui.learncenter

import android.graphics.Color

import com.blankj.utilcode.util.FragmentUtils
import com.gyf.immersionbar.ImmersionBar
import com.raltavex.edu.R
import com.raltavex.edu.base.CommonBaseFragment
import com.raltavex.edu.databinding.MainFragmentLearnCenterBinding
import com.raltavex.edu.ui.learncenter.usercourse.UserCoursesFragment

class LearnCenterFragment : CommonBaseFragment<LearnCenterViewModel, MainFragmentLearnCenterBinding>() {

    override fun lazyInit() {
        // childFragmentManager ties the course list to this fragment's lifecycle rather than the
        // activity's.
        FragmentUtils.replace(childFragmentManager, UserCoursesFragment(), R.id.container)
    }

    override fun initStatusBar() {
        super.initStatusBar()
        // titleBar offsets the container by the status bar height so its content does not sit
        // under it.
        ImmersionBar.with(this)
            .statusBarDarkFont(true)
            .titleBar(viewBinding.container)
            .navigationBarColorInt(Color.WHITE)
            .init()
    }

    override fun registerObserve() {

    }
}
