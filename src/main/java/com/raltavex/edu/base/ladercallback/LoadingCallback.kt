/*
 * Loading-state page. It inflates the loading layout and sets up the toolbar as the empty and
 * error pages do: a status-bar margin, and a back button that finishes the Activity. Unlike those
 * two pages, it overrides the reload event.
 */
package com.raltavex.edu.base.ladercallback

import android.app.Activity
import android.content.Context
import android.view.View
import com.gyf.immersionbar.ImmersionBar
import com.raltavex.edu.R
import com.raltavex.edu.widget.CommonToolBar
import com.zy.lib_loadsir.callback.Callback

class  LoadingCallback : Callback() {
    override fun onCreateView(): Int {
        return R.layout.loading_loading_layout
    }
    override fun onViewCreate(context: Context?, view: View?) {
        super.onViewCreate(context, view)
        //处理头部
        val toolBarView = view?.findViewById<CommonToolBar>(R.id.tool_bar)
        if (context is Activity) {
            ImmersionBar.setTitleBarMarginTop(context, toolBarView)
        }
        toolBarView?.setBackListener {
            if (context is Activity) {
                context.finish()
            }
        }

    }
    /**
     * Returns true for every reload event while loading, instead of keeping the inherited
     * behaviour.
     */
    override fun onReloadEvent(context: Context, view: View): Boolean {
        return true
    }
}
