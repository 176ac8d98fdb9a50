/*
 * Gates the fragment's call() behind CALL_PHONE. The check calls call() at once when granted,
 * otherwise shows a rationale carrying a resumable request or asks directly. The result callback
 * sends the outcome to call(), the never-ask-again handler or the denial handler.
 */
package com.raltavex.edu.ui.usercenter

import android.Manifest

import permissions.dispatcher.PermissionUtils

/**
 * Lets onRequestPermissionsResult recognise this request's answer.
 */
internal const val REQUEST_CALL = 0

internal val PERMISSION_CALL = arrayOf(Manifest.permission.CALL_PHONE)

fun UserCenterFragment.callWithPermissionCheck() {
    if (PermissionUtils.hasSelfPermissions(requireActivity(), *PERMISSION_CALL)) {
        call()
    } else {
        if (PermissionUtils.shouldShowRequestPermissionRationale(this, *PERMISSION_CALL)) {
            showRationaleForCall(UserCenterFragmentCallPermissionRequest(this))
        } else {
            requestPermissions(PERMISSION_CALL, REQUEST_CALL)
        }
    }
}

fun UserCenterFragment.onRequestPermissionsResult(requestCode: Int, grantResults: IntArray) {
    when (requestCode) {
        REQUEST_CALL -> {
            if (PermissionUtils.verifyPermissions(*grantResults)) {
                call()
            } else {
                // No rationale after a refusal means future prompts are blocked, so the
                // never-ask-again handler runs.
                if (!PermissionUtils.shouldShowRequestPermissionRationale(this,
                                *PERMISSION_CALL)) {
                    onCallNeverAskAgain()
                } else {
                    onCallDenied()
                }
            }
        }
    }
}
