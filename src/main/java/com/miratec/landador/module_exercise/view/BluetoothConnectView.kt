/*
 * Hosts an inflated layout with a Lottie animation view and a title. Each time the view is
 * attached to a window, it loads the animation, sets it to repeat forever and sets the title text.
 */
package com.miratec.landador.module_exercise.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.airbnb.lottie.LottieDrawable
import com.miratec.landador.module_exercise.R
import com.miratec.landador.module_exercise.databinding.ExerciseLayoutBluetoothConnectBinding

class BluetoothConnectView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val binding = ExerciseLayoutBluetoothConnectBinding.inflate(LayoutInflater.from(context), this, true)

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Lottie loads this animation from the app's assets by file name, and this runs again on
        // every attach.
        binding.bv.setAnimation("bluetooth connect.json")
        binding.bv.repeatCount = LottieDrawable.INFINITE
        binding.tvTitle.text = context.getString(R.string.bt_searing)
    }
}
