/*
 * Shows a confirmation dialog that the user cannot dismiss by tapping outside it or pressing back.
 * Its width is set from the screen width, and the caller learns the user's choice from the result
 * code passed to dismissForResult.
 */
package com.miratec.prime.ui.signup

import android.os.Bundle
import android.view.WindowManager
import com.miratec.base.BaseApplication
import com.miratec.base.const_.DialogConst
import com.miratec.landador.prime.databinding.DialogPrimeConfirmationBinding
import com.miratec.landador.ui.dialog.BaseMVVMDialogFragment
import com.miratec.landador.util.ScreenUtils
import com.miratec.landador.util.view.click

class PrimeConfirmationDialog: BaseMVVMDialogFragment<DialogPrimeConfirmationBinding>(){
    override fun setDialogLayoutParams(params: WindowManager.LayoutParams) {
        // Width is 80% of the display width in pixels. For example, a 1080 px wide screen gives
        // (1080 * 0.8f).toInt() = 864.
        params.width = (BaseApplication.instance.run {
            ScreenUtils.getDisplayMetrics(this).widthPixels
        }*0.8f).toInt()
    }

    override fun initView(savedInstanceState: Bundle?) {
         // Back presses and outside taps cannot close it; only the two buttons below dismiss it,
         // reporting RESPONSE_CODE_OK or RESPONSE_CODE_NO.
         dialog?.run {
             setCanceledOnTouchOutside(false)
             setCancelable(false)
         }
    }

    /**
     * Each button closes the dialog with its own code, so callers must check the code rather than
     * just the dismissal.
     */
    override fun initListener(savedInstanceState: Bundle?) {
          binding.tvSure.click {
              dismissForResult(DialogConst.RESPONSE_CODE_OK)
          }
          binding.tvCancel.click {
              dismissForResult(DialogConst.RESPONSE_CODE_NO)
          }
    }
}
