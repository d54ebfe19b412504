/*
 * Lets a FragmentActivity start a barcode scan through the AndroidX activity-result API. The
 * launcher is registered when this object is built, and go() opens the capture screen that
 * getActivityByARouter resolves for page; the scanned text goes to callback.
 */
package com.miratec.landador.module_zxing

import androidx.activity.result.ActivityResultLauncher
import androidx.fragment.app.FragmentActivity

import com.journeyapps.barcodescanner.ScanContract
import com.journeyapps.barcodescanner.ScanOptions
import com.miratec.landador.util.getActivityByARouter

class ActivityScanCode(
    private val host: FragmentActivity,
    val page:String = "/zxing/ScanCodeActivity",
    private val callback:(data:String)->Unit
) {
    /**
     * Registration runs in the constructor, so AndroidX requires this object to be created before
     * the host reaches STARTED. A result with null contents, as on cancel, is dropped.
     */
    var launcher: ActivityResultLauncher<ScanOptions> =
        host.registerForActivityResult(ScanContract()) { result ->
            result.contents?.let { callback.invoke(it) }
        }
    fun go(){
        // When no activity class comes back for page, go() launches nothing.
        getActivityByARouter(page)?.let {
            launcher.launch(ScanOptions().apply {
                captureActivity = it
            })
        }
    }


}
