/*
 * Lets a rationale prompt resume or abandon the fragment's call-permission request, holding the
 * fragment only weakly so the prompt cannot keep it alive.
 */
package com.raltavex.edu.ui.usercenter

import java.lang.ref.WeakReference

import permissions.dispatcher.PermissionRequest

internal class UserCenterFragmentCallPermissionRequest(
        target: UserCenterFragment
) : PermissionRequest {

    private val weakTarget: WeakReference<UserCenterFragment> = WeakReference(target)

    override fun proceed() {
        // Does nothing once the fragment has been collected.
        val target = weakTarget.get() ?: return
        target.requestPermissions(PERMISSION_CALL, REQUEST_CALL)
    }

    override fun cancel() {
        val target = weakTarget.get() ?: return
        target.onCallDenied()
    }
}
