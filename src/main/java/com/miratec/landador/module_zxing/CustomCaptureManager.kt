/*
 * Drives a CustomBarcodeView for its host activity. initializeFromIntent keeps the screen on,
 * restores or chooses an orientation lock, and hands the intent to the view. onResume and onPause
 * forward to the view, and returnResult sets the result and finishes the activity. orientationLock
 * is the shared state: onSaveInstanceState stores it and initializeFromIntent reads it back, so a
 * recreated activity keeps the locked orientation. onDestroy sets destroyed, which stops
 * returnResult from acting afterwards.
 */
package com.miratec.landador.module_zxing

import android.app.Activity
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.os.Bundle
import android.view.Surface
import android.view.WindowManager
import com.google.zxing.client.android.Intents
import com.journeyapps.barcodescanner.BarcodeCallback
import com.journeyapps.barcodescanner.BarcodeResult
import com.journeyapps.barcodescanner.CaptureManager

/**
 * zxing-embedded's CaptureManager for a [CustomBarcodeView]: reads the ScanOptions from the
 * intent, runs the camera with the activity and finishes it with the ScanContract result.
 */
class CustomCaptureManager(
    private val activity: Activity,
    private val barcodeView: CustomBarcodeView
) {

    companion object {
        /**
         * Bundle key under which orientationLock survives activity recreation.
         */
        private const val SAVED_ORIENTATION_LOCK = "SAVED_ORIENTATION_LOCK"
    }

    /**
     * UNSPECIFIED means no lock has been chosen yet. Any other value is applied directly as the
     * requested orientation.
     */
    private var orientationLock = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED

    /**
     * Set only by onDestroy and checked in returnResult.
     */
    private var destroyed = false

    fun initializeFromIntent(intent: Intent, savedInstanceState: Bundle?) {
        activity.window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        // A saved lock takes precedence over the intent. Otherwise ORIENTATION_LOCKED defaults to
        // true, so the current orientation is locked unless the intent passes false.
        if (savedInstanceState != null) {
            orientationLock = savedInstanceState.getInt(
                SAVED_ORIENTATION_LOCK, ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
            )
        }
        if (orientationLock != ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED) {
            activity.requestedOrientation = orientationLock
        } else if (intent.getBooleanExtra(Intents.Scan.ORIENTATION_LOCKED, true)) {
            lockOrientation()
        }
        barcodeView.initializeFromIntent(intent)
    }

    /**
     * Keeps the screen in the orientation it has now, as the plain CaptureManager does.
     */
    private fun lockOrientation() {
        // Computed only when no lock exists yet, so a restored lock is reapplied unchanged.
        if (orientationLock == ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED) {
            val rotation = activity.windowManager.defaultDisplay.rotation
            val landscape =
                activity.resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE
            orientationLock = if (landscape) {
                // For example, landscape at ROTATION_90 gives LANDSCAPE, while at ROTATION_270 it
                // gives REVERSE_LANDSCAPE. In portrait, ROTATION_0 gives PORTRAIT and ROTATION_180
                // gives REVERSE_PORTRAIT.
                if (rotation == Surface.ROTATION_0 || rotation == Surface.ROTATION_90) {
                    ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
                } else {
                    ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE
                }
            } else {
                if (rotation == Surface.ROTATION_0 || rotation == Surface.ROTATION_270) {
                    ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
                } else {
                    ActivityInfo.SCREEN_ORIENTATION_REVERSE_PORTRAIT
                }
            }
        }
        activity.requestedOrientation = orientationLock
    }

    /**
     * Decodes one code, then the view stops decoding.
     */
    fun decodeSingle(callback: BarcodeCallback) {
        barcodeView.decodeSingle(callback)
    }

    /**
     * Reports every decoded frame until the view is paused.
     */
    fun decodeContinuous(callback: BarcodeCallback) {
        barcodeView.decodeContinuous(callback)
    }

    fun onResume() {
        barcodeView.resume()
    }

    fun onPause() {
        barcodeView.pause()
    }

    fun onDestroy() {
        // Only records destruction. Nothing is released on the view here.
        destroyed = true
    }

    fun onSaveInstanceState(outState: Bundle) {
        outState.putInt(SAVED_ORIENTATION_LOCK, orientationLock)
    }

    /**
     * Finishes the activity with the intent ScanContract parses (contents, format, ...).
     */
    fun returnResult(rawResult: BarcodeResult) {
        // Skipped after onDestroy or once finishing has begun, so a late decode cannot set the
        // result or finish a second time.
        if (destroyed || activity.isFinishing) return
        // The second argument, the path of a saved barcode image, is null, so no image path goes
        // into the result.
        activity.setResult(Activity.RESULT_OK, CaptureManager.resultIntent(rawResult, null))
        activity.finish()
    }
}
