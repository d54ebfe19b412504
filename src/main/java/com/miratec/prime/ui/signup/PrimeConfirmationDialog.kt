package com.miratec.prime.ui.signup

import android.os.Bundle
import android.view.WindowManager
import com.miratec.base.BaseApplication
import com.miratec.landador.prime.databinding.DialogPrimeConfirmationBinding
import com.miratec.landador.ui.dialog.BaseMVVMDialogFragment
import com.miratec.landador.util.ScreenUtils
import com.miratec.landador.util.view.click

class PrimeConfirmationDialog: BaseMVVMDialogFragment<DialogPrimeConfirmationBinding>(){
    override fun setDialogLayoutParams(params: WindowManager.LayoutParams) {
        // Dialog width is 80% of the screen width, e.g. 1080 px gives 864.
        params.width = (BaseApplication.instance.run {
            ScreenUtils.getDisplayMetrics(this).widthPixels
        }*0.8f).toInt()
    }

    override fun initView(savedInstanceState: Bundle?) {
         // Back presses and outside taps cannot close it; only the two buttons below dismiss it,
         // reporting 1000 or 1001.
         dialog?.run {
             setCanceledOnTouchOutside(false)
             setCancelable(false)
         }
    }

    override fun initListener(savedInstanceState: Bundle?) {
          binding.tvSure.click {
              dismissForResult(1000)
          }
          binding.tvCancel.click {
              dismissForResult(1001)
          }
    }
}
