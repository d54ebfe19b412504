/*
 * Runs a flow that gets Bluetooth runtime permissions for a host activity, then asks the user to
 * turn Bluetooth on, and calls onSuccess once both hold. The helper registers itself for app-wide
 * activity lifecycle callbacks when created. startCheckPermission makes the first request and, on
 * a grant or after the settings dialog, sets a flag. The host's later resumes then re-request and
 * check the adapter. If permission is refused, the settings dialog is declined, or Bluetooth is
 * still off after one enable prompt, the host is finished. The callbacks are unregistered when the
 * host is destroyed.
 */
package com.miratec.landador.util.permission

import android.Manifest
import android.app.Activity
import android.app.Application
import android.bluetooth.BluetoothAdapter
import android.content.Intent
import android.os.Build
import android.os.Bundle
import androidx.core.app.ActivityCompat
import androidx.fragment.app.FragmentActivity
import com.miratec.base.const_.DialogConst
import com.miratec.landador.common.R
import com.miratec.landador.ui.dialog.GoToSettingDialog
import com.permissionx.guolindev.PermissionX

class BluetoothPermissionHelper(
    private val hostActivity: FragmentActivity,
    private val onSuccess: (() -> Unit)? = null
) :
    Application.ActivityLifecycleCallbacks {

    private val TAG = "BluetoothPermissionHelper"
    /**
     * Lets the enable prompt be shown only once. If Bluetooth is still off on a later resume, the
     * host finishes instead.
     */
    private var hasShowOpenBluetooth = false
    /**
     * Until this is set, resumes do nothing, so the adapter check waits for startCheckPermission
     * to finish its first round.
     */
    private var hasShowSettingOrGranted = false

    init {
        // A host that is already finishing or destroyed is never registered, so none of the
        // callbacks will fire for it.
        if (!hostActivity.isFinishing && !hostActivity.isDestroyed) {
            hostActivity.application.registerActivityLifecycleCallbacks(this)
        }
    }


    override fun onActivityResumed(activity: Activity) {
        // The callbacks are application-wide, so events from other activities must be ignored.
        if (activity != hostActivity) {
            return
        }
        if (hasShowSettingOrGranted) {
            requestBluetoothPermission { granted ->
                if (granted) {
                    checkBluetoothOpenState()
                } else {
                    hostActivity.finish()
                }
            }
        }
    }

    private fun checkBluetoothOpenState() {
        // The adapter is null on devices without Bluetooth, and the null check below treats that
        // as switched off.
        val adapter = BluetoothAdapter.getDefaultAdapter()
        if (adapter?.isEnabled != true) {
            if (!hasShowOpenBluetooth) {
                // This is launched without asking for a result. The outcome is seen on the next
                // resume, which calls this method again.
                hostActivity.startActivity(Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE))
                hasShowOpenBluetooth = true
            } else {
                hostActivity.finish()
            }
        } else {
            onSuccess?.invoke()
        }
    }

    override fun onActivityPaused(activity: Activity) {}

    override fun onActivityDestroyed(activity: Activity) {
        if (hostActivity != activity) {
            return
        }
        // Unregistering here keeps the application from holding this helper, and the host it
        // refers to, after destruction.
        hostActivity.application.unregisterActivityLifecycleCallbacks(this)
    }

    override fun onActivityStopped(activity: Activity) {}

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}

    override fun onActivityStarted(activity: Activity) {}

    fun startCheckPermission() {
        requestBluetoothPermission { granted ->
            if (granted) {
                hasShowSettingOrGranted = true
            } else {
                // Shown when the request is refused or a rationale is due. Its callback decides
                // whether the host stays open.
                GoToSettingDialog()
                    .withArgs {
                        it.putString(
                            "titleText",
                            hostActivity.getString(R.string.bt_remind_authorization)
                        )
                    }
                    .setCallback { requestCode, resultCode, data ->
                        hasShowSettingOrGranted = true
                        // The flag is set before this check, so a later resume re-requests. Any
                        // result code other than RESPONSE_CODE_OK finishes the host.
                        if (resultCode != DialogConst.RESPONSE_CODE_OK) {
                            hostActivity.finish()
                        }
                    }.show(hostActivity.supportFragmentManager)
            }
        }
    }

    private fun requestBluetoothPermission(callback: (granted: Boolean) -> Unit) {
        val permissions = checkBluetoothPermission()
        var needCheck = false
        permissions.forEach { permission ->
            needCheck = ActivityCompat.shouldShowRequestPermissionRationale(hostActivity, permission)
        }
        // When a rationale is due, no request is made and the caller receives false straight away.
        if (needCheck) {
            callback(false)
            return
        }
        // The callback gets true only if every permission in the list is granted.
        PermissionX.init(hostActivity).permissions(permissions).request { allGranted, grantedList, deniedList ->
            if (allGranted) {
                callback(true)
            } else {
                callback(false)
            }
        }
    }

    private fun checkBluetoothPermission(): ArrayList<String> {
        val list = ArrayList<String>()
        // Android 12 (API 31) replaced the old Bluetooth permissions with separate scan and
        // connect runtime permissions.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            list.add(Manifest.permission.BLUETOOTH_SCAN)
            list.add(Manifest.permission.BLUETOOTH_CONNECT)
        }else{
            list.add(Manifest.permission.BLUETOOTH)
            list.add(Manifest.permission.BLUETOOTH_ADMIN)
        }
        return list
    }


}
