/*
 * Base fragment that builds its binding, view model and PageStateDelegate in onCreateView. Unless
 * enableRootLoad is false, it wraps the loadScope view in a LoadService that shows page states and
 * calls onPageReload on reload.
 */
package com.raltavex.edu.base

import android.app.ActivityOptions
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.zy.lib_loadsir.core.LoadService

abstract class CommonBaseFragment<VM : CommonViewModel, VB : ViewBinding> : BaseFragment<VM, VB>() {

    private var pageStateDelegate: PageStateDelegate? = null
    protected var loadService: LoadService<*>? = null

    open fun endIconClick() {

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        // The binding and view model must exist before the delegate is built, because the delegate
        // takes the view model and loadScope reads viewBinding.root.
        viewBinding = getRealViewBinding(container)
        viewModel = createViewModel()
        pageStateDelegate = PageStateDelegate(this, viewModel, childFragmentManager)
        initStatusBar()

        if (enableRootLoad()) {
            loadService = initLoading()
        }

        // When the wrapped view is the root, the load service's layout becomes the fragment's view
        // in place of the root. For any other target, the root itself is returned.
        return if (enableRootLoad() && loadScope() == viewBinding.root) {
            loadService?.loadLayout
        } else {
            viewBinding.root
        }
    }

    override fun registerObserve() {
        pageStateDelegate?.registerStateChange()
        super.registerObserve()
    }

    open fun initLoading(): LoadService<*>? {
        return pageStateDelegate?.initLoadService(loadScope()) {
            onPageReload()
        }
    }

    open fun onPageReload() {

    }

    open fun loadScope(): View {
        return viewBinding.root
    }

    open fun enableRootLoad(): Boolean {
        return true
    }

    fun startActivity(classZ: Class<*>) {
        // Opens the activity with a scene transition animation built from the host activity.
        startActivity(
            Intent(context, classZ),
            ActivityOptions.makeSceneTransitionAnimation(activity).toBundle()
        )
    }
}
