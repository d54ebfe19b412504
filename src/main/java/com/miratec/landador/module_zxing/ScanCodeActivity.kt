/*
 * Route-addressable scan screen that, after camera permission is granted, creates one
 * CustomCaptureManager over the CustomBarcodeView, starts a single decode and hands the first
 * result back through the manager's returnResult. A blocking progress dialog covers the wait from
 * capture creation until the camera preview starts. Lifecycle callbacks and key events are
 * forwarded to the manager and the barcode view. Subclasses can override onStartDecorde and
 * onDecordResult to change how decoding starts and when the result is returned.
 */
package com.miratec.landador.module_zxing

import com.alibaba.android.arouter.facade.annotation.Route
import com.miratec.base.const_.ARouterPath
import android.os.Bundle
import android.view.KeyEvent

import androidx.lifecycle.lifecycleScope

import com.journeyapps.barcodescanner.BarcodeResult
import com.journeyapps.barcodescanner.CameraPreview
import com.miratec.landador.module_zxing.databinding.ZxingActivityCaptureBinding
import com.miratec.landador.ui.activity.BaseActivity
import com.miratec.landador.util.cameraphoto.applyCameraPermission
import com.miratec.landador.util.view.click
import com.miratec.landador.widgets.MiratecProgressDialog

import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

@Route(path = ARouterPath.ZxingScanCodeActivity)
open class ScanCodeActivity : BaseActivity<ZxingActivityCaptureBinding>() {

    /**
     * Stays null until permission is granted; every lifecycle forward uses ?., so nothing is
     * forwarded before then.
     */
    var capture: CustomCaptureManager? = null

    /**
     * Set to null once the preview has started, so the dialog is dismissed at most once.
     */
    private var progressDialog: MiratecProgressDialog? = null

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        progressDialog = MiratecProgressDialog(this)
        viewAddStatusBarPadding(binding.ivClose)
        // The capture is built only when permission is granted; a denial is acted on in later
        // onResume calls, which finish the screen.
        applyCameraPermission {
            if (it) {
                initCapture(savedInstanceState)
            }
        }

    }

    override fun initListener(savedInstanceState: Bundle?) {
        super.initListener(savedInstanceState)
        binding.ivClose.click {
            finish()
        }
        // Listens on the inner BarcodeView, since the preview state events come from it.
        binding.zxingBarcode.getBarcodeView().addStateListener(object : CameraPreview.StateListener {
            override fun previewSized() {

            }

            override fun previewStarted() {
                progressDialog?.apply {
                    // apply captured the dialog instance, so nulling the field below doesn't
                    // cancel this delayed dismiss; lifecycleScope cancels it if the activity is
                    // destroyed first.
                    this@ScanCodeActivity.lifecycleScope.launch {
                        delay(500)
                        dismiss()
                    }
                }
                progressDialog = null
            }

            override fun previewStopped() {
            }

            override fun cameraError(error: Exception?) {
            }

            override fun cameraClosed() {
            }

        })

    }


    private fun initCapture(savedInstanceState: Bundle?) {
        // The null check makes repeated calls from onResume harmless once a manager exists.
        if (capture == null) {
            // Non-cancelable so the user can't close it before previewStarted does.
            progressDialog?.setCancelable(false)
            progressDialog?.show()
            val manager = CustomCaptureManager(this, binding.zxingBarcode).apply {
                // The activity's intent and saved state go to the manager; calls from onResume
                // pass null state.
                initializeFromIntent(intent, savedInstanceState)
            }

            // Decoding starts before the manager is stored, so an override of onStartDecorde still
            // sees capture as null.
            onStartDecorde(manager)
            capture = manager

        }
    }

    open fun onStartDecorde(manage: CustomCaptureManager) {
        // By default a single decode, whose first result goes to onDecordResult.
        manage.decodeSingle {
            onDecordResult(it)
        }
    }


    fun pauseDecode() {
        capture?.apply {
            this.onPause()
        }
    }

    fun resumeDecode() {
        capture?.apply {
            this.onResume()
        }
    }

    /**
     * 返回扫码结果，如需二次处理，可在此改造
     * 此时必须调用 [returnScanResult]方法，才会将扫码结果返回给请求方。
     * 若不如此，你可以标记此方法为open，在子类中，决策返回将看时机
     */
    open fun onDecordResult(result: BarcodeResult) {
        // The view is paused first, stopping the camera and the scan line, before the manager
        // returns the result.
        binding.zxingBarcode.pause()
        capture?.apply {
            returnResult(result)
        }
    }


    /**
     * 最终返回扫描的结果
     */
    fun returnScanResult(result: BarcodeResult) {
        // Unlike onDecordResult it does not pause the view; nothing happens while capture is null.
        capture?.apply {
            returnResult(result)
        }
    }

    /**
     * Marks the first onResume, which follows the permission request made in initView.
     */
    private var isFirst = true

    override fun onResume() {
        super.onResume()
        // The first resume skips the check because initView already asked; later resumes check
        // again, finishing when permission is now denied or building the capture if it doesn't
        // exist yet.
        if (isFirst) {
            isFirst = !isFirst
        } else {
            applyCameraPermission {
                if (!it) {
                    finish()
                } else {
                    initCapture(null)
                }
            }
        }
        // When no manager exists yet, nothing is forwarded.
        capture?.apply {
            onResume()
        }
    }

    override fun onPause() {
        super.onPause()
        capture?.apply {
            onPause()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        capture?.apply {
            onDestroy()
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        capture?.apply {
            onSaveInstanceState(outState)
        }
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        // The barcode view gets each key first; the activity's default handling runs only if the
        // view doesn't consume it.
        return (binding.zxingBarcode.onKeyDown(keyCode, event)
                || super.onKeyDown(keyCode, event))
    }
}
