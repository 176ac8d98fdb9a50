/*
 * Holds a pending camera and storage permission request for the activity and either re-asks
 * through ActivityCompat or reports denial. Both do nothing if the activity is gone.
 */
package com.raltavex.edu.ui.usercenter.userdetail

import androidx.core.app.ActivityCompat

import java.lang.ref.WeakReference

import permissions.dispatcher.PermissionRequest

private class UserDetailActivityGetImagePermissionRequest(
        target: UserDetailActivity
) : PermissionRequest {

    private val weakTarget: WeakReference<UserDetailActivity> = WeakReference(target)

    override fun proceed() {
        val target = weakTarget.get() ?: return
        // Same request code as the dispatcher, so the answer reaches its REQUEST_GETIMAGE branch.
        ActivityCompat.requestPermissions(target, PERMISSION_GETIMAGE, REQUEST_GETIMAGE)
    }

    override fun cancel() {
        val target = weakTarget.get() ?: return
        target.onGetImageDenied()
    }
}
