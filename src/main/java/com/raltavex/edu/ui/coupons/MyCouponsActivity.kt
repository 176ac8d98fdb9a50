/*
 * Hosts the coupon screen. init gives the scaffold a CouponsFragmentAdapter and three tab titles,
 * and endFlClick opens a text-input dialog for a redemption code. Confirming passes the code to
 * addCard on the view model. The dialog closes on success only when addCardSuccess emits, which
 * also shows a toast.
 */
package com.raltavex.edu.ui.coupons

import android.content.Context
import android.content.Intent
import android.text.InputType

import com.blankj.utilcode.util.ToastUtils
import com.qmuiteam.qmui.widget.dialog.QMUIDialog
import com.raltavex.edu.base.CommonBaseActivity
import com.raltavex.edu.databinding.UserCouponsActivityBinding

class MyCouponsActivity : CommonBaseActivity<MyCouponsViewModel, UserCouponsActivityBinding>() {

    companion object {
        fun start(context: Context?) {
            val intent = Intent(context, MyCouponsActivity::class.java)
            // With a null context no activity is started.
            context?.startActivity(intent)
        }
    }

    private var addCardDialog: QMUIDialog? = null

    override fun init() {
        viewBinding.couponsScaffold.vp2Adapter =
            CouponsFragmentAdapter(
                this
            )
        // The titles must follow the page order in CouponsFragmentAdapter, since tab i shows the
        // page created for position i.
        viewBinding.couponsScaffold.tabDataSource = arrayListOf("未使用", "已使用", "已过期")
    }

    override fun endFlClick() {
        super.endFlClick()
        // The dialog is built once and reused on later clicks.
        if (addCardDialog == null) {
            val builder = QMUIDialog.EditTextDialogBuilder(this)
            addCardDialog = builder.setTitle("兑换")
                .setInputType(InputType.TYPE_CLASS_TEXT)
                .setPlaceholder("请输入您的兑换码")
                .addAction("取消") { dialog, _ ->
                    dialog.dismiss()
                }
                .addAction("确定") { _, _ ->
                    val code = builder.editText.text.toString()
                    // The confirm action does not dismiss the dialog itself; only the success
                    // observer closes it after a confirm.
                    viewModel.addCard(code)
                }.create()
        }
        addCardDialog?.show()
    }

    override fun registerObserve() {
        super.registerObserve()
        viewModel.addCardSuccess.observe(this) {
            ToastUtils.showShort("添加优惠券成功")
            addCardDialog?.dismiss()
        }
    }
}
