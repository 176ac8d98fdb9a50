package com.raltavex.edu.dialog.base

import android.content.DialogInterface

import com.afollestad.materialdialogs.MaterialDialog

object DialogQueueManage {

    var dialogQueue = mutableListOf<MaterialDialog>()

    /**
     * Adds the dialog to the queue; it is shown at once when the queue was empty, else when the
     * dialogs queued before it have been dismissed.
     */
    fun show(dialog: MaterialDialog) {
        dialogQueue.add(dialog)

        dialog.setOnDismissListener {
            dialogQueue.remove(dialog)
            showNext()
        }
        if (dialogQueue.size == 1) {
            dialog.show()
        }
    }

    private fun showNext() {
        dialogQueue.firstOrNull()?.show()
    }
}

fun MaterialDialog.offerQueue() {
    DialogQueueManage.show(this)
}
