/*
 * Not-logged-in page. It inflates the login-prompt layout and wires two buttons: one opens
 * LoginActivity, and the toolbar's back button finishes the Activity. Unlike the other pages, it
 * adds no status-bar margin. It answers true to both reload and retry.
 */
package com.raltavex.edu.base.ladercallback

import android.app.Activity
import android.content.Context
import android.view.View
import android.widget.TextView
import com.raltavex.edu.R
import com.raltavex.edu.ui.login.LoginActivity
import com.raltavex.edu.widget.CommonToolBar
import com.zy.lib_loadsir.callback.Callback

/**
 * 未登录状态
 */
class UnLoginCallback : Callback() {

    override fun onCreateView(): Int {
        return R.layout.loading_un_login_layout
    }

    override fun onViewCreate(context: Context?, view: View?) {
        super.onViewCreate(context, view)
        // Nothing is wired when the library passes a null view.
        view?.let {
            val loginView = view.findViewById<TextView>(R.id.tv_action_login)
            // The layout must contain a CommonToolBar with the id tool_bar, or this cast throws.
            val toolBarView = view.findViewById<View>(R.id.tool_bar) as CommonToolBar
            loginView.setOnClickListener {
                LoginActivity.start(context)
            }
            toolBarView.setBackListener {
                if (context is Activity) {
                    context.finish()
                }
            }
        }
    }

    override fun onReloadEvent(context: Context?, view: View?): Boolean {
        return true
    }

    /**
     * Retry is overridden to return true, like the reload event.
     */
    override fun onRetry(context: Context?, view: View?): Boolean {
        return true
    }

}
