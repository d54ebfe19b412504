/*
 * Requests, through PermissionX, the one permission that grants read access to the user's images.
 * The permission is chosen by the running Android version. The request can start from an activity
 * or a fragment, and the result goes to the given callback.
 */
package com.miratec.landador.ext

import android.Manifest
import android.os.Build
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.permissionx.guolindev.PermissionX
import com.permissionx.guolindev.callback.RequestCallback

/**
 * Read access to the user's images: READ_MEDIA_IMAGES from Android 13, external storage before.
 */
private fun galleryPermission(): String =
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) Manifest.permission.READ_MEDIA_IMAGES
    else Manifest.permission.READ_EXTERNAL_STORAGE

fun FragmentActivity.requestGalleryPermission(callback: RequestCallback) {
    PermissionX.init(this).permissions(galleryPermission()).request(callback)
}

fun Fragment.requestGalleryPermission(callback: RequestCallback) {
    PermissionX.init(this).permissions(galleryPermission()).request(callback)
}
