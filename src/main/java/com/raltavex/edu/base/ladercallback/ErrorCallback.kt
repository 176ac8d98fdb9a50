/*
 * Error-state page that mirrors the empty state. It inflates the error layout and gives the
 * toolbar a status-bar top margin. It also makes the toolbar's back button finish the Activity,
 * but only if the page was created with an Activity context.
 */
package com.raltavex.edu.base.ladercallback

import android.app.Activity
import android.content.Context
import android.view.View
import com.gyf.immersionbar.ImmersionBar
import com.raltavex.edu.R
import com.raltavex.edu.widget.CommonToolBar
import com.zy.lib_loadsir.callback.Callback

class  ErrorCallback : Callback() {
    override fun onCreateView(): Int {
        return R.layout.loading_error_layout
    }
    override fun onViewCreate(context: Context?, view: View?) {
        super.onViewCreate(context, view)

        //处理头部
        val toolBarView = view?.findViewById<CommonToolBar>(R.id.tool_bar)
        if (context is Activity) {
            ImmersionBar.setTitleBarMarginTop(context, toolBarView)
        }
        // The context is captured here, so the back button finishes the same Activity that created
        // the view.
        toolBarView?.setBackListener {
            if (context is Activity) {
                context.finish()
            }
        }

    }
}
