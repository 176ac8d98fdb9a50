/*
 * Fragment base that takes its ViewModel and ViewBinding types from the subclass's type arguments
 * and builds both in onCreateView. It defers lazyInit, bindViewEvent and registerObserve to the
 * first onResume. EventBus registration follows onStart and onStop, as in BaseActivity.
 */
package com.raltavex.edu.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBinding
import java.lang.reflect.ParameterizedType
import org.greenrobot.eventbus.EventBus

abstract class BaseFragment<VM : CommonViewModel, VB : ViewBinding> : Fragment() {
    lateinit var viewModel: VM
    lateinit var viewBinding: VB
    private var isFirstLoad = true
    val v: CommonViewModel by viewModels()
    open fun createViewModel(): VM {
        // Scoped to this fragment, not its activity, so the ViewModel lives as long as the
        // fragment and is not shared with other fragments.
        return ViewModelProvider(
            this,
            ViewModelProvider.AndroidViewModelFactory(
                requireActivity().application
            )
        ).get(getVmClazz(this))
    }

    private fun getVmClazz(obj: Any): Class<VM> {
        // The subclass must extend BaseFragment directly with concrete type arguments, or these
        // casts fail at runtime.
        return (obj.javaClass.genericSuperclass as ParameterizedType).actualTypeArguments[0] as Class<VM>
    }

    protected fun getRealViewBinding(container: ViewGroup?): VB {
        val type = (javaClass.genericSuperclass as ParameterizedType).actualTypeArguments[1] as Class<*>
        // Matches the generated inflate(LayoutInflater, ViewGroup, boolean); Boolean::class.java
        // is the primitive boolean type that signature uses.
        val method = type.getDeclaredMethod(
            "inflate",
            LayoutInflater::class.java,
            ViewGroup::class.java,
            Boolean::class.java
        )

        // false means the container is used only for layout params and the root is not attached,
        // because the fragment manager attaches the returned view itself.
        return method.invoke(null, layoutInflater, container,false) as VB
    }

    open fun initStatusBar() {}

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        viewBinding = getRealViewBinding(container)
        viewModel = createViewModel()
        initStatusBar()
        return viewBinding.root
    }

    open fun registerEventBus(): Boolean =false

    override fun onStart() {
        super.onStart()
        if(registerEventBus()){
            EventBus.getDefault().register(this);//注册
        }
    }

    override fun onStop() {
        super.onStop()
        if(registerEventBus()){
            EventBus.getDefault().unregister(this);
        }
    }

    abstract fun lazyInit()
    open fun registerObserve() {}
    open fun bindViewEvent() {}
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
    }

    override fun onResume() {
        super.onResume()
        // isFirstLoad belongs to the fragment instance, so these three calls run once per
        // instance, on its first resume, after onCreateView has built the binding.
        if (isFirstLoad) {
            lazyInit()
            bindViewEvent()
            registerObserve()
            isFirstLoad = false
        }
    }
}
