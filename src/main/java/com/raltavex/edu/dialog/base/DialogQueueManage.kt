package com.raltavex.edu.dialog.base

import android.content.DialogInterface

import com.afollestad.materialdialogs.MaterialDialog

object DialogQueueManage {

    var dialogQueue = mutableListOf<MaterialDialog>()

    /**
     * Only adds the dialog to the queue and does not show it; it is shown when some queued dialog
     * is dismissed.
     */
    fun show(dialog: MaterialDialog) {
        dialogQueue.add(dialog)

        dialog.setOnDismissListener {
            dialogQueue.remove(dialog)
            showNext()
        }
    }

    private fun showNext() {
        for (dialog in dialogQueue) {
            dialog.show()
        }
    }
}

fun MaterialDialog.offerQueue() {
    DialogQueueManage.show(this)
}
