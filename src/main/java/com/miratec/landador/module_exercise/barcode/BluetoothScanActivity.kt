/*
 * Runs continuous barcode decoding on the scan screen registered at this route. A result
 * containing the bind-page marker is handed back through returnScanResult. Any other result keeps
 * decoding paused and shows ScanFailedDialog. In that dialog, the OK response code resumes
 * scanning and any other code finishes the activity.
 */
package com.miratec.landador.module_exercise.barcode

import com.alibaba.android.arouter.facade.annotation.Route
import com.miratec.base.const_.ARouterPath
import com.miratec.base.const_.DialogConst
import com.journeyapps.barcodescanner.BarcodeResult
import com.miratec.landador.module_zxing.CustomCaptureManager
import com.miratec.landador.module_zxing.ScanCodeActivity

@Route(path = ARouterPath.ExerciseScanBarcode)
class BluetoothScanActivity : ScanCodeActivity() {

    override fun onStartDecorde(manage: CustomCaptureManager) {
        manage.decodeContinuous { result ->
            onDecordResult(result)
        }
    }

    override fun onDecordResult(result: BarcodeResult) {
        // Decoding pauses first so that no further results arrive while this result is returned or
        // the dialog is open.
        pauseDecode()
        val scanResult = result.toString()
        if(scanResult.contains("bmk://device/goToBindPage")) {
            returnScanResult(result)
        } else {
            ScanFailedDialog()
                .setCallback { requestCode, resultCode, data ->
                    if (resultCode == DialogConst.RESPONSE_CODE_OK) {
                        // Repeat
                        resumeDecode()
                    } else {
                        //Back to page
                        finish()
                    }
                }.show(supportFragmentManager)
        }
    }

}
