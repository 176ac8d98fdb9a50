package com.raltavex.edu.dialog.base

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.kongzue.dialogx.dialogs.CustomDialog
import com.kongzue.dialogx.interfaces.DialogLifecycleCallback
import com.kongzue.dialogx.interfaces.OnBindView
import java.lang.reflect.ParameterizedType

/**
 * DialogX CustomDialog showing the view binding named by the type argument. The binding is
 * inflated at construction, so its views can be filled before show(). The concrete dialog must
 * extend BaseDialogX directly.
 */
abstract class BaseDialogX<VB : ViewBinding>(val context: Context) {

    val viewBinding: VB = getRealViewBinding()

    val dialog: CustomDialog = CustomDialog.build()
        .setMaskColor(Color.parseColor("#4D000000"))
        .setCustomView(object : OnBindView<CustomDialog>(viewBinding.root) {
            override fun onBind(dialog: CustomDialog, v: View) {
                onViewCreated(dialog, viewBinding)
            }
        })
        .setDialogLifecycleCallback(object : DialogLifecycleCallback<CustomDialog>() {
            override fun onDismiss(dialog: CustomDialog) {
                super.onDismiss(dialog)
                onDismissCallBack()
            }
        })

    abstract fun onViewCreated(dialog: CustomDialog, v: VB)

    /**
     * Runs whenever the dialog goes away, by dismiss() or by the user.
     */
    open fun onDismissCallBack() {}

    fun show() {
        dialog.show()
    }

    @Suppress("UNCHECKED_CAST")
    private fun getRealViewBinding(): VB {
        val type = (javaClass.genericSuperclass as ParameterizedType).actualTypeArguments[0] as Class<*>
        val method = type.getDeclaredMethod(
            "inflate",
            LayoutInflater::class.java,
            ViewGroup::class.java,
            Boolean::class.java
        )
        return method.invoke(null, LayoutInflater.from(context), null, false) as VB
    }
}
