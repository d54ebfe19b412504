/*
 * Starts the Bluetooth permission and enable flow for this activity, calling onSuccess on
 * completion.
 */
@file:JvmName("BluetoothPermissionHelperKt")

package com.miratec.landador.util.permission

import androidx.fragment.app.FragmentActivity

fun FragmentActivity.checkBluetoothPermission(onSuccess: (() -> Unit)? = null) {
    BluetoothPermissionHelper(this, onSuccess).startCheckPermission()
}
