/*
 * Small extension helpers for view setup: giving a RecyclerView its adapter and layout manager,
 * launching an activity by its class, turning off ViewPager2 overscroll, and sizing a view from
 * the screen size by a ratio.
 */
package com.raltavex.lib_base

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2

import com.blankj.utilcode.util.ScreenUtils

/**
 * RecyclerView 初始化方法封装
 */
fun RecyclerView.init(
    context: Context?,
    adapter: RecyclerView.Adapter<*>,
    layoutManager: RecyclerView.LayoutManager = LinearLayoutManager(context)
) {
    this.adapter = adapter
    this.layoutManager = layoutManager
}


/**
 * activity 快速启动
 * 参数 context 上下文
 */
fun <T: Activity> T.starter(context: Context?) {
    // Starts the receiver's runtime class; a null context does nothing.
    context?.startActivity(Intent(context, javaClass))
}


/**
 * 关闭ViewPager2内部RecyclerView的越界滚动效果
 */
fun ViewPager2.fixOverScrollMode() {
    try {
        // The inner RecyclerView is read by reflection from the field named mRecyclerView; if that
        // lookup or the cast fails, the exception is printed and the pager is left as it was.
        val recyclerViewField = javaClass.getDeclaredField("mRecyclerView")
        recyclerViewField.isAccessible = true
        val recyclerView = recyclerViewField.get(this) as RecyclerView
        recyclerView.overScrollMode = View.OVER_SCROLL_NEVER
    } catch (e: Exception) {
        e.printStackTrace()
    }
}

/**
 * 等比例调整 view 的高度,传入宽高比例系数和两侧控件
 */
fun View.ratioHeight(ratio: Float,marginLeft:Int=0,marginRight:Int=0) {
    if (this.layoutParams != null) {
        // For example, a 1080 px wide screen with 30 px margins on each side and ratio 0.5 gives
        // (1080 - 60) * 0.5 = 510; a view without layout params is left unchanged.
        this.layoutParams.height =
            ((ScreenUtils.getScreenWidth() - marginLeft - marginRight) * ratio).toInt()
    }
}

/**
 * 等比例调整 view 的宽度,传入宽高比例系数和上下控件
 */
fun View.ratioWidth(ratio: Float,marginTop: Int = 0,marginBottom: Int = 0) {
    if (this.layoutParams != null) {
        this.layoutParams.width =
            ((ScreenUtils.getScreenHeight() - marginTop - marginBottom) * ratio).toInt()
    }
}
