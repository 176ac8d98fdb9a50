/*
 * Empty-state page for the loading-state library. It inflates the empty layout, then moves the
 * toolbar below the status bar and makes its back button close the host. Both of these steps need
 * the context to be an Activity.
 */
package com.raltavex.edu.base.ladercallback

import android.app.Activity
import android.content.Context
import android.view.View
import com.gyf.immersionbar.ImmersionBar
import com.raltavex.edu.R
import com.raltavex.edu.widget.CommonToolBar
import com.zy.lib_loadsir.callback.Callback

class  EmptyCallback : Callback() {

    override fun onCreateView(): Int {
        return R.layout.loading_empty_layout
    }
    override fun onViewCreate(context: Context?, view: View?) {
        super.onViewCreate(context, view)
        //处理头部
        val toolBarView = view?.findViewById<CommonToolBar>(R.id.tool_bar)
        if (context is Activity) {
            ImmersionBar.setTitleBarMarginTop(context, toolBarView)
        }
        // The back listener is attached whenever the toolbar is found, but a tap does nothing
        // outside an Activity.
        toolBarView?.setBackListener {
            if (context is Activity) {
                context.finish()
            }
        }

    }
}
