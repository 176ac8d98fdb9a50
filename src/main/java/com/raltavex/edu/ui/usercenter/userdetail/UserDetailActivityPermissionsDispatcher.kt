/*
 * Gates getImage() behind the camera, write-storage and read-storage permissions. The check runs
 * getImage() when all are held, shows a rationale, or asks the system. The proceed and cancel
 * functions let a rationale resume or abandon the request. The activity's result callback then
 * runs getImage() or one of two denial handlers.
 */
package com.raltavex.edu.ui.usercenter.userdetail

import android.Manifest

import androidx.core.app.ActivityCompat

import permissions.dispatcher.PermissionUtils

internal const val REQUEST_GETIMAGE = 1

internal val PERMISSION_GETIMAGE = arrayOf(Manifest.permission.CAMERA,
        Manifest.permission.WRITE_EXTERNAL_STORAGE,
        Manifest.permission.READ_EXTERNAL_STORAGE)

fun UserDetailActivity.getImageWithPermissionCheck() {
    // All three must be held; one missing permission sends the flow to the rationale or request.
    if (PermissionUtils.hasSelfPermissions(this, *PERMISSION_GETIMAGE)) {
        getImage()
    } else if (PermissionUtils.shouldShowRequestPermissionRationale(this, *PERMISSION_GETIMAGE)) {
        showRationaleForGetImage()
    } else {
        ActivityCompat.requestPermissions(this, PERMISSION_GETIMAGE, REQUEST_GETIMAGE)
    }
}

fun UserDetailActivity.proceedGetImagePermissionRequest() {
    ActivityCompat.requestPermissions(this, PERMISSION_GETIMAGE, REQUEST_GETIMAGE)
}

fun UserDetailActivity.cancelGetImagePermissionRequest() {
    onGetImageDenied()
}

fun UserDetailActivity.onRequestPermissionsResult(requestCode: Int, grantResults: IntArray) {
    when (requestCode) {
        REQUEST_GETIMAGE -> {
            // Passes only when every entry in grantResults is granted.
            if (PermissionUtils.verifyPermissions(*grantResults)) {
                getImage()
            } else {
                // No rationale after refusal means prompts are blocked, so onGetImageAskAgain
                // runs; otherwise the plain denial handler does.
                if (!PermissionUtils.shouldShowRequestPermissionRationale(this,
                                *PERMISSION_GETIMAGE)) {
                    onGetImageAskAgain()
                } else {
                    onGetImageDenied()
                }
            }
        }
    }
}
