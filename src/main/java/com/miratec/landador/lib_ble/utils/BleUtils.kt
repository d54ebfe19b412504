package com.miratec.landador.lib_ble.utils

import android.Manifest
import android.app.Activity
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothManager
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import android.provider.Settings
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import com.miratec.base.BaseApplication

object BleUtils {

    private const val PREFS_NAME = "ble_utils"
    private const val PREFS_LOCATION_NOT_REQUIRED = "location_not_required"
    private const val PREFS_SCAN_PERMISSION_REQUESTED = "bluetooth_scan_permission_requested"

    private fun adapter(): BluetoothAdapter? =
        (BaseApplication.instance.getSystemService(Context.BLUETOOTH_SERVICE) as? BluetoothManager)?.adapter

    fun isBleEnabled(): Boolean = adapter()?.isEnabled == true

    /**
     * Location services only gate BLE scanning from Android 6; earlier versions count as on.
     */
    fun isLocationEnabled(context: Context): Boolean {
        if (!isMarshmallowOrAbove()) return true
        val mode = try {
            Settings.Secure.getInt(context.contentResolver, Settings.Secure.LOCATION_MODE)
        } catch (e: Settings.SettingNotFoundException) {
            Settings.Secure.LOCATION_MODE_OFF
        }
        return mode != Settings.Secure.LOCATION_MODE_OFF
    }

    /**
     * True until a scan result arrived while location was off (some phones scan without it).
     */
    fun isLocationRequired(context: Context): Boolean =
        context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
            .getBoolean(PREFS_LOCATION_NOT_REQUIRED, isMarshmallowOrAbove())

    fun markLocationNotRequired(context: Context) {
        context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).edit()
            .putBoolean(PREFS_LOCATION_NOT_REQUIRED, false).apply()
    }

    fun isMarshmallowOrAbove(): Boolean = Build.VERSION.SDK_INT >= Build.VERSION_CODES.M

    fun isSorAbove(): Boolean = Build.VERSION.SDK_INT >= Build.VERSION_CODES.S

    /**
     * Android 6 to 11 need the location permission to scan; from 12 BLUETOOTH_SCAN replaces it.
     */
    fun isLocationPermissionRequired(): Boolean = isMarshmallowOrAbove() && !isSorAbove()

    fun isLocationPermissionGranted(context: Context): Boolean =
        ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) ==
                PackageManager.PERMISSION_GRANTED

    fun isBluetoothScanPermissionGranted(context: Context): Boolean {
        if (!isSorAbove()) return true
        return ContextCompat.checkSelfPermission(context, Manifest.permission.BLUETOOTH_SCAN) ==
                PackageManager.PERMISSION_GRANTED
    }

    fun isBluetoothConnectPermissionGranted(context: Context): Boolean {
        if (!isSorAbove()) return true
        return ContextCompat.checkSelfPermission(context, Manifest.permission.BLUETOOTH_CONNECT) ==
                PackageManager.PERMISSION_GRANTED
    }

    /**
     * The first check only records that the permission is about to be asked for and answers
     * false. Afterwards a refused permission whose rationale the system no longer offers counts
     * as denied forever.
     */
    fun isBluetoothScanPermissionDeniedForever(activity: Activity): Boolean {
        val preferences = activity.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
        if (!preferences.getBoolean(PREFS_SCAN_PERMISSION_REQUESTED, false)) {
            preferences.edit().putBoolean(PREFS_SCAN_PERMISSION_REQUESTED, true).apply()
            return false
        }
        return !isBluetoothScanPermissionGranted(activity) &&
                !ActivityCompat.shouldShowRequestPermissionRationale(activity, Manifest.permission.BLUETOOTH_SCAN)
    }
}
