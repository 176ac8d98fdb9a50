/*
 * Connects a CommonViewModel's page-state live data to the screen. A LoadSir load service swaps
 * the target view among status layouts, and a dialog built on demand covers blocking loads. Call
 * initLoadService before state events arrive: status switches go through the stored load service
 * and are skipped while it is null. Empty and error layouts take their message text and reload
 * visibility from the posted LoadingConfigEntity. The toolbar is shown or hidden on every status
 * layout.
 */
package com.raltavex.edu.base

import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LifecycleOwner
import com.raltavex.edu.R
import com.raltavex.edu.base.ladercallback.EmptyCallback
import com.raltavex.edu.base.ladercallback.ErrorCallback
import com.raltavex.edu.base.ladercallback.LoadingCallback
import com.raltavex.edu.base.ladercallback.LoadingConfigEntity
import com.raltavex.edu.base.ladercallback.UnLoginCallback
import com.raltavex.edu.dialog.CommonLoadingDialog
import com.raltavex.edu.widget.CommonToolBar
import com.zy.lib_loadsir.callback.Callback
import com.zy.lib_loadsir.core.LoadService
import com.zy.lib_loadsir.core.LoadSir

class PageStateDelegate(
    private val lifecycleOwner: LifecycleOwner,
    private val viewModel: CommonViewModel,
    private val fragmentManager: FragmentManager
) {
    private var loadService: LoadService<*>? = null
    private var loadingDialog: CommonLoadingDialog? = null

    /**
     * 初始化缺省页
     */
    fun initLoadService(target: Any, onPageReload: () -> Unit): LoadService<*>? {
        // A later call replaces the stored service. A reload triggered from any status layout
        // calls onPageReload.
        loadService =
            LoadSir.getDefault().register(target, object : Callback.OnReloadListener {
                override fun onReload(v: View?) {
                    onPageReload()
                }
            })

        return loadService
    }

    /**
     * 注册界面状态更改（内容，加载，空页面，错误页面）UI livedata
     */
    fun registerStateChange() {
        viewModel.pageStateChange.showLoadingDialog.observe(lifecycleOwner) { b ->
            if (loadingDialog == null) {
                loadingDialog = CommonLoadingDialog(fragmentManager)
            }
            loadingDialog?.showDialog()
        }
        viewModel.pageStateChange.dismissLoadingDialog.observe(lifecycleOwner) {
            loadingDialog?.hideDialog()
        }
        viewModel.pageStateChange.showLoading.observe(lifecycleOwner) {
            showCallBack(LoadingCallback::class.java, it)
        }
        viewModel.pageStateChange.showEmpty.observe(lifecycleOwner) {
            showCallBack(EmptyCallback::class.java, it) { resLayout ->
                val textView = resLayout.findViewById<TextView>(R.id.tv_status_empty)
                textView.text = it.emptyMessage
                val tvReload = resLayout.findViewById<TextView>(R.id.tv_reload)
                tvReload.visibility = if (it.enableEmptyReLoad) View.VISIBLE else View.GONE
                // The root layout is enabled only when reload is allowed, matching the reload
                // label's visibility.
                resLayout.isEnabled = it.enableEmptyReLoad
            }
        }
        viewModel.pageStateChange.showError.observe(lifecycleOwner) {
            showCallBack(ErrorCallback::class.java, it) { resLayout ->
                val textView = resLayout.findViewById<TextView>(R.id.tv_status_error)
                textView.text = it.errorMessage
                val tvReload = resLayout.findViewById<TextView>(R.id.tv_reload)
                tvReload.visibility = if (it.enableErrorReLoad) View.VISIBLE else View.GONE
                resLayout.isEnabled = it.enableErrorReLoad
            }
        }

        viewModel.pageStateChange.mustLogin.observe(lifecycleOwner) {
            showCallBack(UnLoginCallback::class.java, it)
        }

        viewModel.pageStateChange.showContent.observe(lifecycleOwner) {
            // The content state ignores the posted Boolean value.
            loadService?.showSuccess()
        }
    }

    /**
     * Configures the status layout for classZ before showing it. The transport hides or shows the
     * toolbar per the config, then runs set for page-specific changes; set defaults to doing
     * nothing.
     */
    private fun showCallBack(
        classZ: Class<out Callback>,
        loadingConfigEntity: LoadingConfigEntity,
        set: (View) -> Unit = {}
    ) {
        loadService?.setCallBack(classZ) { _, view ->
            view?.findViewById<CommonToolBar>(R.id.tool_bar)?.visibility =
                if (loadingConfigEntity.showToolBar) View.VISIBLE else View.GONE
            if (view != null) {
                set(view)
            }
        }
        // Called after setCallBack so the configuration is registered before the layout is
        // displayed.
        loadService?.showCallback(classZ)
    }
}
