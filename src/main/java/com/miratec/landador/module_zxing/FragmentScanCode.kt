/*
 * Gives a Fragment the same scan launcher as the activity helper. The scan contract is registered
 * at construction, so the object must be created early in the fragment's lifecycle. go() launches
 * the capture activity found for page, and any non-null scanned contents reach callback.
 */
package com.miratec.landador.module_zxing

import androidx.activity.result.ActivityResultLauncher
import androidx.fragment.app.Fragment

import com.journeyapps.barcodescanner.ScanContract
import com.journeyapps.barcodescanner.ScanOptions
import com.miratec.landador.util.getActivityByARouter

class FragmentScanCode(
    private val host: Fragment,
    val page:String = "/zxing/ScanCodeActivity",
    private val callback:(data:String)->Unit
){
    private var launcher: ActivityResultLauncher<ScanOptions> =
        host.registerForActivityResult(ScanContract()) { result ->
            result.contents?.let { callback.invoke(it) }
        }
    fun go(){
        // A null lookup for page means no scan is launched.
        getActivityByARouter(page)?.let {
            launcher.launch(ScanOptions().apply {
                captureActivity = it
            })
        }
    }



}
