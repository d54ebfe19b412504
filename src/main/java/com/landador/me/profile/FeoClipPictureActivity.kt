/*
 * Screen that crops an image, saves the crop to a file and uploads it through
 * ClipPictureViewModel. The caller passes the source path, save path, height ratio, scale flag and
 * tip as extras. The save button writes the bitmap and starts the upload. The success observer
 * then returns the uploaded path under RESULT_DATA, or shows a network toast, and finishes in both
 * cases.
 */
package com.landador.me.profile

import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.lifecycle.progressRequest
import com.miratec.landador.me.databinding.ActivityClipBinding
import com.miratec.landador.util.BitmapUtil
import com.miratec.landador.util.ToolImmersionBar
import com.miratec.landador.util.toast
import com.miratec.landador.util.view.click
import com.miratec.landador.widgets.request.DialogLoadingHelper
import dagger.hilt.android.AndroidEntryPoint
import com.miratec.landador.ui.activity.BaseActivity

@AndroidEntryPoint
class FeoClipPictureActivity : Hilt_FeoClipPictureActivity<ActivityClipBinding>() {
    private var savePicPath: String? = null
    private val viewModel: ClipPictureViewModel by viewModels()
    private var path: String? = null

    override fun showTitleBar(savedInstanceState: Bundle?) {
        ToolImmersionBar.setStatusBarLightMode(
            this,
            com.miratec.landador.base.R.color.white
        )
    }

    override fun initArgument(intent: Intent?) {
        savePicPath = intent?.getStringExtra(SAVE_PATH)
        clipPicture.setClipTip(intent?.getStringExtra(CLIP_TIP))
        // The height ratio defaults to 1 and force-scale defaults to true when the extras or the
        // intent are missing.
        clipPicture.init(
            this@FeoClipPictureActivity,
            binding.clipImg,
            intent?.getStringExtra(PATH),
            (intent?.getFloatExtra(HEIGHT_PER, 1f) ?: 1f).toDouble(),
            intent?.getBooleanExtra(FORCE_SCALE, true) ?: true
        )
    }

    override fun initView(savedInstanceState: Bundle?) {
        // Lets the loading helper follow the view model's request, so progress UI shows while the
        // upload runs.
        DialogLoadingHelper.observeRequest(viewModel.progressRequest, this)
    }

    override fun initListener(savedInstanceState: Bundle?) {
        binding.ivBack.click { onBackPressed() }
        binding.save.click { delayShow() }
    }

    override fun registerObserver(savedInstanceState: Bundle?) {
        viewModel.path.observe(this) { path = it }
        viewModel.success.observe(this) { success ->
            if (success) {
                // path holds whatever the path observer stored. If nothing was stored, the screen
                // finishes without setting a result.
                path?.let { result -> setResult(RESULT_OK, Intent().apply { putExtra(RESULT_DATA, result) }) }
            } else toast(com.miratec.landador.me.R.string.remind_network_not_connected)
            finish()
        }
    }

    private val clipPicture = ClipPicture()

    private fun delayShow() {
        // With no cropped bitmap or no save path, the screen just finishes and returns no result.
        val bitmap = clipPicture.getBitmap() ?: return finish()
        val path = savePicPath
        if (path.isNullOrEmpty()) return finish()
        BitmapUtil.savePic(bitmap, path)
        // The clipper is released once the bitmap is on disk, before the upload begins.
        clipPicture.destroy()
        viewModel.upload(path)
    }

    companion object {
        const val PATH = "clip_img_path"
        const val REQUEST_CODE = 509
        const val RESULT_DATA = "RESULT_DATA"
        const val SAVE_PATH = "save_img_path"
        const val FORCE_SCALE = "force_scale"
        const val HEIGHT_PER = "height_per"
        const val CLIP_TIP = "clip_tip"
    }
}
