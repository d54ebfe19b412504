/*
 * Hosts a camera BarcodeView, its ViewfinderView and an animated scan line inflated from one
 * layout, and forwards camera, decoder and torch calls to the BarcodeView. initializeFromIntent
 * reads the zxing scan extras into camera settings and a decoder factory. decodeSingle and
 * decodeContinuous wrap the caller's callback so that candidate points reach the viewfinder and a
 * single decode stops the scan-line animation when its result arrives. pause and resume pair the
 * camera state with stopping and starting that animation, and the volume keys switch the torch.
 */
package com.miratec.landador.module_zxing

import android.animation.Animator
import android.animation.ObjectAnimator
import android.content.Context
import android.content.Intent
import android.content.res.Resources
import android.util.AttributeSet
import android.view.KeyEvent
import android.view.LayoutInflater
import android.widget.FrameLayout

import com.google.zxing.MultiFormatReader
import com.google.zxing.ResultPoint
import com.google.zxing.client.android.DecodeFormatManager
import com.google.zxing.client.android.DecodeHintManager
import com.google.zxing.client.android.Intents
import com.journeyapps.barcodescanner.BarcodeCallback
import com.journeyapps.barcodescanner.BarcodeResult
import com.journeyapps.barcodescanner.BarcodeView
import com.journeyapps.barcodescanner.DecoderFactory
import com.journeyapps.barcodescanner.DecoratedBarcodeView
import com.journeyapps.barcodescanner.DefaultDecoderFactory
import com.journeyapps.barcodescanner.ViewfinderView
import com.journeyapps.barcodescanner.camera.CameraParametersCallback
import com.journeyapps.barcodescanner.camera.CameraSettings
import com.miratec.landador.module_zxing.databinding.ZxingLayoutCustomBarcodeViewBinding

class CustomBarcodeView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {

    /**
     * Inflated with attachToParent true, so the layout's views become children of this
     * FrameLayout.
     */
    private val binding =
        ZxingLayoutCustomBarcodeViewBinding.inflate(LayoutInflater.from(context), this, true)

    private val barcodeView: BarcodeView = binding.barcode
    private val viewFinder: ViewfinderView = binding.viewfinder
    /**
     * Notified after each setTorchOn or setTorchOff call; null means no one is notified.
     */
    private var torchListener: DecoratedBarcodeView.TorchListener? = null


    fun setStatusText(text: String) {

    }


    fun initializeFromIntent(intent: Intent) {
        val decodeFormats = DecodeFormatManager.parseDecodeFormats(intent)
        val decodeHints = DecodeHintManager.parseDecodeHints(intent)
        val settings = CameraSettings()
        // A camera id is applied only when the extra exists and is non-negative; the -1 fallback
        // keeps the CameraSettings default camera.
        if (intent.hasExtra(Intents.Scan.CAMERA_ID)) {
            val cameraId = intent.getIntExtra(Intents.Scan.CAMERA_ID, -1)
            if (cameraId >= 0) {
                settings.requestedCameraId = cameraId
            }
        }
        // This extra can only switch the torch on; false or absent leaves the torch as it is.
        if (intent.hasExtra(Intents.Scan.TORCH_ENABLED)) {
            if (intent.getBooleanExtra(Intents.Scan.TORCH_ENABLED, false)) {
                setTorchOn()
            }
        }
        val customPromptMessage = intent.getStringExtra(Intents.Scan.PROMPT_MESSAGE)
        if (customPromptMessage != null) {
            setStatusText(customPromptMessage)
        }

        val scanType = intent.getIntExtra(Intents.Scan.SCAN_TYPE, 0)

        val characterSet = intent.getStringExtra(Intents.Scan.CHARACTER_SET)
        val multiFormatReader = MultiFormatReader()
        multiFormatReader.setHints(decodeHints)
        barcodeView.cameraSettings = settings
        // The factory bundles the parsed formats, hints, character set (null when absent) and scan
        // type (0 when absent), so later decodes use them.
        barcodeView.decoderFactory =
            DefaultDecoderFactory(decodeFormats, decodeHints, characterSet, scanType)

    }


    fun getCameraSettings(): CameraSettings? {
        return barcodeView.cameraSettings
    }

    fun setCameraSettings(cameraSettings: CameraSettings?) {
        barcodeView.cameraSettings = cameraSettings
    }

    /**
     * Reads and writes go straight to the BarcodeView; nothing is cached here.
     */
    var decoderFactory: DecoderFactory?
        get() = barcodeView.decoderFactory
        set(decoderFactory) {
            barcodeView.decoderFactory = decoderFactory
        }


    /**
     * Each pause also cancels and hides the scan line so it doesn't sweep over a stopped preview.
     */
    fun pause() {
        barcodeView.pause()
        stopScanAnimation()
    }

