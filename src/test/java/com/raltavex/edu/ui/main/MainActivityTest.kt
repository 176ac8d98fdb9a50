/*
 * Checks the bottom bar: collects every NavItemView under navView, expects three, clicks them from
 * last to first and checks after each click the pager position, that only the clicked tab is
 * selected, and that the matching fragment is resumed and shown.
 */
package com.raltavex.edu.ui.main

import android.view.View
import android.view.ViewGroup
import com.raltavex.edu.AppTestBase
import com.raltavex.edu.ui.home.HomeFragment
import com.raltavex.edu.ui.learncenter.LearnCenterFragment
import com.raltavex.edu.ui.usercenter.UserCenterFragment
import com.raltavex.lib_nav.NavItemView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class MainActivityTest : AppTestBase() {

    /** The bottom bar switches MainActivity's three pages, each showing its content view. */
    @Test
    fun bottomBarSwitchesTheThreePages() {
        val main = start(MainActivity::class.java).get()
        settle(1500)
        // A depth-first walk, so the tabs come in child order and their indexes are taken as page
        // indexes.
        fun tabs(view: View): List<NavItemView> = when (view) {
            is NavItemView -> listOf(view)
            is ViewGroup -> (0 until view.childCount).flatMap { tabs(view.getChildAt(it)) }
            else -> emptyList()
        }
        val tabs = tabs(main.viewBinding.navView)
        assertEquals(3, tabs.size)
        val pages = listOf(HomeFragment::class.java, LearnCenterFragment::class.java, UserCenterFragment::class.java)
        // Reverse order makes every click move away from the page already shown; starting with 0
        // would click the current page first.
        for (index in listOf(2, 1, 0)) {
            click(tabs[index])
            assertEquals(index, main.viewBinding.mainPageView.currentItem)
            // For index 1, for example, this expects [false, true, false].
            assertEquals(listOf(0, 1, 2).map { it == index }, tabs.map { it.isSelected })
            val page = main.supportFragmentManager.fragments.single { pages[index].isInstance(it) }
            assertTrue(page.isResumed && page.requireView().isShown)
        }
    }
}
