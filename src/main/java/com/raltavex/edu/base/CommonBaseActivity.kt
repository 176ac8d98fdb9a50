/*
 * Base activity that adds toolbar wiring, an immersive status bar and page-state loading on top of
 * BaseActivity. initLoader builds a PageStateDelegate once and asks it for a LoadService over
 * loadScope(), and a reload calls onPageReload. registerObserve then lets the delegate follow
 * state changes.
 */
package com.raltavex.edu.base

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.view.View
import androidx.viewbinding.ViewBinding
import com.gyf.immersionbar.ImmersionBar
import com.raltavex.edu.R
import com.raltavex.edu.widget.CommonToolBar
import com.zy.lib_loadsir.core.LoadService

abstract class CommonBaseActivity<VM : CommonViewModel, VB : ViewBinding> : BaseActivity<VM, VB>() {

    private var pageStateDelegate: PageStateDelegate? = null
    private var loadService: LoadService<*>? = null

    var toolbar: CommonToolBar? = null

    fun getToolBar() = toolbar

    companion object {
        @JvmStatic
        fun start(context: Context, classZ: Class<*>) {
            val intent = Intent(context, classZ)
            context.startActivity(intent)
        }
    }

    override fun initStatusBar() {
        toolbar = findViewById(R.id.tool_bar)

        val titleView = getTitleBarView()
        toolbar?.apply {
            setBackListener {
                finish()
            }
            this.setEndListener {
                endFlClick()
            }
        }
        ImmersionBar.with(this)
            .navigationBarColorInt(Color.WHITE)
            .statusBarDarkFont(true)
            .titleBar(toolbar ?: titleView)
            .keyboardEnable(true).init()
    }

    open fun getTitleBarView(): View? {
        return null
    }

    open fun loadScope(): Any {
        return this
    }

    open fun endFlClick() {

    }

    override fun initLoader() {
        // The null check keeps a single delegate if initLoader runs again, but the load service is
        // rebuilt on every call.
        if (pageStateDelegate == null) {
            pageStateDelegate = PageStateDelegate(this, viewModel, supportFragmentManager)
        }
        loadService = initLoading()
    }

    open fun initLoading(): LoadService<*>? {
        return pageStateDelegate?.initLoadService(loadScope()) {
            onPageReload()
        }
    }

    open fun onPageReload() {

    }

    override fun registerObserve() {
        // Does nothing until initLoader has created the delegate.
        pageStateDelegate?.registerStateChange()
        super.registerObserve()
    }
}
