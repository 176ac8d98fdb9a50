package com.raltavex.edu.dialog

import android.os.Handler
import android.view.View

import androidx.fragment.app.FragmentManager

import com.raltavex.edu.databinding.LoadingDialogBinding
import com.raltavex.edu.dialog.base.BaseDialogVB

class CommonLoadingDialog(private val mFragmentManager: FragmentManager) :
    BaseDialogVB<LoadingDialogBinding>() {

    companion object {
        /**
         * 最短显示时间，防止闪烁
         */
        private const val MIN_SHOW_TIME = 100L

        /**
         * 动画延时显示和隐藏时间， 防止闪现
         */
        private const val MIN_DELAY = 100L
    }

    private var startTime = -1L

    private var postedHide = false

    private var postedShow = false

    private var dismissed = false

    private val handler = Handler()

    private val delayedHide = Runnable {
        postedHide = false
        startTime = -1L
        if (isAdded) {
            dismiss()
        }
    }

    private val delayedShow = Runnable {
        postedShow = false
        if (!dismissed && !isAdded) {
            startTime = System.currentTimeMillis()
            show(mFragmentManager, javaClass.simpleName)
        }
    }

    override fun init(view: View) {}

    /**
     * Show is delayed by MIN_DELAY, so a hideDialog within that window cancels it and nothing
     * flashes. Repeated calls post only one show, and a dialog still on screen (its hide pending) just
     * stays shown until the next hideDialog, keeping its start time.
     */
    fun showDialog() {
        if (!isAdded) {
            startTime = -1
        }
        dismissed = false
        handler.removeCallbacks(delayedHide)
        postedHide = false
        if (!postedShow) {
            handler.postDelayed(delayedShow, MIN_DELAY)
            postedShow = true
        }
    }

    fun hideDialog() {
        dismissed = true
        handler.removeCallbacks(delayedShow)
        postedShow = false
        val diff = System.currentTimeMillis() - startTime
        // Dismissal waits out the rest of MIN_SHOW_TIME. For example, shown 30 ms ago means it
        // closes 70 ms later. While not added, the hide is posted instead of run.
        if (diff < MIN_SHOW_TIME && startTime != -1L || !isAdded) {
            if (!postedHide) {
                handler.postDelayed(delayedHide, MIN_SHOW_TIME - diff)
                postedHide = true
            }
        } else {
            dismiss()
        }
    }

    /**
     * Pending callbacks are removed so neither runs after destruction.
     */
    override fun onDestroy() {
        super.onDestroy()
        handler.removeCallbacks(delayedHide)
        handler.removeCallbacks(delayedShow)
    }

}
