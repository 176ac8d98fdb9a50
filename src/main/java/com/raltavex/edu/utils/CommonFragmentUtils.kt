package com.raltavex.edu.utils

import androidx.annotation.IdRes
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

/**
 * Fragment 操作
 */
object CommonFragmentUtils {

    /**
     * Adds the fragment over what the container shows, on the back stack, so back (or popping the
     * stack) removes it again.
     */
    fun add(fm: FragmentManager, fragment: Fragment, @IdRes containerId: Int) {
        val tag = fragment.javaClass.simpleName
        fm.beginTransaction()
            .add(containerId, fragment, tag)
            .addToBackStack(tag)
            .commitAllowingStateLoss()
    }
}
