/*
 * Full-screen dialog for choosing a photo source. Cancel only dismisses, while camera and album
 * dismiss through dismissForResult with their own companion codes so the caller can tell the
 * choices apart. Tapping outside does not close it.
 */
package com.landador.me.profile

import android.os.Bundle
import android.widget.FrameLayout
import com.miratec.landador.me.databinding.DialogChoosePhotoBinding
import com.miratec.landador.util.ScreenUtils
import com.miratec.landador.util.view.click
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class ChoosePhotoDialog : Hilt_ChoosePhotoDialog<DialogChoosePhotoBinding>() {

    override fun initView(savedInstanceState: Bundle?) {
        // The root's existing params are cast to FrameLayout.LayoutParams and resized to the
        // display width and height, so the content covers the whole screen.
        binding.root.layoutParams = (binding.root.layoutParams as FrameLayout.LayoutParams).apply {
            width = ScreenUtils.getDisplayScreenWidth(context)
            height = ScreenUtils.getDisplayScreenHeight(context)
        }
        dialog?.setCanceledOnTouchOutside(false)
    }

    override fun initListener(savedInstanceState: Bundle?) {
        dialog?.setCanceledOnTouchOutside(false)
        binding.cancel.click {
            dismiss()
        }

        binding.camera.click {
            dismissForResult(CHOOSE_PHOTO_FROM_CAMERA)
        }

        binding.album.click {
            dismissForResult(CHOOSE_PHOTO_FROM_ALBUM)
        }
    }

    companion object {
        const val CHOOSE_PHOTO_FROM_CAMERA = 1
        const val CHOOSE_PHOTO_FROM_ALBUM = 2
    }
}
