/*
 * Drives the checks that run before a scan from a BaseActivity: startScan picks a path by
 * BleUtils.isSorAbove(), and realStartScan walks a fixed priority list, calling itself again after
 * a successful permission request so the remaining checks run. Dialogs are CommonDialog instances
 * shown on the activity's supportFragmentManager. Their yes branch leaves for system location
 * settings, the app detail page or the Bluetooth enable prompt. The only state kept is
 * isShowBleDialog.
 */
package com.miratec.landador.module_exercise

import android.Manifest
import android.bluetooth.BluetoothAdapter
import android.content.Intent
import android.provider.Settings
import com.miratec.landador.lib_ble.utils.BleUtils
import com.miratec.landador.lib_ble.viewmodel.BleViewModel
import com.miratec.landador.module_exercise.common.YES_RESPONSE_CODE
import com.miratec.landador.module_exercise.dialog.CommonDialog
import com.miratec.landador.ui.activity.BaseActivity
import com.belvatix.android.tool.ToolIntent
import com.permissionx.guolindev.PermissionX

/**
 * Runs location, Bluetooth permission and adapter checks in turn before scanning. Any dialog
 * result other than YES_RESPONSE_CODE finishes the activity.
 */
class BleHelper{

    /**
     * Set to true only in requestBluetoothEnabled, just before the enable prompt starts; nothing
     * in this class resets it.
     */
    var isShowBleDialog = false

    fun startScan(activity: BaseActivity<*>, bleViewModel: BleViewModel) {
        // When isSorAbove is true, this location gate is skipped and realStartScan applies its own
        // checks directly.
        if (BleUtils.isSorAbove()) {
            realStartScan(activity, bleViewModel)
        } else if (!bleViewModel.scannerState.isLocationEnabled) {
            // Location services are off. Yes opens the system location settings and the call ends
            // there, with the activity still open.
            CommonDialog().setSubText(activity.getString(R.string.location_access)).setNoBtnText(activity.getString(R.string.common_no)).setYesBtnText(
                activity.getString(R.string.common_yes)
            ).showForResult(activity.supportFragmentManager) { requestCode, resultCode, data ->
                if (resultCode == YES_RESPONSE_CODE) {
                    val intent = Intent()
                    intent.action = Settings.ACTION_LOCATION_SOURCE_SETTINGS
                    activity.startActivity(intent)
                } else {
                    activity.finish()
                }
            }
        } else {
            // Location services are on, so ask for the fine location permission next.
            showLocationPermissionDialog(activity, bleViewModel)
        }
    }

    private fun showLocationPermissionDialog(activity: BaseActivity<*>, bleViewModel: BleViewModel) {
        // Only a full grant continues. A denial offers the app detail page, where the permission
        // can be changed by hand, or finishes the activity.
        PermissionX.init(activity).permissions(Manifest.permission.ACCESS_FINE_LOCATION)
            .request { allGranted, _, _ ->
                if (allGranted) {
                    realStartScan(activity, bleViewModel)
                } else {
                    CommonDialog().setSubText(activity.getString(R.string.location_access))
                        .setNoBtnText(activity.getString(R.string.common_no)).setYesBtnText(activity.getString(R.string.common_yes))
                        .showForResult(activity.supportFragmentManager) { _, resultCode, _ ->
                            if (resultCode == YES_RESPONSE_CODE) {
                                ToolIntent.jumpToAppDetail(activity)
                            } else {
                                activity.finish()
                            }
                        }
                }
            }
    }

    private fun realStartScan(activity: BaseActivity<*>, bleViewModel: BleViewModel){
        val scannerState = bleViewModel.scannerState

        // Order matters: both permission checks come before the adapter check, so turning
        // Bluetooth on is never requested while a permission is missing. Only the first matching
        // branch runs.
        when{
            // 1.定位权限
            BleUtils.isLocationPermissionRequired() && !BleUtils.isLocationPermissionGranted(activity) -> {
                // Same split as startScan: location services off leads to the settings dialog,
                // otherwise to the fine location request.
                if (!bleViewModel.scannerState.isLocationEnabled) {
                    CommonDialog().setSubText(activity.getString(R.string.location_access)).setNoBtnText(activity.getString(R.string.common_no)).setYesBtnText(
                        activity.getString(R.string.common_yes)
                    ).showForResult(activity.supportFragmentManager) { requestCode, resultCode, data ->
                        if (resultCode == YES_RESPONSE_CODE) {
                            val intent = Intent()
                            intent.action = Settings.ACTION_LOCATION_SOURCE_SETTINGS
                            activity.startActivity(intent)
                        } else {
                            activity.finish()
                        }
                    }
                }else{
                    showLocationPermissionDialog(activity, bleViewModel)
                }
            }
            // 2.蓝牙权限
            BleUtils.isSorAbove() && !BleUtils.isBluetoothScanPermissionGranted(activity) -> {
                // While the permission is not denied forever, request scan and connect together;
                // if either is refused, nothing further happens. Once it is denied forever, the
                // dialog can only point to the app details.
                if (!BleUtils.isBluetoothScanPermissionDeniedForever(activity)) {
                    PermissionX.init(activity)
                        .permissions(Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT)
                        .request { allGranted, _, _ ->
                            if (allGranted) {
                               realStartScan(activity, bleViewModel)
                            }
                        }

                } else {
                    CommonDialog().setSubText(activity.getString(R.string.bt_remind_content))
                        .setNoBtnText(activity.getString(R.string.common_no))
                        .setYesBtnText(activity.getString(R.string.common_yes))
                        .showForResult(activity.supportFragmentManager) { requestCode, resultCode, data ->
                            if (resultCode == YES_RESPONSE_CODE) {
                                ToolIntent.jumpToAppDetail(activity)
                            } else {
                                activity.finish()
                            }
                        }
                }
            }

            // Permissions are in place and the adapter is on, so clear is called on the view model
            // before startScan.
            scannerState.isBluetoothEnabled -> {
                bleViewModel.clear()
                bleViewModel.startScan()
            }

            else -> {
                requestBluetoothEnabled(activity)
            }
        }
    }

    /**
     * 请求开启蓝牙
     */

    private fun requestBluetoothEnabled(activity: BaseActivity<*>) {
        // Without the connect permission, the enable prompt is not launched and the flag stays
        // unchanged, so the flow stops with no message.
        if (BleUtils.isBluetoothConnectPermissionGranted(activity)) {
            isShowBleDialog = true
            activity.startActivity(Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE))
        }
    }

}
