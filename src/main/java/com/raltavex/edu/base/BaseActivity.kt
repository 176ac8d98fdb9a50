/*
 * Base for activities that take their ViewModel and ViewBinding types from the subclass's type
 * arguments by reflection. During onCreate it builds both, then calls the subclass hooks in a
 * fixed order. It can also register with EventBus while the activity is started, and it hides the
 * soft keyboard on destroy.
 */
package com.raltavex.edu.base

import android.os.Bundle
import android.view.LayoutInflater
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBinding
import com.blankj.utilcode.util.KeyboardUtils
import com.umeng.message.PushAgent
import com.raltavex.edu.mmkv.GlobalMMKV
import java.lang.reflect.ParameterizedType
import org.greenrobot.eventbus.EventBus

abstract class BaseActivity<VM : CommonViewModel, VB : ViewBinding> : AppCompatActivity() {
    lateinit var viewModel: VM
    lateinit var viewBinding: VB
    open fun createViewModel(): VM {
        return ViewModelProvider(
            this,
            ViewModelProvider.AndroidViewModelFactory(application)
        ).get(getVmClazz(this))
    }

    /**
     * Reads the first type argument of the direct superclass, so a subclass must extend
     * BaseActivity directly with concrete types; otherwise these casts fail at runtime.
     */
    private fun getVmClazz(obj: Any): Class<VM> {
        return (obj.javaClass.genericSuperclass as ParameterizedType).actualTypeArguments[0] as Class<VM>
    }

    private fun getRealViewBinding(): VB {
        val type = (javaClass.genericSuperclass as ParameterizedType).actualTypeArguments[1] as Class<*>
        // Calls the binding class's generated static inflate(LayoutInflater); the receiver is null
        // because the method is static.
        val method = type.getDeclaredMethod("inflate", LayoutInflater::class.java)
        return method.invoke(null, layoutInflater) as VB
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Runs before super.onCreate so a subclass can act before AppCompatActivity sets itself
        // up.
        initBeforeCreate()
        super.onCreate(savedInstanceState)
        if (GlobalMMKV.isAgreeAgreement())
            PushAgent.getInstance(this).onAppStart()
        // The binding and the ViewModel exist before any hook below runs, so init, bindViewEvent
        // and registerObserve may use both.
        viewBinding = getRealViewBinding()
        viewModel = createViewModel()
        setContentView(viewBinding.root)
        initLoader()
        initStatusBar()
        init()
        bindViewEvent()
        registerObserve()
    }

    abstract fun init()
    open fun registerObserve() {}
    open fun bindViewEvent() {}

    open fun registerEventBus(): Boolean =false
    override fun onStart() {
        super.onStart()
        // registerEventBus must give the same answer here and in onStop so that each register is
        // paired with an unregister.
        if(registerEventBus()){
            EventBus.getDefault().register(this);//注册
        }
    }
    open fun initStatusBar() {}
    open fun initLoader() {}
    open fun initBeforeCreate() {}

    override fun onStop() {
        super.onStop()
        if(registerEventBus()){
            EventBus.getDefault().unregister(this);
        }
    }

    override fun onDestroy() {
        KeyboardUtils.hideSoftInput(this)
        super.onDestroy()
    }


}
