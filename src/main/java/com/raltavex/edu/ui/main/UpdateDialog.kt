/*
 * Declares a dialog that gets its layout from DialogUpdateBinding through BaseDialogX and binds no
 * behaviour of its own in onViewCreated.
 */
package com.raltavex.edu.ui.main

import android.content.Context
import com.kongzue.dialogx.dialogs.CustomDialog
import com.raltavex.edu.databinding.DialogUpdateBinding
import com.raltavex.edu.dialog.base.BaseDialogX

class UpdateDialog(context: Context) : BaseDialogX<DialogUpdateBinding>(context) {

    override fun onViewCreated(dialog: CustomDialog, v: DialogUpdateBinding) {

    }

}
