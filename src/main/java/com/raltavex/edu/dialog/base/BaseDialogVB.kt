package com.raltavex.edu.dialog.base

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.viewbinding.ViewBinding
import java.lang.reflect.ParameterizedType

/**
 * DialogFragment whose content is the view binding named by the type argument, inflated the same
 * way BaseActivity does it. The concrete dialog must extend BaseDialogVB directly.
 */
abstract class BaseDialogVB<VB : ViewBinding> : DialogFragment() {

    lateinit var viewBinding: VB

    /**
     * The tag comes from the runtime class, so each dialog is found by its own name.
     */
    val mTag: String = javaClass.simpleName

    val TAG: String
        get() = mTag

    /**
     * Runs in onCreate, before any view exists, e.g. to set isCancelable.
     */
    open fun preInit() {}

    abstract fun init(view: View)

    /**
     * true makes the window background transparent, so only the layout's own background shows.
     */
    open fun isTransparent(): Boolean = false

    /**
     * Window width in px or a ViewGroup.LayoutParams constant.
     */
    open fun changeWidth(): Int = ViewGroup.LayoutParams.WRAP_CONTENT

    /**
     * Window height in px or a ViewGroup.LayoutParams constant.
     */
    open fun changeHeight(): Int = ViewGroup.LayoutParams.WRAP_CONTENT

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        preInit()
    }

    /**
     * Calls the static inflate(LayoutInflater, ViewGroup, boolean) of the binding class. The root
     * returned here becomes the dialog's content, replacing any content set in onCreateDialog.
     */
    @Suppress("UNCHECKED_CAST")
    private fun getRealViewBinding(inflater: LayoutInflater, container: ViewGroup?): VB {
        val type = (javaClass.genericSuperclass as ParameterizedType).actualTypeArguments[0] as Class<*>
        val method = type.getDeclaredMethod(
            "inflate",
            LayoutInflater::class.java,
            ViewGroup::class.java,
            Boolean::class.java
        )
        return method.invoke(null, inflater, container, false) as VB
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        viewBinding = getRealViewBinding(inflater, container)
        return viewBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        init(view)
    }

    /**
     * The window exists from onStart on, so its size and background are applied here.
     */
    override fun onStart() {
        super.onStart()
        dialog?.window?.let { window ->
            if (isTransparent()) {
                window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            }
            window.setLayout(changeWidth(), changeHeight())
        }
    }

    fun show(manager: FragmentManager) {
        show(manager, mTag)
    }
}