    /**
     * Like pause, but the camera is waited on before the animation stops.
     */
    fun pauseAndWait() {
        barcodeView.pauseAndWait()
        stopScanAnimation()
    }

    /**
     * Restarts the scan line even if no decode has been started; showScanAnimation ignores the
     * call while an animator already runs.
     */
    fun resume() {
        barcodeView.resume()
        showScanAnimation()
    }

    /**
     * Returns the same instance held in barcodeView, for example so callers can add state
     * listeners to it.
     */
    fun getBarcodeView(): BarcodeView {
        return binding.barcode
    }

    fun getViewFinder(): ViewfinderView {
        return viewFinder
    }

    /**
     * The flag is set after the decode is registered; WrappedCallback reads it on the first result
     * to stop the animation.
     */
    fun decodeSingle(callback: BarcodeCallback) {
        barcodeView.decodeSingle(WrappedCallback(callback))
        decodingSingle = true
        showScanAnimation()
    }

    /**
     * True between decodeSingle and its first result; decodeContinuous clears it so the animation
     * keeps running across results.
     */
    private var decodingSingle = false

    /**
     * Non-null only while the scan line is animating, which keeps a second animator from starting.
     */
    private var scanAnimator: Animator? = null


    private fun showScanAnimation() {
        // Posted to the scan line so that viewFinder.height is read after layout; before layout it
        // would be 0 and endY negative.
        binding.ivScanLine.post {
            if (scanAnimator != null) return@post

            binding.ivScanLine.visibility = VISIBLE

            // 计算开始Y和结束Y的位置
            val startY = 0
            // The sweep ends 20 dp above the viewfinder's bottom, using the system display
            // density: a 1000 px viewfinder at density 3.0 gives 1000 - 60 = 940 px.
            val endY = viewFinder.height - (20 * Resources.getSystem().displayMetrics.density).toInt()

            // 创建并启动动画
            val animator = ObjectAnimator.ofFloat(
                binding.ivScanLine,
                "translationY",
                startY.toFloat(), endY.toFloat()
            ).apply {
                // Repeats without end at 1.5 s per sweep, restarting from the top each time, until
                // stopScanAnimation cancels it.
                repeatCount = ObjectAnimator.INFINITE
                duration = 1500
            }
            animator.start()
            scanAnimator = animator

        }

    }

    /**
     * Clearing scanAnimator lets the next showScanAnimation build a new animator; GONE hides the
     * line until then.
     */
    private fun stopScanAnimation() {
        scanAnimator?.cancel()
        scanAnimator = null
        binding.ivScanLine.visibility = GONE
    }

    /**
     * Continuous mode keeps the flag false, so results never stop the animation.
     */
    fun decodeContinuous(callback: BarcodeCallback) {
        barcodeView.decodeContinuous(WrappedCallback(callback))
        decodingSingle = false
        showScanAnimation()
    }

    /**
     * The listener is notified after the request goes to the BarcodeView.
     */
    fun setTorchOn() {
        barcodeView.setTorch(true)
        torchListener?.onTorchOn()
    }


    fun setTorchOff() {
        barcodeView.setTorch(false)
        torchListener?.onTorchOff()
    }

    fun changeCameraParameters(callback: CameraParametersCallback?) {
        barcodeView.changeCameraParameters(callback)
    }

    /**
     * Volume down turns the torch off and volume up turns it on; focus and camera keys are
     * consumed, and any other key goes to FrameLayout.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        when (keyCode) {
            KeyEvent.KEYCODE_VOLUME_DOWN -> {
                setTorchOff()
                return true
            }

            KeyEvent.KEYCODE_VOLUME_UP -> {
                setTorchOn()
                return true
            }

            KeyEvent.KEYCODE_FOCUS, KeyEvent.KEYCODE_CAMERA ->
                // Handle these events so they don't launch the Camera app
                return true
        }
        return super.onKeyDown(keyCode, event)
    }

    /**
     * Adapts a BarcodeCallback to listen to resultPointCallback calls.
     */
    private inner class WrappedCallback(private val delegate: BarcodeCallback) : BarcodeCallback {
        override fun barcodeResult(result: BarcodeResult) {
            // Only in single mode are the flag cleared and the scan line stopped, and this happens
            // before the caller sees the result, so a callback that calls decodeSingle again gets
            // a fresh animation.
            if (decodingSingle) {
                decodingSingle = false
                stopScanAnimation()
            }
            delegate.barcodeResult(result)
        }

        override fun possibleResultPoints(resultPoints: List<ResultPoint>) {
            // Each candidate point is drawn on the viewfinder before the caller receives the list.
            for (point in resultPoints) viewFinder.addPossibleResultPoint(point)
            delegate.possibleResultPoints(resultPoints)
        }
    }


    /**
     * Passing null stops the notifications.
     */
    fun setTorchListener(listener: DecoratedBarcodeView.TorchListener?) {
        torchListener = listener
    }


}
