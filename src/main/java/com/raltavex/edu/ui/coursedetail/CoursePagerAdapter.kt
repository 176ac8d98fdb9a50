/*
 * Supplies the two ViewPager2 pages of the course detail screen: position 1 is the description
 * image page, and any other position, in practice 0, is the chapter list.
 */
package com.raltavex.edu.ui.coursedetail

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.raltavex.edu.ui.coursedetail.coursedesc.CourseDescImgFragment
import com.raltavex.edu.ui.coursedetail.sectionlist.CourseListFragment

class CoursePagerAdapter(fragmentActivity: FragmentActivity) :
    FragmentStateAdapter(fragmentActivity) {
    override fun createFragment(position: Int): Fragment {
        // Only position 1 is matched, so the chapter list is the default page.
        return if (position == 1)
            CourseDescImgFragment.newInstance()
        else
            CourseListFragment.newInstance()
    }

    override fun getItemCount(): Int {
        return 2
    }

}
