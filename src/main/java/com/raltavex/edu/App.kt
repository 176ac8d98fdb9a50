/*
 * Sets app-wide defaults for SmartRefreshLayout and exposes the Application instance as
 * globalContext once onCreate has run.
 */
package com.raltavex.edu

import android.app.Application
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.raltavex.edu.helper.ThirdPartyLibraryConfig
import com.raltavex.edu.widget.CommonRefreshFooter
import com.raltavex.edu.widget.CommonRefreshHeader

class App : Application() {

    /**
     * The companion's init block runs when App is first loaded, before onCreate, so every
     * SmartRefreshLayout created later picks up these settings and this header and footer.
     */
    companion object {
        /**
         * Reading this before App.onCreate throws, because a lateinit property has no value until
         * it is assigned; only App can set it.
         */
        lateinit var globalContext: Application
            private set

        init {
            SmartRefreshLayout.setDefaultRefreshInitializer { _, layout ->
                layout.setPrimaryColorsId(android.R.color.white, android.R.color.black)
                layout.setEnableLoadMoreWhenContentNotFull(false)
                layout.setDisableContentWhenLoading(false)
                layout.setEnableOverScrollDrag(true)
                layout.setEnableAutoLoadMore(true)
                layout.setEnableOverScrollBounce(true)
                layout.setEnableScrollContentWhenRefreshed(true)
            }
            SmartRefreshLayout.setDefaultRefreshHeaderCreator { context, _ ->
                CommonRefreshHeader(context)
            }

            SmartRefreshLayout.setDefaultRefreshFooterCreator { context, _ ->
                CommonRefreshFooter(context)
            }
        }

    }

    override fun onCreate() {
        super.onCreate()
        // Must come before initNormal, which receives the context through globalContext.
        globalContext=this
        ThirdPartyLibraryConfig.initNormal(globalContext)
    }

}
